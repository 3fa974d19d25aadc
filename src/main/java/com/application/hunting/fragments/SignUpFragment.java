/*
 * Builds the sign-up form, checks its input and sends the sign-up request. onCreateView looks up
 * every required widget, throws for the first one that is missing, and stores the buttons and the
 * four text inputs. onViewCreated then wires listeners, the two link texts and a SignUpData
 * presenter onto those fields, so it depends on onCreateView having run. submitSignUp copies the
 * inputs into the presenter. If they are valid it starts the request with a SignUpCallback;
 * otherwise it shows an invalid-fields error, with dialogs only when the host is a LoginActivity.
 */
package com.application.hunting.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.network.model.ItemRequest;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.PayloadCallable;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.translation.Language;
import com.application.hunting.utils.LanguageUtils;

import app.widgets.ProgressListener;

import app.network.callbacks.CallbackAdapter;

import java.util.Locale;

import app.ui.bindings.ItemRowBinding;

import app.listeners.SignUpSendClickListener;
import app.map.SignUpClickListener;
import app.map.SignUpTextWatcher;
import app.map.SignUpEditorActionListener;
import app.map.SignUpCheckedListener;
import app.map.LinkClickableSpan;
import app.signup.SignUpCallback;
import app.strings.HasLanguageState;
import app.strings.TranslationManager;
import app.ui.util.AppUtils;
import snackbar.SnackbarHelper;

public class SignUpFragment extends Fragment implements HasLanguageState {
    public final TranslationManager resourceHelper = TranslationManager.getInstance();
    public final CallbackAdapter lifecycleSubject = new CallbackAdapter(2);
    /**
     * Built in onCreateView from the checkbox, texts and buttons found there; set to null in
     * onDestroyView.
     */
    public ItemRowBinding binding;
    public EditText firstNameField;
    public TextView firstNameErrorView;
    public EditText lastNameField;
    public TextView lastNameErrorView;
    public EditText emailField;
    public TextView emailErrorView;
    public EditText passwordField;
    public TextView passwordErrorView;
    /**
     * Created at the end of onViewCreated and read by submitSignUp, so a submission needs the view
     * to have been set up.
     */
    public SignUpData presenter;
    public Button toolbarSendButton;
    public Button bottomSendButton;
    public ImageButton dismissButton;

    public static void submitSignUp(SignUpFragment view) {
        SignUpData presenter = view.presenter;
        // Inputs are captured first, so isValid judges the current field contents and not a stale
        // copy.
        presenter.captureInputs(view);

        if (presenter.isValid()) {
            AppUtils.hideKeyboardFromActivity(view.requireActivity());

            // Progress and error dialogs appear only when the host activity is a LoginActivity. In
            // another host a valid form is still sent, just with no dialog.
            if (view.requireActivity() instanceof LoginActivity) {
                ((LoginActivity) view.requireActivity()).showProgress(
                        R.string.signup_progress_dialog_title,
                        R.string.signup_progress_dialog_message
                );
            }

            doSignup(
                    view.emailField.getText().toString().toLowerCase(Locale.ROOT),
                    view.passwordField.getText().toString(),
                    view.firstNameField.getText().toString(),
                    view.lastNameField.getText().toString(),
                    new SignUpCallback(view)
            );
        } else {
            if (view.requireActivity() instanceof LoginActivity) {
                ((LoginActivity) view.requireActivity()).showError(
                        view.getString(R.string.signup_error_invalid_fields_title),
                        view.getString(R.string.signup_error_invalid_fields_message)
                );
            }
        }
    }

    private static void doSignup(String email,
                                 String password, String firstname,
                                 String lastname, SignUpCallback signupCallback) {
        // The shared ApiClient both backs the payload call and creates the request task, and the
        // same callback is handed to the task and to enqueueCall.
        ApiClient dataManager = EasyhuntApp.syncManager;
        // The device's default language code (for example "en"), not the effective app language
        // used for the terms link.
        String language = Locale.getDefault().getLanguage();
        ItemRequest request = new ItemRequest(
                email,
                password,
                firstname,
                lastname,
                language
        );
        request.toString();
        RequestUtilsKt.enqueueCall(new PayloadCallable(dataManager, request),
                dataManager.createRequestTask(signupCallback, false),
                signupCallback);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_signup, container, false);

