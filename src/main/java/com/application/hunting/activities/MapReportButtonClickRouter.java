/*
 * Routes a debounced click to MapActivity.onButtonClick for type 0, or to
 * HuntingReportItemCreateFragment.onButtonClick for any other type.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class MapReportButtonClickRouter extends DebouncingOnClickListener {
    public final int type;
    public final Object target;

    public MapReportButtonClickRouter(Object target, int i) {
        super();
        this.type = i;
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        // target must match the type. A mismatch throws ClassCastException only when a click
        // arrives, not at construction.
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
