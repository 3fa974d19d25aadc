/*
 * Sends each debounced click to one of four targets, chosen by kind. Kind 0 calls
 * EditCalendarEventFragment.onClick, 1 calls MapActivity.onButtonClick, and 2 calls
 * HuntingReportItemCreateFragment.onButtonClick. Any other value calls
 * ChangePasswordFragment.onClick. The target is held as Object and cast on each click, so a target
 * that does not match its kind throws ClassCastException only when clicked.
 */
package app.calendar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.login.change_password.ChangePasswordFragment;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

public final class ViewClickDispatcherA extends DebouncingOnClickListener {
    public final Object target;
    public final int    kind;

    public ViewClickDispatcherA( Object obj, int i ) {
        this.target       = obj;
        this.kind         = i;
    }

    @Override
    public final void doClick(View view) {
        int     i = kind;
        if (i == 0) {
            ( (EditCalendarEventFragment) target).onClick(view);
        }
        else if (i == 1) {
            ( (MapActivity) target).onButtonClick(view);
        }
        else if (i == 2) {
            ( (HuntingReportItemCreateFragment) target).onButtonClick(view);
        }
        else {
            ((ChangePasswordFragment) target).onClick(view);
        }
    }
}
