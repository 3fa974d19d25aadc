/*
 * Routes a debounced button click to one of three targets, picked by the integer type fixed at
 * construction.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.login.change_password.ChangePasswordFragment;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class ButtonClickRouter extends DebouncingOnClickListener {
    public final int type;
    public final Object target;

    public ButtonClickRouter(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void doClick(View view) {
        // Type 0 needs target to be a MapActivity, 1 a HuntingReportItemCreateFragment, and any
        // other value a ChangePasswordFragment. A mismatched target throws ClassCastException
        // here, at click time, not at construction.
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
                ((ChangePasswordFragment) this.target).onClick(view);
                return;
            }
        }
    }
}
