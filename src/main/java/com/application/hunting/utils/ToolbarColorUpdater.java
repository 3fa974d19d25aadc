package com.application.hunting.utils;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.room.MenuItemUtils;

public final class ToolbarColorUpdater implements Runnable {

    public final Toolbar toolbar;
    public final int viewId;
    public final int color;

    public ToolbarColorUpdater(Toolbar toolbar, int viewId, int color) {
        this.toolbar = toolbar;
        this.viewId = viewId;
        this.color = color;
    }

    @Override
    public void run() {
        // Only a TextView found under viewId is coloured directly. Any other view, or no view,
        // goes to MenuItemUtils.setTitleColor with the toolbar menu, the same id and the same colour.
        View titleView = toolbar.findViewById(viewId);
        if (titleView instanceof TextView) {
            ((TextView)titleView).setTextColor(color);
        } else {
            MenuItemUtils.setTitleColor(toolbar.getMenu(), viewId, color);
        }
    }
}
