/*
 * Started service that adds an ImageButton straight to the window manager as an overlay at
 * top-left offset (0,100). onBind returns null, so the service can only be started, not bound.
 * FloatingTouchListener moves the overlay and ends the service on a tap, sharing windowManager,
 * floatButton and dragging with it. onDestroy removes the button so no overlay stays behind the
 * stopped service.
 */
package com.torsalin.bosskey.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.torsalin.bosskey.R;
import com.torsalin.bosskey.analytics.AnalyticsTracker;

/**
 * The service for a floating button
 */
public class ServiceFloating extends Service {

    WindowManager windowManager;
    ImageButton floatButton;
    /**
     * A boxed Boolean, set to false in onCreate before the listener is attached, so unboxing it in
     * FloatingTouchListener never meets null.
     */
    Boolean dragging;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatButton = new ImageButton(this);
        dragging = false;
        floatButton.setImageResource(R.mipmap.ic_action_switch);
        floatButton.setBackgroundResource(R.drawable.btn_switch);

        // The window is square at btn_size on each side. FLAG_NOT_FOCUSABLE keeps key focus with
        // the app beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.btn_size),
                getResources().getDimensionPixelOffset(R.dimen.btn_size),
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With LEFT|TOP gravity, x and y are offsets from the top-left corner, matching the raw
        // screen deltas that FloatingTouchListener adds to them.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = 0;
        params.y = 100;

        windowManager.addView(floatButton, params);
        try {
            floatButton.setOnTouchListener(new FloatingTouchListener(this, params));
        } catch (Exception e) {
        }
        AnalyticsTracker.sendEvent(getApplicationContext(), "BossKey", "Start");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatButton != null) {
            // Removes the overlay; it is not part of any activity, so it would otherwise stay on
            // screen after the service ends.
            windowManager.removeView(floatButton);
        }
    }
}
