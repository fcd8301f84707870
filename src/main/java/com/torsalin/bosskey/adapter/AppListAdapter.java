/*
 * Binds the installed-app list to rows of icon, name and checkbox. It reuses recycled rows through
 * ViewHolder tags. On every bind it checks the box of the row whose package matches the stored
 * "Package" preference, so the tick survives scrolling and reopening. selectedView is state shared
 * with AppCheckListener, which unchecks it when another row is chosen.
 */
package com.torsalin.bosskey.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.torsalin.bosskey.R;
import com.torsalin.bosskey.model.AppInfo;

import java.util.ArrayList;

/**
 * An adapter for applications list with maintaining selection.
 */
public class AppListAdapter extends ArrayAdapter<AppInfo> {

    /**
     * Package-private so AppCheckListener can read the context and update selectedView.
     */
    Context context;
    View selectedView;
    private ArrayList<AppInfo> items;

    public AppListAdapter(Context context, ArrayList<AppInfo> items) {
        super(context, R.layout.item_app, items);
        this.context = context;
        this.items = items;
        this.selectedView = null;
    }

    public AppInfo getAppInfo(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return getAppInfo(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Casts the context to Activity, so the adapter must be built with an Activity; any
            // other Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.item_app, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (items.get(position) != null) {
            viewHolder.getIcon().setImageDrawable(items.get(position).icon);
            viewHolder.getName().setText(items.get(position).appName);
        }
        // The position tag is what AppCheckListener reads to find this row's AppInfo, so it is
        // reset on every bind of a recycled row.
        convertView.findViewById(R.id.cbSelected).setTag(position);

        SharedPreferences preferences = context.getSharedPreferences("Package", Context.MODE_PRIVATE);
        String searchedPackage = preferences.getString("Package", null);
        if (searchedPackage != null) { //Important to check
            // Matched case-insensitively; only a row whose package equals the stored name,
            // ignoring case, shows a tick.
            if (searchedPackage.equalsIgnoreCase(items.get(position).packageName)) {
                viewHolder.getCheckBox().setChecked(true);
                // Remembers the checked box so that checking a different row can uncheck this one.
                selectedView = viewHolder.getCheckBox();
            } else {
                // A recycled row may carry a tick from its previous app, so every non-matching row
                // is unchecked explicitly.
                viewHolder.getCheckBox().setChecked(false);
            }
        } else {
            viewHolder.getCheckBox().setChecked(false);
        }
        // A new listener is attached on every bind; each one refers to this adapter and so to the
        // shared selectedView.
        viewHolder.getCheckBox().setOnClickListener(new AppCheckListener(this));
        return convertView;
    }
}
