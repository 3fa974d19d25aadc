/*
 * Connects CalendarEventFragment's nine bound fields to views found by id in the inflated layout,
 * and sets them back to null on unbind. ButterKnife.bind in the fragment's onViewCreated produces
 * the Unbinder, and onDestroyView calls unbind.
 */
package com.application.hunting.team.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingUtils;

import butterknife.Unbinder;

import com.application.hunting.R;

public class CalendarEventFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value marks the bindings as
   * released.
   */
  public CalendarEventFragment target;

  public CalendarEventFragment_ViewBinding(CalendarEventFragment target, View source) {
    this.target = target;

    // Each field is looked up by id under source and cast to its declared type. The quoted text
    // names the field being bound. The first field uses the combined find-and-cast helper, and the
    // others look the view up first and then cast it.
    target.dateLabelTextView = (TextView) BindingUtils.findRequiredViewAsType(source, R.id.dateLabelTextView, "field 'dateLabelTextView'", TextView.class);
    target.dateTextView = (TextView) BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'"), R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.rsvpLabelTextView = (TextView) BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.rsvpLabelTextView, "field 'rsvpLabelTextView'"), R.id.rsvpLabelTextView, "field 'rsvpLabelTextView'", TextView.class);
    target.rsvpTextView = (TextView) BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.rsvpTextView, "field 'rsvpTextView'"), R.id.rsvpTextView, "field 'rsvpTextView'", TextView.class);
    target.rem2LabelTextView = (TextView) BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.rem2LabelTextView, "field 'rem2LabelTextView'"), R.id.rem2LabelTextView, "field 'rem2LabelTextView'", TextView.class);
    target.rem2TextView = (TextView) BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.rem2TextView, "field 'rem2TextView'"), R.id.rem2TextView, "field 'rem2TextView'", TextView.class);
    target.infoLabelTextView = (TextView) BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.infoLabelTextView, "field 'infoLabelTextView'"), R.id.infoLabelTextView, "field 'infoLabelTextView'", TextView.class);
    target.informationTextView = (TextView) BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.informationTextView, "field 'informationTextView'"), R.id.informationTextView, "field 'informationTextView'", TextView.class);
    target.invitationsRecyclerView = (RecyclerView) BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.calendarInvitationsRecyclerView, "field 'invitationsRecyclerView'"), R.id.calendarInvitationsRecyclerView, "field 'invitationsRecyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    CalendarEventFragment target = this.target;
    // Unbind works only once: a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nine view fields, so the fragment must not touch them again until the next bind.
    target.dateLabelTextView = null;
    target.dateTextView = null;
    target.rsvpLabelTextView = null;
    target.rsvpTextView = null;
    target.rem2LabelTextView = null;
    target.rem2TextView = null;
    target.infoLabelTextView = null;
    target.informationTextView = null;
    target.invitationsRecyclerView = null;
  }
}
