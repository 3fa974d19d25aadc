/*
 * Sends each debounced click to one of two fragments, chosen by kind: 0 means
 * EditCalendarEventFragment, and any other value means InviteMemberFragment. The target is held as
 * BaseMapFragment and cast on each click, so a target that does not match its kind throws
 * ClassCastException only when clicked.
 */
package app.calendar;

import android.view.View;

import app.map.BaseMapFragment;
import butterknife.internal.DebouncingOnClickListener;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.ui.map.menu_forms.InviteMemberFragment;

public final class InviteMemberClickDispatcher extends DebouncingOnClickListener {
    public final BaseMapFragment target;
    public final int kind;

    public InviteMemberClickDispatcher( BaseMapFragment obj, int i ) {
        this.target = obj;
        this.kind   = i;
    }

    @Override
    public final void doClick( View view ) {
        int     _k_ = kind;
        if ( _k_ == 0 ) {
            ( (EditCalendarEventFragment) target).onClick(view);
        }
        else {
            ( (InviteMemberFragment) target).onClick(view);
        }
    }

}
