/*
 * Sends each debounced click to one of three targets, chosen by kind. Kind 0 calls
 * EditCalendarEventFragment.onClick, 1 calls MapActivity.onButtonClick, and any other value calls
 * HuntingReportItemCreateFragment.onButtonClick. The target is held as Object and cast on each
 * click, so a mismatched target throws ClassCastException only when clicked.
 */
package app.calendar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

public final class ViewClickDispatcherB extends DebouncingOnClickListener {
    public final Object target;
    public final int               kind;

    public ViewClickDispatcherB( Object obj, int i ) {
        this.target  = obj;
        this.kind    = i;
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
        else {
            ( (HuntingReportItemCreateFragment) target).onButtonClick(view);
        }
    }
}
