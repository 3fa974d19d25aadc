package app.calendar;

import android.view.View;

import com.application.hunting.team.calendar.EditCalendarEventFragment;

/**
 * Forwards every focus change, with Android's hasFocus flag, unchanged to the fragment.
 */
public final class EditEventFocusListenerC implements View.OnFocusChangeListener {
    public final EditCalendarEventFragment fragment;

    public EditEventFocusListenerC(EditCalendarEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        fragment.onFocusChanged(view, hasFocus);
    }
}
