/*
 * Handles clicks on a row's checkbox to keep a single app selected. The row position comes from
 * the tag AppListAdapter sets on each checkbox. Checking a box unchecks the box the adapter
 * remembers, saves the row's package under "Package" and sends an analytics event.
 */
package com.torsalin.bosskey.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.torsalin.bosskey.analytics.AnalyticsTracker;

class AppCheckListener implements View.OnClickListener {

    final AppListAdapter adapter;

    AppCheckListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        final CheckBox checkBox = (CheckBox) view;
        final int position = (Integer) checkBox.getTag();

        if (checkBox.isChecked()) {
            // A recycled row may reuse the selected box for another app; that box stays checked.
            if (adapter.selectedView != null && adapter.selectedView != view) { //Important to check
                ((CheckBox) adapter.selectedView).setChecked(false);
            }
            SharedPreferences.Editor editor = adapter.context.getSharedPreferences("Package", Context.MODE_PRIVATE).edit();
            editor.putString("Package", adapter.getAppInfo(position).packageName);
            // commit writes the preference synchronously, so Main reads the new package when the
            // list returns.
            editor.commit();
            AnalyticsTracker.sendEvent(adapter.context, "App Selected", adapter.getAppInfo(position).packageName);
        }
        // Recorded even when the box was unchecked; the preference is written only on check, so
        // unchecking leaves the stored package as it was.
        adapter.selectedView = view;
    }
}
