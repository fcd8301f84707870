/*
 * Holds one list row's icon, name and checkbox views, found once by id when the row is inflated.
 * AppListAdapter stores it as the row's tag and reads it back for recycled rows.
 */
package com.torsalin.bosskey.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsalin.bosskey.R;

public class ViewHolder {

    private final ImageView icon;
    private final TextView name;
    private final CheckBox checkBox;

    public ViewHolder(View view) {
        this.icon = view.findViewById(R.id.ivIcon);
        this.name = view.findViewById(R.id.tvName);
        this.checkBox = view.findViewById(R.id.cbSelected);
    }

    public ImageView getIcon() {
        return this.icon;
    }

    public TextView getName() {
        return this.name;
    }

    public CheckBox getCheckBox() {
        return this.checkBox;
    }
}
