/*
 * Connects the views of the event edit layout to an EditCalendarEventFragment. The constructor
 * looks up each id in source, casts the view to the expected widget type and stores it in the
 * fragment's public fields. It then attaches focus and click listener objects, each given the
 * fragment. Views that receive a listener are also kept in this object's own fields, so unbind()
 * can remove the listeners after the fragment's fields are cleared. unbind() works once: it nulls
 * target and throws IllegalStateException on any later call.
 */
package com.application.hunting.team.calendar;

import app.calendar.EditEventFocusListenerA;
import app.calendar.EditEventFocusListenerB;
import app.calendar.EditEventFocusListenerC;
import app.calendar.EditEventFocusListenerD;
import app.calendar.EditEventFocusListenerE;
import app.calendar.InviteMemberClickDispatcher;
import app.calendar.ViewClickDispatcherA;
import app.calendar.ViewClickDispatcherB;
import app.calendar.ViewClickDispatcherC;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;

public class EditCalendarEventFragment_ViewBinding implements Unbinder {
   /**
    * The fragment being bound. It is null once unbind() has run, which is how a second unbind() is
    * detected.
    */
   public EditCalendarEventFragment target;

   /**
    * These fields hold only views that get listeners, including the two clear buttons, which have
    * no field on the fragment.
    */
   public View eventTitleView;

   public View startDateView;

   public View endDateView;

   public View rsvpDateView;

   public View rem2DateView;

   public View informationView;

   public View smsAllView;

   public View emailAllView;

   public View notSendAllView;

   public View clearEndDateView;

   public View clearRem2DateView;

