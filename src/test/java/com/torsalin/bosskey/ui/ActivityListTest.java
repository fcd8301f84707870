/*
 * Robolectric tests of the ActivityList picker, opened the way Main opens it. Setup installs two
 * user apps and one system app, stores Notes, clicks Main's btnSearch, and builds ActivityList
 * from the intent Main started for a result. Tests find rows by their tvName label, then check
 * each row's cbSelected box and the package that TestApps reads back.
 */
package com.torsalin.bosskey.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsalin.bosskey.Main;
import com.torsalin.bosskey.R;
import com.torsalin.bosskey.TestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityListTest {

    private ListView list;

    @Before
    public void openPickerFromMain() {
        TestApps.install("com.example.mail", "Mail", "1.0", 0);
        TestApps.install("com.example.notes", "Notes", "2.0", 0);
        TestApps.install("com.example.system", "System", "1.0", ApplicationInfo.FLAG_SYSTEM);
        TestApps.store("com.example.notes");
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.btnSearch).performClick();
        Intent pickerIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The picker is built from Main's own intent, so it receives whatever that intent carries.
        ActivityList picker = Robolectric.buildActivity(ActivityList.class, pickerIntent).setup().get();
        list = picker.findViewById(R.id.lvApps);
        // populateItems lays the rows out as children; without it, getChildCount would be 0 and
        // row() would find nothing.
        shadowOf(list).populateItems();
    }

    /**
     * Throws an AssertionError naming the label when no row has it, so a missing app fails the
     * test with a clear message.
     */
    private View row(String label) {
        for (int index = 0; index < list.getChildCount(); index++) {
            View row = list.getChildAt(index);
            if (label.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private CheckBox box(String label) {
        return row(label).findViewById(R.id.cbSelected);
    }

    @Test
    public void searchButtonOpensPickerListingUserAppsWithStoredOneChecked() {
        // Only Mail and Notes appear, because System carries FLAG_SYSTEM and
        // getInstalledApps(false) leaves it out.
        assertEquals(2, list.getChildCount());
        assertNotNull(((ImageView) row("Mail").findViewById(R.id.ivIcon)).getDrawable());
        assertTrue(box("Notes").isChecked());
        assertFalse(box("Mail").isChecked());
    }

    @Test
    public void checkingAnAppUnchecksThePreviousAndStoresIt() {
        box("Mail").performClick();

        assertTrue(box("Mail").isChecked());
        assertFalse(box("Notes").isChecked());
        assertEquals("com.example.mail", TestApps.stored());
    }

    @Test
    public void checkingAppInRecycledRowOfStoredAppKeepsItChecked() {
        // Rebinds Notes' row to Mail's position by passing it to getView as the convertView, as a
        // ListView does when it reuses a row. Clicking that box must check it and store Mail, not
        // carry over Notes' old state.
        View notesRow = row("Notes");
        int mail = list.getPositionForView(row("Mail"));
        list.getAdapter().getView(mail, notesRow, list);

        CheckBox recycled = notesRow.findViewById(R.id.cbSelected);
        recycled.performClick();

        assertTrue(recycled.isChecked());
        assertEquals("com.example.mail", TestApps.stored());
    }
}
