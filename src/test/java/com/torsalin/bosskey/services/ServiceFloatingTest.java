/*
 * Robolectric tests of ServiceFloating, which shows a floating button in its own window. Each test
 * creates the service, reaches its floatButton and windowManager fields directly, and drives the
 * button with synthetic touches. The tests cover the window's starting position and size, and that
 * a drag moves the window by the finger's delta. They check that a tap without movement launches
 * the stored app in a new task and stops the service, and that destroy removes the window.
 */
package com.torsalin.bosskey.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.torsalin.bosskey.R;
import com.torsalin.bosskey.TestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceFloatingTest {

    private ServiceController<ServiceFloating> controller;
    private ServiceFloating service;

    /**
     * Only create() is called, with no start command; the button is already in the window by then,
     * as the first test checks.
     */
    @Before
    public void startService() {
        controller = Robolectric.buildService(ServiceFloating.class).create();
        service = controller.get();
    }

    /**
     * Each event comes from MotionEvent's pool and is given back with recycle() once the button
     * has handled it; down time and event time are both the current uptime.
     */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        service.floatButton.dispatchTouchEvent(event);
        event.recycle();
    }

    private WindowManager.LayoutParams params() {
        return (WindowManager.LayoutParams) service.floatButton.getLayoutParams();
    }

    private List<View> windowViews() {
        // Shadow.extract reaches the Robolectric shadow of the service's window manager, whose
        // getViews lists the views currently added to it.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    private Intent nextStartedActivity() {
        return shadowOf(service.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startingShowsTheButtonAndStoppingRemovesIt() {
        int size = service.getResources().getDimensionPixelOffset(R.dimen.btn_size);
        assertTrue(windowViews().contains(service.floatButton));
        // The window starts at x 0, y 100 and is btn_size pixels square.
        assertEquals(0, params().x);
        assertEquals(100, params().y);
        assertEquals(size, params().width);
        assertEquals(size, params().height);

        controller.destroy();

        assertFalse(windowViews().contains(service.floatButton));
    }

    @Test
    public void draggingMovesTheWindowAndReleaseOpensNothing() {
        TestApps.installLaunchable("com.example.notes", "Notes");
        TestApps.store("com.example.notes");

        // Down at (50, 300), then a move to (80, 340): the window moves by 80 - 50 = 30 and 340 -
        // 300 = 40, so it goes from (0, 100) to (30, 140).
        touch(MotionEvent.ACTION_DOWN, 50, 300);
        touch(MotionEvent.ACTION_MOVE, 80, 340);
        assertEquals(30, params().x);
        assertEquals(140, params().y);
        touch(MotionEvent.ACTION_UP, 80, 340);

        // After a drag, the release starts nothing and the service keeps running, even though a
        // launchable app is stored.
        assertNull(nextStartedActivity());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void tapOpensTheStoredAppInANewTaskAndStops() {
        TestApps.installLaunchable("com.example.notes", "Notes");
        TestApps.store("com.example.notes");

        touch(MotionEvent.ACTION_DOWN, 50, 300);
        // An up at the same point as the down counts as a tap.
        touch(MotionEvent.ACTION_UP, 50, 300);

        Intent started = nextStartedActivity();
        assertEquals("com.example.notes", started.getComponent().getPackageName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void tapWithNoLaunchIntentDoesNothing() {
        // install rather than installLaunchable: the package exists but has no launcher activity,
        // so the tap has nothing to start and the service does not stop.
        TestApps.install("com.example.headless", "Headless", "1.0", 0);
        TestApps.store("com.example.headless");

        touch(MotionEvent.ACTION_DOWN, 50, 300);
        touch(MotionEvent.ACTION_UP, 50, 300);

        assertNull(nextStartedActivity());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }
}
