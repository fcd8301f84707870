/*
 * Drags the floating button with the finger and treats a gesture that never moved as a tap. A tap
 * launches the app stored under "Package" and stops the service. params is the same LayoutParams
 * object ServiceFloating passed to addView and is changed in place. dragging is shared with the
 * service: MOVE sets it, UP reads it and then clears it, so each gesture starts as a tap.
 */
package com.torsalin.bosskey.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.torsalin.bosskey.analytics.AnalyticsTracker;

class FloatingTouchListener implements View.OnTouchListener {

    final WindowManager.LayoutParams params;
    final ServiceFloating service;
    private int startX;
    private int startY;
    private float touchX;
    private float touchY;

    FloatingTouchListener(ServiceFloating service, WindowManager.LayoutParams params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Remembers the window position and the raw screen touch point at DOWN; each MOVE
                // measures its offset from these.
                startX = params.x;
                startY = params.y;

                touchX = event.getRawX();
                touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Only a gesture with no movement launches the app; a drag just ends.
                if (!service.dragging) {
                    SharedPreferences preferences = service.getApplicationContext().getSharedPreferences("Package", Context.MODE_PRIVATE);
                    String packageName = preferences.getString("Package", null);
                    if (packageName != null) {
                        Intent intent = service.getPackageManager().getLaunchIntentForPackage(packageName);
                        // The selected app may have been removed or may have no launcher activity
                        if (intent != null) {
                            // NEW_TASK is required because the start comes from a Service context
                            // rather than an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            service.startActivity(intent);
                            AnalyticsTracker.sendEvent(service.getApplicationContext(), "BossKey", "Pressed");
                            // Stopping the service triggers its onDestroy, which removes the
                            // button from the screen.
                            service.stopSelf();
                        }
                    }
                }
                // Cleared on every UP, so the next touch counts as a tap until it moves.
                service.dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i(getClass().getName(), "MoveX: " + event.getRawX());
                Log.i(getClass().getName(), "MoveY: " + event.getRawY());

                // Example: window at (0,100), DOWN at raw (50,300), MOVE to (62,290) gives newX =
                // 0+12 = 12 and newY = 100-10 = 90. The cast truncates, so a 0.6-pixel jitter
                // gives no change.
                int newX = startX + (int) (event.getRawX() - touchX);
                int newY = startY + (int) (event.getRawY() - touchY);

                // The window moves, and the gesture counts as a drag, when x or y changes.
                if (newX != params.x || newY != params.y) {
                    service.dragging = true;
                    params.x = newX;
                    params.y = newY;
                    service.windowManager.updateViewLayout(service.floatButton, params);
                }
                break;
            default:
                break;
        }
        // Returning false lets the button's own touch handling run as well; because the button is
        // clickable it still consumes DOWN, so MOVE and UP keep arriving.
        return false;
    }
}
