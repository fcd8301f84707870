/*
 * Robolectric tests of the Main screen. Each test installs fake apps and writes the stored package
 * through TestApps, launches Main, and checks the tvName and ivIcon views. They also check that
 * btnStart starts ServiceFloating and finishes, or shows a toast when no app is stored. The last
 * test checks that returning from the ActivityList picker reads the stored package again. Main
 * reads the package at launch and again on the picker's result, so tests write it either before
 * launch or between the click and the result.
 */
package com.torsalin.bosskey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsalin.bosskey.services.ServiceFloating;
import com.torsalin.bosskey.ui.ActivityList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * setup() takes the activity through create, start and resume, so by the time get() returns
     * the views already reflect the stored package.
     */
    private static Main launch() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    @Test
    public void launchShowsTheStoredApp() {
        TestApps.install("com.example.notes", "Notes", "1.0", 0);
        TestApps.store("com.example.notes");

        Main main = launch();

        TextView name = main.findViewById(R.id.tvName);
        ImageView icon = main.findViewById(R.id.ivIcon);
        assertEquals("Notes", name.getText().toString());
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void launchHidesIconAndNameWithNoAppOrAnUninstalledOne() {
        Main none = launch();
        assertEquals(View.INVISIBLE, none.findViewById(R.id.tvName).getVisibility());
        assertEquals(View.INVISIBLE, none.findViewById(R.id.ivIcon).getVisibility());

        // The package is stored but never installed, so no app info exists for it and both views
        // stay hidden, just as when nothing is stored.
        TestApps.store("com.example.removed");
        Main removed = launch();
        assertEquals(View.INVISIBLE, removed.findViewById(R.id.tvName).getVisibility());
        assertEquals(View.INVISIBLE, removed.findViewById(R.id.ivIcon).getVisibility());
    }

    @Test
    public void startButtonStartsTheServiceAndFinishes() {
        TestApps.install("com.example.notes", "Notes", "1.0", 0);
        TestApps.store("com.example.notes");
        Main main = launch();

        main.findViewById(R.id.btnStart).performClick();

        // The service must be the next one started, and the screen must be closing, after a single
        // click.
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(ServiceFloating.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void startButtonWithNoAppShowsTheToastAndStartsNothing() {
        Main main = launch();

        main.findViewById(R.id.btnStart).performClick();

        assertEquals(main.getString(R.string.select_app), ShadowToast.getTextOfLatestToast());
        // With no app stored, no service is started and Main stays open rather than finishing.
        assertNull(shadowOf(main).getNextStartedService());
        assertFalse(main.isFinishing());
    }

    @Test
    public void returnFromThePickerShowsTheAppStoredMeanwhile() {
        TestApps.install("com.example.mail", "Mail", "1.0", 0);
        Main main = launch();

        main.findViewById(R.id.btnSearch).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActivityList.class.getName(), picker.intent.getComponent().getClassName());
        // The package is written only while the picker is open, and the result is RESULT_CANCELED
        // with no data, so "Mail" can only appear if Main reads preferences again on any result.
        TestApps.store("com.example.mail");
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);

        assertEquals("Mail", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivIcon).getVisibility());
    }
}
