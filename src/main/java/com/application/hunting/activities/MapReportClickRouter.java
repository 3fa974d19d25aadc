/*
 * Sends a debounced click to the map screen's button handler when type is 0, and to the
 * report-item form's handler otherwise.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class MapReportClickRouter extends DebouncingOnClickListener {
    public final int type;
    public final Object target;

    public MapReportClickRouter(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void doClick(View view) {
        // The cast depends on type alone: a target of the wrong class throws ClassCastException on
        // the first click.
        switch (this.type) {
            case 0: {
                ((MapActivity) this.target).onButtonClick(view);
                return;
            }
            default: {
                ((HuntingReportItemCreateFragment) this.target).onButtonClick(view);
                return;
            }
        }
    }
}
