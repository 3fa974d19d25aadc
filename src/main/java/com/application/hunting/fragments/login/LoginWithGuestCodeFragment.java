/*
 * Shows a guest-code login form made of a child GuestCodeFragment for the code plus first name,
 * last name and email fields. onViewCreated binds the views and fills the form from a saved
 * pending guest login. Every text change runs isFormValid again to enable or disable the login
 * button. Tapping login posts a LoginWithGuestCodeEvent$LogIn with the cleaned inputs on the app
 * event bus, and back posts a NavigateBackEvent. scrollHelper is started and stopped with resume,
 * pause and visibility, and released in onDestroy.
 */
package com.application.hunting.fragments.login;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import app.map.BaseMapFragment;
import app.ui.handlers.LoadingView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.events.login.LoginWithGuestCodeEvent$LogIn;
import com.application.hunting.ui.GuestCodeFragment;
import com.application.hunting.utils.CommonUtils;

import lifecycle.ActivityLifecycleHandler;
import app.ui.bindings.LoginAndSymbolCallback;
import navigation.NavigateBackEvent;

import java.util.Locale;

public class LoginWithGuestCodeFragment extends BaseMapFragment implements LoadingView {
    @BindView(R.id.email_edit_text)
    public EditText emailEditText;
    @BindView(R.id.first_name_edit_text)
    public EditText firstNameEditText;
    @BindView(R.id.last_name_edit_text)
    public EditText lastNameEditText;
    @BindView(R.id.login_button)
    public Button loginButton;
    public Unbinder unbinder;
    /**
     * Created in onViewCreated, so it is null before then; setUserVisibleHint checks for that,
     * while onPause, onResume and onDestroy need it to be set.
     */
    public ActivityLifecycleHandler scrollHelper;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    /**
     * Found by id among the child fragments; when it is null the form never validates and the
     * posted code is null.
     */
    public GuestCodeFragment guestCodeFragment;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * The form is always invalid while guestCodeFragment is null. The email is matched trimmed,
     * as onClick trims it before posting.
     */
    public final boolean isFormValid() {
        return (guestCodeFragment != null) && guestCodeFragment.isCodeComplete()
                && CommonUtils.hasText(firstNameEditText)
                && CommonUtils.hasText(lastNameEditText)
                && Patterns.EMAIL_ADDRESS
                    .matcher(emailEditText.getText().toString().trim()).matches();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_login_with_guest_code, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unbinding detaches the text watchers and click listeners and nulls the bound views; a
        // second unbind throws, so this must run once per binding.
        unbinder.unbind();
        scrollHelper.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        scrollHelper.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        scrollHelper.start();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding comes first so the views and their text watchers exist before the prefill below
        // sets any text.
        this.unbinder = ButterKnife.bind(this, view);
        this.scrollHelper = new ActivityLifecycleHandler(requireActivity(), this.scrollView);
        this.guestCodeFragment = (GuestCodeFragment) getChildFragmentManager().findFragmentById(R.id.guest_code_fragment);
        GuestCodeFragment codeFragment = this.guestCodeFragment;
        if (codeFragment != null) {
            codeFragment.presenter = new LoginAndSymbolCallback(this);
        }
        LoginWithGuestCodeEvent$LogIn logIn = AppPreferences.getPendingGuestLogin();
        if (logIn != null) {
            GuestCodeFragment guestCodeFragment3 = this.guestCodeFragment;
            if (guestCodeFragment3 != null) {
                String guestCode = logIn.getGuestCode();
                // Only a code of exactly six characters is spread over the digit fields, one
                // character each; for example '482915' puts '4' in the first field and '5' in the
                // last. Other codes are ignored, while names and email are still restored.
                if (guestCode != null && guestCode.length() == 6) {
                    String[] digits = new String[6];
                    for (int i = 0; i < 6; i++) {
                        digits[i] = guestCode.substring(i, i + 1);
                    }
                    guestCodeFragment3.digit1EditText.setText(digits[0]);
                    guestCodeFragment3.digit2EditText.setText(digits[1]);
                    guestCodeFragment3.digit3EditText.setText(digits[2]);
                    guestCodeFragment3.digit4EditText.setText(digits[3]);
                    guestCodeFragment3.digit5EditText.setText(digits[4]);
                    guestCodeFragment3.digit6EditText.setText(digits[5]);
                }
            }
            this.firstNameEditText.setText(logIn.getFirstName());
            this.lastNameEditText.setText(logIn.getLastName());
            this.emailEditText.setText(logIn.getEmail());
        }
        // Set explicitly because, with no pending login, no text changes and the watchers never
        // fire.
        this.loginButton.setEnabled(isFormValid());
    }

    @Override
    public final void navigateBack() {
        EasyhuntApp.eventBus.post(new NavigateBackEvent());
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ActivityLifecycleHandler activityLifecycleHandler = this.scrollHelper;
        // This hint can arrive before onViewCreated has created scrollHelper, hence the null
        // check.
        if (activityLifecycleHandler != null) {
            if (isVisibleToUser) {
                activityLifecycleHandler.start();
            } else {
                activityLifecycleHandler.stop();
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                GuestCodeFragment guestCodeFragment = this.guestCodeFragment;
                String guestCode = guestCodeFragment != null ? guestCodeFragment.getCode() : null;
                // Lowercasing with Locale.ROOT makes the result independent of the device
                // language, which matters for letters such as the Turkish dotted and dotless i.
                String email = this.emailEditText.getText().toString().trim().toLowerCase(Locale.ROOT);
                String firstName = this.firstNameEditText.getText().toString().trim();
                String lastName = this.lastNameEditText.getText().toString().trim();
                // Nothing here checks isFormValid again; the handler relies on the button being
                // disabled while the form is invalid.
                EasyhuntApp.eventBus.post(new LoginWithGuestCodeEvent$LogIn(guestCode, email, firstName, lastName));
                return;
            case R.id.back_image_button:
                EasyhuntApp.eventBus.post(new NavigateBackEvent());
                return;
            // Any other clicked id is ignored.
            default:
                return;
        }
    }

    @OnTextChanged
    public void onTextChanged() {
        // Each watched field calls this on every edit, so the button follows validity as the user
        // types.
        this.loginButton.setEnabled(isFormValid());
    }
}
