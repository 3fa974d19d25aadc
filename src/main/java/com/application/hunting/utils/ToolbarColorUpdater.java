package com.application.hunting.utils;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.room.d1_2;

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
        // goes to d1_2.h with the toolbar menu, the same id and the same colour.
        View titleView = toolbar.findViewById(viewId);
        if (titleView instanceof TextView) {
            ((TextView)titleView).setTextColor(color);
        } else {
            d1_2.h(toolbar.getMenu(), viewId, color);
        }
    }
}
