/*
 * Shows a form for inviting a member by email with a role picked from a spinner, and sends the
 * invite through an InviteMemberPresenter that this fragment creates and attaches as its view. On
 * a send-button click the email is checked first for emptiness and then for format, and each
 * failure reports its own title and message. A valid email cancels any pending request callback,
 * then queues a save request with the lowercased email and the role's string form. The send button
 * is enabled only while the email is non-empty, a role is selected and the presenter reports
 * network access.
 */
package com.application.hunting.ui.map.menu_forms;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import app.map.BaseMapFragment;
import app.network.dto.EmailRole;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.feed.NewMember$UserRole;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SaveRequestCallable;
import network.BaseCallback;
import app.text.CharSequenceUtils;
import app.injection.AppComponent;
import app.ui.handlers.DogDetailsView;
import team.presenters.InviteErrorCallback;
import team.presenters.InviteMemberPresenter;
import lifecycle.ActivityLifecycleHandler;

import java.util.ArrayList;
import java.util.Locale;

public class InviteMemberFragment extends BaseMapFragment implements DogDetailsView {

    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.email_edit_text)
    public EditText emailEditText;
    @BindView(R.id.role_spinner)
    public Spinner roleSpinner;
    @BindView(R.id.send_button)
    public Button sendButton;

    /**
     * Created and attached in onViewCreated, so it is null until the view exists; onClick reads
     * presenter.view back and casts it to this fragment.
     */
    public InviteMemberPresenter presenter;
    /**
     * Raw list whose entries are read as NewMember$UserRole at the spinner's selected position, so
     * its order must match the spinner's items.
     */
    public ArrayList roles;
    public ActivityLifecycleHandler lifecycleHandler;
    public final Context context;
    public Unbinder unbinder;

    public InviteMemberFragment() {
        // Touches EasyhuntApp so that its static state is initialized.
        int initState = EasyhuntApp.timeoutMillis;
        // The context comes from the application component's provider instead of the fragment's
        // host, so it is available from construction onward.
        context = (Context) AppComponent.getInstance().contextProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate( R.layout.fragment_invite_member, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter is attached, so anything run from attach or
        // onAttach can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        presenter = new InviteMemberPresenter();
        presenter.attach(this, getLifecycle());
        presenter.onAttach();
    }

    @Override
    public final void onPause() {
        super.onPause();
        lifecycleHandler.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        lifecycleHandler.resume();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called while the handler field is still null, so visibility changes only
        // pause or resume the handler once it is set.
        if(lifecycleHandler != null) {
            if(isVisibleToUser) {
                lifecycleHandler.resume();
            } else {
                lifecycleHandler.pause();
            }
        }

        BaseBundle args = getArguments();
        // When the arguments hide the form header and the fragment is visible, the invite-guest
        // title goes to the activity message instead.
        if(args != null && !args.getBoolean("SHOW_HEADER_ARG", true) && getUserVisibleHint() ) {
            setNavigationVisible(true);
            showActivityMessage(getString(R.string.menu_invite_guest));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        lifecycleHandler.release();
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.send_button) {
            InviteMemberPresenter presenter = this.presenter;
            // Nothing is validated or sent unless the presenter reports it is attached.
            if(presenter.isAttached()) {
                InviteMemberFragment form = (InviteMemberFragment) presenter.view;
                String email = form.emailEditText.getText().toString();
                NewMember$UserRole role = (NewMember$UserRole) form.roles.get(form.roleSpinner.getSelectedItemPosition());
                // The empty check runs before the pattern check, so a blank field gets the
                // empty-email message and not the invalid-format one.
                if(CharSequenceUtils.isEmpty(email)) {
                    BaseMapFragment errorView = (BaseMapFragment) presenter.view;
                    errorView.scheduleWork(errorView.getString(R.string.invite_member_error_empty_email_title),
                            errorView.getString(R.string.invite_member_error_empty_email_message));
                } else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    BaseMapFragment errorView = (BaseMapFragment) presenter.view;
                    errorView.scheduleWork(errorView.getString(R.string.invite_member_error_invalid_email_title),
                            errorView.getString(R.string.invite_member_error_invalid_email_message));
                } else {
                    BaseCallback pendingCallback = presenter.requestCallback;
                    // Any earlier callback is cancelled before a new one replaces it, so at most
                    // one invite request reports back to the presenter.
                    if(pendingCallback != null) {
                        pendingCallback.cancel();
                    }
                    EmailRole request = new EmailRole(email.toLowerCase(Locale.ROOT), role.toString());
                    presenter.requestCallback = new InviteErrorCallback(presenter);
                    presenter.onRequestStarted();
                    ApiClient apiClient = EasyhuntApp.syncManager;
                    InviteErrorCallback callback = (InviteErrorCallback) presenter.requestCallback;
                    RequestUtilsKt.enqueueCall(new SaveRequestCallable(apiClient, request),
                            apiClient.createRequestTask(callback, false), callback);
                }
            }
        }
    }

    @OnTextChanged(R.id.email_edit_text)
    public void onEmailChanged(CharSequence text) {
        updateSendButton();
    }

    public final void updateSendButton() {
        // A spinner with no selection reports position -1, which fails the second test; for
        // example an empty email or an offline presenter keeps the button disabled.
        sendButton.setEnabled(!CharSequenceUtils.isEmpty(emailEditText.getText().toString())
                && roleSpinner.getSelectedItemPosition() >= 0 && presenter.isNetworkAvailable());
    }
}