        // id always holds the last id looked up. When a lookup returns null, the nested ifs fall
        // through with id naming that missing view, which the exception below reports.
        int id;
        id = R.id.approveCheckBox;
        CheckBox approveCheckBox = (CheckBox) SnackbarHelper.findChildViewById(id, view);
        if (approveCheckBox != null) {
            id = R.id.approveErrorTextView;
            TextView approveErrorView = (TextView) SnackbarHelper.findChildViewById(id, view);
            if (approveErrorView != null) {
                id = R.id.privacyPolicyTextView;
                TextView privacyPolicyView = (TextView) SnackbarHelper.findChildViewById(id, view);
                if (privacyPolicyView != null) {
                    id = R.id.signupEmailInputField;
                    View inputField = SnackbarHelper.findChildViewById(id, view);
                    if (inputField != null) {
                        ProgressListener.bind(inputField);
                        id = R.id.signupFirstnameInputField;
                        inputField = SnackbarHelper.findChildViewById(id, view);
                        if (inputField != null) {
                            ProgressListener.bind(inputField);
                            id = R.id.signupFragmentBottomSendButton;
                            Button sendButton = (Button) SnackbarHelper.findChildViewById(id, view);
                            if (sendButton != null) {
                                id = R.id.signupFragmentDismissModalButton;
                                ImageButton closeButton = (ImageButton) SnackbarHelper.findChildViewById(id, view);
                                if (closeButton != null) {
                                    id = R.id.signupFragmentToolbar;
                                    Toolbar toolbar = (Toolbar) SnackbarHelper.findChildViewById(id, view);
                                    if (toolbar != null) {
                                        id = R.id.signupFragmentToolbarSendButton;
                                        Button toolbarButton = (Button) SnackbarHelper.findChildViewById(id, view);
                                        if (toolbarButton != null) {
                                            id = R.id.signupFragmentToolbarTitle;
                                            TextView toolbarTitle = (TextView) SnackbarHelper.findChildViewById(id, view);
                                            if (toolbarTitle != null) {
                                                id = R.id.signupLastnameInputField;
                                                inputField = SnackbarHelper.findChildViewById(id, view);
                                                if (inputField != null) {
                                                    ProgressListener.bind(inputField);
                                                    id = R.id.signupPasswordInputField;
                                                    inputField = SnackbarHelper.findChildViewById(id, view);
                                                    if (inputField != null) {
                                                        ProgressListener.bind(inputField);
                                                        id = R.id.termsOfUseTextView;
                                                        TextView termsOfUseView = (TextView) SnackbarHelper.findChildViewById(id, view);
                                                        if (termsOfUseView != null) {
                                                            // The field views are then found again through the
                                                            // root, and the cast requires the layout root to be
                                                            // a LinearLayout.
                                                            this.binding = new ItemRowBinding((LinearLayout) view, approveCheckBox, approveErrorView, privacyPolicyView, sendButton, closeButton, toolbarButton, termsOfUseView);
                                                            this.toolbarSendButton = toolbarButton;
                                                            this.bottomSendButton = sendButton;
                                                            this.dismissButton = closeButton;
                                                            // Each input field is a container whose children
                                                            // share the same ids, so the edit text and error
                                                            // view are looked up inside that container, not the
                                                            // whole layout.
                                                            inputField = ((LinearLayout) view).findViewById(R.id.signupFirstnameInputField);
                                                            this.firstNameField = inputField.findViewById(R.id.signupInputFieldEditText);
                                                            this.firstNameErrorView = inputField.findViewById(R.id.signupInputFieldErrorTextView);
                                                            this.firstNameField.setHint(R.string.firstname);
                                                            inputField = ((LinearLayout) view).findViewById(R.id.signupLastnameInputField);
                                                            this.lastNameField = inputField.findViewById(R.id.signupInputFieldEditText);
                                                            this.lastNameErrorView = inputField.findViewById(R.id.signupInputFieldErrorTextView);
                                                            this.lastNameField.setHint(R.string.lastname);
                                                            inputField = ((LinearLayout) view).findViewById(R.id.signupEmailInputField);
                                                            this.emailField = inputField.findViewById(R.id.signupInputFieldEditText);
                                                            this.emailErrorView = inputField.findViewById(R.id.signupInputFieldErrorTextView);
                                                            // The email field gets an email-address text type.
                                                            // The password field below gets a password type so
                                                            // its text is masked.
                                                            this.emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                                            this.emailField.setHint(R.string.email);
                                                            inputField = ((LinearLayout) view).findViewById(R.id.signupPasswordInputField);
                                                            this.passwordField = inputField.findViewById(R.id.signupInputFieldEditText);
                                                            this.passwordErrorView = inputField.findViewById(R.id.signupInputFieldErrorTextView);
                                                            this.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                                            this.passwordField.setHint(R.string.password_hint);
                                                            return (View) view;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup. For example, if the toolbar is missing, id is still
        // signupFragmentToolbar and its full resource name goes into the message.
        String missingWidgetName = view.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: " + missingWidgetName);
        throw exception;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the binding along with the view; the next onCreateView builds a new one.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Both send buttons start disabled. They share one click listener, so either button
        // triggers the same action.
        toolbarSendButton.setEnabled(false);
        bottomSendButton.setEnabled(false);

        SignUpSendClickListener sendClickListener = new SignUpSendClickListener(this, 2);
        toolbarSendButton.setOnClickListener(sendClickListener);
        bottomSendButton.setOnClickListener(sendClickListener);
        dismissButton.setOnClickListener(new SignUpClickListener(this));

        // One watcher instance is shared by all four text fields.
        SignUpTextWatcher signUpTextWatcher = new SignUpTextWatcher(this);
        firstNameField.addTextChangedListener(signUpTextWatcher);
        lastNameField.addTextChangedListener(signUpTextWatcher);
        emailField.addTextChangedListener(signUpTextWatcher);
        passwordField.addTextChangedListener(signUpTextWatcher);

        // Each focus listener is paired with its own field's error view and an InputField tag
        // naming that field.
        firstNameField.setOnFocusChangeListener(new SignUpFocusListener(this, firstNameErrorView, InputField.FIRST_NAME));
        lastNameField.setOnFocusChangeListener(new SignUpFocusListener(this, lastNameErrorView, InputField.LAST_NAME));
        emailField.setOnFocusChangeListener(new SignUpFocusListener(this, emailErrorView, InputField.EMAIL));
        passwordField.setOnFocusChangeListener(new SignUpFocusListener(this, passwordErrorView, InputField.PASSWORD));
        passwordField.setOnEditorActionListener(new SignUpEditorActionListener(this));

        String eulaCopy = resourceHelper.translateResource(R.string.terms_of_use_message);
        String language = LanguageUtils.getEffectiveLanguage();
        // Uses the default language when the effective one is not enabled. For example, an
        // unenabled effective language gives base URL + "/" + defaultLanguage + "/eula".
        String languageString = Language.isLanguageEnabled(language) ? language : LanguageUtils.defaultLanguage;
        String eulaUrl = getString(R.string.easyhunt_base_url) + "/" + languageString + "/eula";
        String eulaKeyCopy = resourceHelper.translateResource(R.string.terms_of_use);
        linkifyText(binding.valueView, eulaCopy, eulaUrl, eulaKeyCopy);

        // The approval checkbox starts unchecked every time the view is built. Its focus listener
        // reports into titleView under APPROVE.
        binding.selectedCheckBox.setChecked(false);

        binding.selectedCheckBox.setOnFocusChangeListener(
                new SignUpFocusListener(this, binding.titleView, InputField.APPROVE)
        );
        binding.selectedCheckBox.setOnCheckedChangeListener(new SignUpCheckedListener(this));

        String privacyPolicyCopy = resourceHelper.translateResource(R.string.privacy_policy_message);
        String privacyPolicyKeyCopy = resourceHelper.translateResource(R.string.privacy_policy);
        // The privacy policy link has no language segment, unlike the terms link above.
        linkifyText(binding.subtitleView, privacyPolicyCopy,
                getString(R.string.easyhunt_base_url) + "/pp", privacyPolicyKeyCopy);

        firstNameField.requestFocus();

        // The presenter is created last, after every listener is attached, and is seeded with the
        // fields' initial contents.
        presenter = new SignUpData();
        presenter.captureInputs(this);
    }

    @Override
    public final CallbackAdapter getState() {
        return lifecycleSubject;
    }

    // Makes linkText clickable inside text, appending it on a new line when text does not contain it.
    public final void linkifyText(TextView textView, String text, String url, String linkText) {
        // With text "Read Terms" and linkText "Terms", indexOf gives 5 and the span covers 5 to
        // 10. Only the first occurrence is linked.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf(linkText);
        LinkClickableSpan clickListener = new LinkClickableSpan(this, url);
        // When linkText is absent, say text "Accept" (6 chars), the "\n" makes the length 7, so
        // start is 7 and the span covers 7 to 12.
        if (start < 0) {
            builder.append("\n");
            start = builder.length();
            builder.append(linkText);
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        builder.setSpan(clickListener, start, linkText.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Tags which input a SignUpFocusListener watches; APPROVE is used for the terms checkbox.
     */
    public enum InputField {
        FIRST_NAME,
        LAST_NAME,
        EMAIL,
        PASSWORD,
        APPROVE
    }
}
