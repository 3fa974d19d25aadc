/*
 * Forwards each debounced click to a handler on target, picked by kind. Kind 0 calls
 * EditCalendarEventFragment.onClick, 1 calls MapActivity.onButtonClick, and 2 calls
 * HuntingReportItemCreateFragment.onButtonClick. The target is held as Object and cast at click
 * time, so callers must pair each target with its matching kind. A mismatch throws
 * ClassCastException only when the view is clicked, not at construction.
 */
package app.calendar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.ui.map.menu_forms.EditZalvoTorFragment;

public final class ViewClickDispatcherC extends DebouncingOnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickDispatcherC( Object obj, int i ) {
        this.target = obj;
        this.kind   = i;
    }

    @Override
    public final void doClick(View view) {
        // Any kind other than 0, 1 or 2 is treated as EditZalvoTorFragment.
        int     _k_ = kind;
        if ( _k_ == 0 ) {
            ( (EditCalendarEventFragment) target).onClick(view);
        }
        else if ( _k_ == 1 ) {
            ( (MapActivity) target).onButtonClick(view);
        }
        else if ( _k_ == 2 ) {
            ( (HuntingReportItemCreateFragment) target).onButtonClick(view);
        }
        else {
            ( (EditZalvoTorFragment) target).onButtonClick(view);
        }
    }
}
