/*
 * Connects CalendarFragment's six bound views by id and wires click listeners to the today and
 * create buttons. The two button views are kept so that unbind can remove their listeners and
 * release them.
 */
package com.application.hunting.team.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingUtils;

import butterknife.Unbinder;

import app.calendar.CalendarFragmentClickListener;
import app.calendar.GuestCodeClickDispatcher;

import com.application.hunting.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  public CalendarFragment target;

  /**
   * Held only so unbind can clear the listeners set in the constructor.
   */
  public View todayButtonView;
  public View createEventButtonView;

  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    target.calendarOptionsContainer = (ViewGroup) BindingUtils.findRequiredViewAsType(source, R.id.calendarOptionsContainer, "field 'calendarOptionsContainer'", ViewGroup.class);
    view = BindingUtils.findRequiredView(source, R.id.todayButton, "field 'todayButton' and method 'onClick'");
    target.todayButton = (Button) BindingUtils.castView(view, R.id.todayButton, "field 'todayButton'", Button.class);
    todayButtonView = view;
    // The today button's clicks go to a CalendarFragmentClickListener built around the fragment.
    view.setOnClickListener(new CalendarFragmentClickListener(
      target));
    view = BindingUtils.findRequiredView(source, R.id.createEventButton, "field 'createEventButton' and method 'onClick'");
    target.createEventButton = (Button) BindingUtils.castView(view, R.id.createEventButton, "field 'createEventButton'", Button.class);
    createEventButtonView = view;
    // The create button uses a GuestCodeClickDispatcher built around the fragment.
    view.setOnClickListener(new GuestCodeClickDispatcher(target, 0));
    target.txtSelectedDate = (TextView) BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.txtSelectedDate, "field 'txtSelectedDate'"), R.id.txtSelectedDate, "field 'txtSelectedDate'", TextView.class);
    target.eventsRecyclerView = (RecyclerView) BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.calendarEventsRecyclerView, "field 'eventsRecyclerView'"), R.id.calendarEventsRecyclerView, "field 'eventsRecyclerView'", RecyclerView.class);
    // This field is declared as a plain View, so no cast is needed.
    target.noNetworkConnectionWarning = BindingUtils.findRequiredView(source, R.id.no_network_connection_warning, "field 'noNetworkConnectionWarning'");
  }

  @Override
  public final void unbind() {
    CalendarFragment target = this.target;
    // A second unbind throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarOptionsContainer = null;
    target.todayButton = null;
    target.createEventButton = null;
    target.txtSelectedDate = null;
    target.eventsRecyclerView = null;
    target.noNetworkConnectionWarning = null;

    // Removes both click listeners and drops the stored button views, so no click reaches the
    // fragment after unbind.
    todayButtonView.setOnClickListener(null);
    todayButtonView = null;
    createEventButtonView.setOnClickListener(null);
    createEventButtonView = null;
  }
}
