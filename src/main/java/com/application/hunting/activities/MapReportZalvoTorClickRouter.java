package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.ui.map.menu_forms.EditZalvoTorFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Type 0 routes to MapActivity and 1 to HuntingReportItemCreateFragment. Any other value goes to
 * EditZalvoTorFragment's delete handler. target must match type or the cast throws.
 */
public final class MapReportZalvoTorClickRouter extends DebouncingOnClickListener {
    public final int type;
    public final Object target;

    public MapReportZalvoTorClickRouter(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void doClick(View view) {
        switch (this.type) {
            case 0: {
                ((MapActivity) this.target).onButtonClick(view);
                return;
            }
            case 1: {
                ((HuntingReportItemCreateFragment) this.target).onButtonClick(view);
                return;
            }
            default: {
                ((EditZalvoTorFragment) this.target).onDeleteButtonClick(view);
                return;
            }
        }
    }
}
