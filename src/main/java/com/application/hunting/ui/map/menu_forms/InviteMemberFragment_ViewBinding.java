/*
 * Connects InviteMemberFragment to its layout: the constructor looks up the scroll view, email
 * field, role spinner and send button and stores them in the fragment's fields. It also adds a
 * text watcher to the email field and click listeners to the send button and root layout. unbind
 * clears those fields, detaches the listeners and may run only once per binding.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.calendar.InviteMemberClickDispatcher;
import app.map.ClickDelegate;
import app.quaterel.EmailTextWatcher;
import binding.ButterKnifeUtils;

public class InviteMemberFragment_ViewBinding implements Unbinder {
  public InviteMemberFragment target;

  public View emailEditTextView;

  public EmailTextWatcher emailTextWatcher;

  public View sendButtonView;

  public View rootLayoutView;

  public InviteMemberFragment_ViewBinding(final InviteMemberFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The description string names the field and the handler method that depend on this view.
    view = ButterKnifeUtils.findRequiredView(source, R.id.email_edit_text, "field 'emailEditText' and method 'onEmailChanged'");
    target.emailEditText = ButterKnifeUtils.castView(view, R.id.email_edit_text, "field 'emailEditText'", EditText.class);
    // The view and watcher are kept so unbind can remove this exact watcher later.
    emailEditTextView = view;
    emailTextWatcher = new EmailTextWatcher(target);
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.roleSpinner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.role_spinner, "field 'roleSpinner'"), R.id.role_spinner, "field 'roleSpinner'", Spinner.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onClick'");
    target.sendButton = ButterKnifeUtils.castView(view, R.id.send_button, "field 'sendButton'", Button.class);
    sendButtonView = view;
    view.setOnClickListener(new InviteMemberClickDispatcher(target, 1));
    // The root layout is not stored on the fragment; it only receives a click listener, kept here
    // so it can be removed on unbind.
    view = ButterKnifeUtils.findRequiredView(source, R.id.fragment_invite_member_root_layout, "method 'onClick'");
    rootLayoutView = view;
    view.setOnClickListener(new ClickDelegate(target, 1));
  }

  @Override
  public final void unbind() {
    InviteMemberFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of dereferencing views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.emailEditText = null;
    target.roleSpinner = null;
    target.sendButton = null;

    ((TextView) emailEditTextView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailEditTextView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