   public EditCalendarEventFragment_ViewBinding(final EditCalendarEventFragment target,
                                                View source) {
      this.target = target;

      // view is reused for each lookup: it is cast into the fragment's field, kept here and then
      // given its listeners. The text argument names the fragment field and handler methods tied
      // to that id.
      View view;
      view = ButterKnifeUtils.findRequiredView(source, R.id.event_title_edit_text, "field 'eventTitleEditText' and method 'onFocusChanged'");
      target.eventTitleEditText = (EditText) ButterKnifeUtils.castView(view, R.id.event_title_edit_text, "field 'eventTitleEditText'", EditText.class);
      eventTitleView = view;
      view.setOnFocusChangeListener(new EditEventFocusListenerA(target));
      // Each date field gets both a click and a focus listener; the four date ids appear in both
      // the fragment's @OnClick list and its @OnFocusChange list.
      view = ButterKnifeUtils.findRequiredView(source, R.id.start_date_edit_text, "field 'startDateEditText', method 'onClick', and method 'onFocusChanged'");
      target.startDateEditText = (EditText) ButterKnifeUtils.castView(view, R.id.start_date_edit_text, "field 'startDateEditText'", EditText.class);
      startDateView = view;
      view.setOnClickListener(new ViewClickDispatcherA(target, 0));
      view.setOnFocusChangeListener(new EditEventFocusListenerB(target));
      view = ButterKnifeUtils.findRequiredView(source, R.id.end_date_edit_text, "field 'endDateEditText', method 'onClick', and method 'onFocusChanged'");
      target.endDateEditText = (EditText) ButterKnifeUtils.castView(view, R.id.end_date_edit_text, "field 'endDateEditText'", EditText.class);
      endDateView = view;
      view.setOnClickListener(new ViewClickDispatcherB(target, 0));
      view.setOnFocusChangeListener(new EditEventFocusListenerC(target));
      view = ButterKnifeUtils.findRequiredView(source, R.id.rsvp_date_edit_text, "field 'rsvpDateEditText', method 'onClick', and method 'onFocusChanged'");
      target.rsvpDateEditText = (EditText) ButterKnifeUtils.castView(view, R.id.rsvp_date_edit_text, "field 'rsvpDateEditText'", EditText.class);
      rsvpDateView = view;
      view.setOnClickListener(new ViewClickDispatcherC(target, 0));
      view.setOnFocusChangeListener(new EditEventFocusListenerD(target));
      view = ButterKnifeUtils.findRequiredView(source, R.id.rem2_date_edit_text, "field 'rem2DateEditText', method 'onClick', and method 'onFocusChanged'");
      target.rem2DateEditText = (EditText) ButterKnifeUtils.castView(view, R.id.rem2_date_edit_text, "field 'rem2DateEditText'", EditText.class);
      rem2DateView = view;
      view.setOnClickListener(new InviteMemberClickDispatcher(target, 0));
      view.setOnFocusChangeListener(new EditEventFocusListenerE(target));
      // The information field gets only a focus listener, because it is absent from the fragment's
      // @OnClick list.
      view = ButterKnifeUtils.findRequiredView(source, R.id.information_edit_text, "field 'informationEditText' and method 'onFocusChanged'");
      target.informationEditText = (EditText) ButterKnifeUtils.castView(view, R.id.information_edit_text, "field 'informationEditText'", EditText.class);
      informationView = view;
      view.setOnFocusChangeListener(new EditEventFocusListenerA(target));
      // Display-only views and containers are cast and assigned with no listener, so nothing of
      // them is kept here and unbind only nulls the fragment's field.
      target.smsMessageTextView = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.sms_message_text_view, "field 'smsMessageTextView'"), R.id.sms_message_text_view, "field 'smsMessageTextView'", TextView.class);
      target.errorEventTitleTextView = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.error_event_title_text_view, "field 'errorEventTitleTextView'"), R.id.error_event_title_text_view, "field 'errorEventTitleTextView'", TextView.class);
      target.errorStartDateTextView = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.error_start_date_text_view, "field 'errorStartDateTextView'"), R.id.error_start_date_text_view, "field 'errorStartDateTextView'", TextView.class);
      view = ButterKnifeUtils.findRequiredView(source, R.id.sms_all_image_button, "field 'smsAllImageButton' and method 'onClick'");
      target.smsAllImageButton = (ImageButton) ButterKnifeUtils.castView(view, R.id.sms_all_image_button, "field 'smsAllImageButton'", ImageButton.class);
      smsAllView = view;
      view.setOnClickListener(new ViewClickDispatcherA(target, 0));
      view = ButterKnifeUtils.findRequiredView(source, R.id.email_all_image_button, "field 'emailAllImageButton' and method 'onClick'");
      target.emailAllImageButton = (ImageButton) ButterKnifeUtils.castView(view, R.id.email_all_image_button, "field 'emailAllImageButton'", ImageButton.class);
      emailAllView = view;
      view.setOnClickListener(new ViewClickDispatcherB(target, 0));
      view = ButterKnifeUtils.findRequiredView(source, R.id.not_send_all_image_button, "field 'notSendAllImageButton' and method 'onClick'");
      target.notSendAllImageButton = (ImageButton) ButterKnifeUtils.castView(view, R.id.not_send_all_image_button, "field 'notSendAllImageButton'", ImageButton.class);
      notSendAllView = view;
      view.setOnClickListener(new ViewClickDispatcherC(target, 0));
      // The headers are assigned as plain View with no cast; the fragment only changes their
      // visibility.
      target.membersHeader = ButterKnifeUtils.findRequiredView(source, R.id.members_header, "field 'membersHeader'");
      target.membersRecyclerView = (RecyclerView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.members_recycler_view, "field 'membersRecyclerView'"), R.id.members_recycler_view, "field 'membersRecyclerView'", RecyclerView.class);
      target.guestsHeader = ButterKnifeUtils.findRequiredView(source, R.id.guests_header, "field 'guestsHeader'");
      target.guestsRecyclerView = (RecyclerView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.guests_recycler_view, "field 'guestsRecyclerView'"), R.id.guests_recycler_view, "field 'guestsRecyclerView'", RecyclerView.class);
      // The clear buttons are looked up only to attach click listeners; no fragment field receives
      // them.
      view = ButterKnifeUtils.findRequiredView(source, R.id.clear_end_date_button, "method 'onClick'");
      clearEndDateView = view;
      view.setOnClickListener(new InviteMemberClickDispatcher(target, 0));
      view = ButterKnifeUtils.findRequiredView(source, R.id.clear_rem2_date_button, "method 'onClick'");
      clearRem2DateView = view;
      view.setOnClickListener(new ViewClickDispatcherA(target, 0));
   }

   @Override
   public final void unbind() {
      // target is copied into a local before the field is nulled, so the clearing below uses the
      // saved reference while any repeated call finds null.
      EditCalendarEventFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      // Clears every @BindView field on the fragment; fragment code that uses these views after
      // this point gets null.
      target.eventTitleEditText = null;
      target.startDateEditText = null;
      target.endDateEditText = null;
      target.rsvpDateEditText = null;
      target.rem2DateEditText = null;
      target.informationEditText = null;
      target.smsMessageTextView = null;
      target.errorEventTitleTextView = null;
      target.errorStartDateTextView = null;
      target.smsAllImageButton = null;
      target.emailAllImageButton = null;
      target.notSendAllImageButton = null;
      target.membersHeader = null;
      target.membersRecyclerView = null;
      target.guestsHeader = null;
      target.guestsRecyclerView = null;

      // Listeners are removed through the views kept here, since the fragment's fields were just
      // cleared. Each kept field is then nulled as well.
      eventTitleView.setOnFocusChangeListener(null);
      eventTitleView = null;
      startDateView.setOnClickListener(null);
      startDateView.setOnFocusChangeListener(null);
      startDateView = null;
      endDateView.setOnClickListener(null);
      endDateView.setOnFocusChangeListener(null);
      endDateView = null;
      rsvpDateView.setOnClickListener(null);
      rsvpDateView.setOnFocusChangeListener(null);
      rsvpDateView = null;
      rem2DateView.setOnClickListener(null);
      rem2DateView.setOnFocusChangeListener(null);
      rem2DateView = null;
      informationView.setOnFocusChangeListener(null);
      informationView = null;
      // The three select-all buttons and the two clear buttons had only click listeners, so only
      // those are removed.
      smsAllView.setOnClickListener(null);
      smsAllView = null;
      emailAllView.setOnClickListener(null);
      emailAllView = null;
      notSendAllView.setOnClickListener(null);
      notSendAllView = null;
      clearEndDateView.setOnClickListener(null);
      clearEndDateView = null;
      clearRem2DateView.setOnClickListener(null);
      clearRem2DateView = null;
   }
}
