/*
 * Connects LoginWithGuestCodeFragment to its inflated layout. The constructor looks up each view
 * by id, stores it in the fragment's fields, and attaches text watchers and click listeners that
 * refer to the fragment. The binding keeps its own references to those views and listeners so that
 * unbind can detach exactly what was attached and then null the fragment's view fields. The
 * constructor must run before the fragment uses its views, and unbind may run only once per
 * instance.
 */
package com.application.hunting.fragments.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

import binding.BackButtonClickListener;
import binding.EmailTextWatcher;
import binding.FirstNameTextWatcher;
import binding.LastNameTextWatcher;
import binding.LoginButtonClickListener;
import binding.RootLayoutClickListener;

public class LoginWithGuestCodeFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is how a repeated unbind is detected.
     */
    public LoginWithGuestCodeFragment target;
    public View loginButtonView;
    public View rootLayoutView;
    public View backButtonView;
    public View emailView;
    public EmailTextWatcher emailWatcher;
    public View firstNameView;
    public FirstNameTextWatcher firstNameWatcher;
    public View lastNameView;
    public LastNameTextWatcher lastNameWatcher;

    public LoginWithGuestCodeFragment_ViewBinding(final LoginWithGuestCodeFragment target, View view) {
        this.target = target;
        // The toolbar is optional and stays null if the layout lacks it; every other lookup uses
        // findRequiredView, which throws when the id is missing.
        target.toolbar = (Toolbar) Utils.findOptionalViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView = (ScrollView) Utils.castView(Utils.findRequiredView(view, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        View firstNameEditText = Utils.findRequiredView(view, R.id.first_name_edit_text, "field 'firstNameEditText' and method 'onTextChanged'");
        target.firstNameEditText = (EditText) Utils.castView(firstNameEditText, R.id.first_name_edit_text, "field 'firstNameEditText'", EditText.class);
        this.firstNameView = firstNameEditText;
        // Each watcher is kept in a field because removeTextChangedListener needs the same
        // instance that was added.
        FirstNameTextWatcher firstNameWatcher = new FirstNameTextWatcher(target);

        this.firstNameWatcher = firstNameWatcher;
        ((TextView) firstNameEditText).addTextChangedListener(firstNameWatcher);
        View lastNameEditText = Utils.findRequiredView(view, R.id.last_name_edit_text, "field 'lastNameEditText' and method 'onTextChanged'");
        target.lastNameEditText = (EditText) Utils.castView(lastNameEditText, R.id.last_name_edit_text, "field 'lastNameEditText'", EditText.class);
        this.lastNameView = lastNameEditText;
        LastNameTextWatcher lastNameWatcher = new LastNameTextWatcher(target);

        this.lastNameWatcher = lastNameWatcher;
        ((TextView) lastNameEditText).addTextChangedListener(lastNameWatcher);
        View emailEditText = Utils.findRequiredView(view, R.id.email_edit_text, "field 'emailEditText' and method 'onTextChanged'");
        target.emailEditText = (EditText) Utils.castView(emailEditText, R.id.email_edit_text, "field 'emailEditText'", EditText.class);
        this.emailView = emailEditText;
        EmailTextWatcher emailWatcher = new EmailTextWatcher(target);

        this.emailWatcher = emailWatcher;
        ((TextView) emailEditText).addTextChangedListener(emailWatcher);
        View loginButton = Utils.findRequiredView(view, R.id.login_button, "field 'loginButton' and method 'onClick'");
        target.loginButton = (Button) Utils.castView(loginButton, R.id.login_button, "field 'loginButton'", Button.class);
        this.loginButtonView = loginButton;
        loginButton.setOnClickListener(new LoginButtonClickListener(target));

        // The root layout and back button are not stored on the fragment; only this binding holds
        // them, so it can clear their listeners later.
        View rootLayout = Utils.findRequiredView(view, R.id.fragment_login_with_guest_code_root_layout, "method 'onClick'");
        this.rootLayoutView = rootLayout;
        rootLayout.setOnClickListener(new RootLayoutClickListener(target));

        View backButton = Utils.findRequiredView(view, R.id.back_image_button, "method 'onClick'");
        this.backButtonView = backButton;
        backButton.setOnClickListener(new BackButtonClickListener(target));
    }

    @Override
    public final void unbind() {
        LoginWithGuestCodeFragment target = this.target;
        // After the first call target is null, so a second unbind reaches the
        // IllegalStateException below.
        if (target != null) {
            this.target = null;
            target.toolbar = null;
            target.scrollView = null;
            target.firstNameEditText = null;
            target.lastNameEditText = null;
            target.emailEditText = null;
            target.loginButton = null;
            ((TextView) this.firstNameView).removeTextChangedListener(this.firstNameWatcher);
            this.firstNameWatcher = null;
            this.firstNameView = null;
            ((TextView) this.lastNameView).removeTextChangedListener(this.lastNameWatcher);
            this.lastNameWatcher = null;
            this.lastNameView = null;
            ((TextView) this.emailView).removeTextChangedListener(this.emailWatcher);
            this.emailWatcher = null;
            this.emailView = null;
            // Clearing the click listeners drops each view's reference to the listener objects
            // built on the fragment.
            this.loginButtonView.setOnClickListener(null);
            this.loginButtonView = null;
            this.rootLayoutView.setOnClickListener(null);
            this.rootLayoutView = null;
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
