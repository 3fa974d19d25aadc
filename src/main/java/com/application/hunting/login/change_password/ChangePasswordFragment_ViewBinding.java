/*
 * Connects ChangePasswordFragment to its layout. The constructor finds each view in the source
 * view and stores it in the fragment's fields. It also adds a text watcher to each password field
 * and a click router to the send and back buttons. unbind reverses all of this, nulling the
 * fragment's view fields and detaching each watcher and listener. The views that carry listeners
 * are kept here so that unbind detaches from the same instances.
 */
package com.application.hunting.login.change_password;


import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.activities.ButtonClickRouter;

import app.changepassword.ConfirmPasswordWatcher;
import app.changepassword.NewPasswordWatcher;
import app.changepassword.CurrentPasswordWatcher;

import butterknife.internal.Utils;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  public ChangePasswordFragment target;

  public View oldPasswordView;

  public CurrentPasswordWatcher oldPasswordWatcher;

  public View newPasswordView;

  public NewPasswordWatcher newPasswordWatcher;

  public View confirmPasswordView;

  public ConfirmPasswordWatcher confirmPasswordWatcher;

  public View sendButtonView;

  public View backButtonView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    // The toolbar lookup is optional and may leave the field null. Every other lookup is required
    // and throws, naming the field, when the view is missing or has the wrong type.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.headerTextView = Utils.castView(Utils.findRequiredView(source, R.id.header_text_view, "field 'headerTextView'"), R.id.header_text_view, "field 'headerTextView'", TextView.class);
    target.reasonTextView = Utils.castView(Utils.findRequiredView(source, R.id.reason_text_view, "field 'reasonTextView'"), R.id.reason_text_view, "field 'reasonTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.old_password_edit_text, "field 'oldPasswordEditText' and method 'onTextChanged'");
    target.oldPasswordEditText = Utils.castView(view, R.id.old_password_edit_text, "field 'oldPasswordEditText'", EditText.class);
    oldPasswordView = view;
    // Each password field gets its own watcher built with the fragment, kept so that unbind can
    // remove that exact instance.
    oldPasswordWatcher = new CurrentPasswordWatcher(target);
    ((TextView) view).addTextChangedListener(oldPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.new_password_edit_text, "field 'newPasswordEditText' and method 'onTextChanged'");
    target.newPasswordEditText = Utils.castView(view, R.id.new_password_edit_text, "field 'newPasswordEditText'", EditText.class);
    newPasswordView = view;
    newPasswordWatcher = new NewPasswordWatcher(target);
    ((TextView) view).addTextChangedListener(newPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.confirm_password_edit_text, "field 'confirmPasswordEditText' and method 'onTextChanged'");
    target.confirmPasswordEditText = Utils.castView(view, R.id.confirm_password_edit_text, "field 'confirmPasswordEditText'", EditText.class);
    confirmPasswordView = view;
    confirmPasswordWatcher = new ConfirmPasswordWatcher(target);
    ((TextView) view).addTextChangedListener(confirmPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onClick'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", Button.class);
    sendButtonView = view;
    // The send and back buttons each get a router built with the fragment and a distinct number.
    view.setOnClickListener(new ButtonClickRouter(target, 2));
    target.requirementsTextView = Utils.castView(Utils.findRequiredView(source, R.id.requirements_text_view, "field 'requirementsTextView'"), R.id.requirements_text_view, "field 'requirementsTextView'", TextView.class);
    // The back button has no field in the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.back_image_button, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new ButtonClickRouter(target, 3));
  }

  @Override
  public final void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    // From here on the fragment's view fields are null until a new binding is made.
    target.toolbar = null;
    target.scrollView = null;
    target.headerTextView = null;
    target.reasonTextView = null;
    target.oldPasswordEditText = null;
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.sendButton = null;
    target.requirementsTextView = null;

    ((TextView) oldPasswordView).removeTextChangedListener(oldPasswordWatcher);
    // Each watcher is removed from the same view it was added to before both references are
    // dropped.
    oldPasswordWatcher = null;
    oldPasswordView = null;
    ((TextView) newPasswordView).removeTextChangedListener(newPasswordWatcher);
    newPasswordWatcher = null;
    newPasswordView = null;
    ((TextView) confirmPasswordView).removeTextChangedListener(confirmPasswordWatcher);
    confirmPasswordWatcher = null;
    confirmPasswordView = null;
    // Clearing the click listeners means the buttons no longer reference the fragment through the
    // routers.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
