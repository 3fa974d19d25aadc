/*
 * Sends each debounced click to one of two fragments, chosen by kind: 0 means CalendarFragment,
 * and any other value means ConnectWithGuestCodeFragment. The target is held as BaseMapFragment
 * and cast on each click, so a target that does not match its kind throws ClassCastException only
 * when clicked.
 */
package app.calendar;

import android.view.View;

import app.map.BaseMapFragment;
import butterknife.internal.DebouncingOnClickListener;
import com.application.hunting.team.calendar.CalendarFragment;
import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;

public final class GuestCodeClickDispatcher extends DebouncingOnClickListener {
    public final BaseMapFragment target;
    public final int kind;

    public GuestCodeClickDispatcher( BaseMapFragment obj, int i ) {
        this.target = obj;
        this.kind   = i;
    }

    @Override
    public final void doClick(View view) {
        int     i = kind;
        if (i == 0) {
            ( (CalendarFragment) target).onClick(view);
        }
        else {
            ( (ConnectWithGuestCodeFragment) target).onClick(view);
        }
    }

}
