/*
 * A runnable that shows or hides, and enables or disables, one toolbar control, then queues a
 * ToolbarColorUpdater with the colour for the enabled state. The control is a view inside the
 * toolbar, or a menu item when no view has the id.
 */
package com.application.hunting.utils;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.application.hunting.EasyhuntApp;

public final class ToolbarVisibilityUpdater implements Runnable {

    public final Toolbar toolbar;
    public final int viewId;
    public final boolean visible;
    public final boolean enabled;
    public final int enabledColorRes;
    public final int disabledColorRes;

    public ToolbarVisibilityUpdater(Toolbar toolbar, int viewId, boolean visible, boolean enabled, int enabledColorRes, int disabledColorRes) {
        this.toolbar = toolbar;
        this.viewId = viewId;
        this.visible = visible;
        this.enabled = enabled;
        this.enabledColorRes = enabledColorRes;
        this.disabledColorRes = disabledColorRes;
    }

    @Override
    public void run() {
        View clickableView = toolbar.findViewById(viewId);
        // A hidden view is set to GONE, so it gives up its space. An id that matches neither a
        // view nor an item changes nothing here.
        if (clickableView != null) {
            clickableView.setVisibility(visible ? View.VISIBLE : View.GONE);
            clickableView.setEnabled(enabled);
        } else {
            MenuItem menuItem = toolbar.getMenu().findItem(viewId);
            if (menuItem != null) {
                menuItem.setVisible(visible);
                menuItem.setEnabled(enabled);
            }
        }
        int colorRes = enabled ? enabledColorRes : disabledColorRes;
        int color = EasyhuntApp.appContext.getColor(colorRes);
        // The colour is applied in a later posted run, and it is queued even when neither a view
        // nor an item was found.
        toolbar.post(new ToolbarColorUpdater(toolbar, viewId, color));
    }
}
