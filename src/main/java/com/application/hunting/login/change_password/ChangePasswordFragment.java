/*
 * Screen for changing the account password. onViewCreated binds the views, fills the header,
 * reason and requirements texts from the arguments and attaches a ChangePasswordPresenter to the
 * fragment lifecycle. Each text change rechecks the form, and the send button is enabled only
 * while the form is valid. Send builds a request from the three fields and enqueues it through the
 * presenter's network client with a fresh PasswordChangeCallback. A scroll helper bound to the
 * activity and the scroll view is paused and resumed with the fragment and released on destroy.
 */
package com.application.hunting.login.change_password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SwitchCallable;

import app.map.BaseMapFragment;
import app.changepassword.ChangePasswordContract;
import app.changepassword.ChangePasswordPresenter;
import app.changepassword.EditorActionListener;
import app.changepassword.NavigateBackEvent;
import app.changepassword.PasswordChangeCallback;
import app.changepassword.PasswordChangeEvent;
import app.presenter.BasePresenter;
import app.text.CharSequenceUtils;
import app.ui.handlers.LoadingView;

import network.BaseCallback;

import account.PasswordChangeRequestData;

import lifecycle.ActivityLifecycleHandler;

public class ChangePasswordFragment extends BaseMapFragment implements ChangePasswordContract, LoadingView {

    @BindView(R.id.scroll_view) public ScrollView scrollView;
    @BindView(R.id.toolbar) public Toolbar toolbar;

    @BindView(R.id.header_text_view)
    public TextView headerTextView;
    @BindView(R.id.reason_text_view)
    public TextView reasonTextView;
    @BindView(R.id.old_password_edit_text)
    public EditText oldPasswordEditText;
    @BindView(R.id.new_password_edit_text)
    public EditText newPasswordEditText;
    @BindView(R.id.confirm_password_edit_text)
    public EditText confirmPasswordEditText;
    @BindView(R.id.send_button) public Button sendButton;
    @BindView(R.id.requirements_text_view) public TextView requirementsTextView;

    /**
     * Created in onViewCreated. It holds the in-flight callback and the network helper that
     * submitPasswordChange uses.
     */
    public ChangePasswordPresenter presenter;
    public Unbinder unbinder;
    public ActivityLifecycleHandler scrollHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @OnClick
    public void onClick(View view) {
        // The back branch posts the same navigate-back event that navigateBack posts.
        switch (view.getId()) {
            case R.id.back_image_button:
                EasyhuntApp.eventBus.post(new NavigateBackEvent());
                break;
            case R.id.send_button:
                submitPasswordChange();
                break;
        }
    }

    @OnTextChanged
    public void onTextChanged() {
        // Called when the password fields change, so the button state follows the current text.
        this.sendButton.setEnabled(this.isFormValid());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first, because every view field used below is null until binding.
        unbinder = ButterKnife.bind(this, view);

        // A missing HEADER_ARG gives an empty string, which hides the header.
        String header = this.getArgumentsBundle().getString("HEADER_ARG", "");

        this.headerTextView.setText(header);
        this.headerTextView.setVisibility(CharSequenceUtils.isEmpty(header) ? View.GONE : View.VISIBLE);

        // REASON_ARG has no fallback here, and the replace calls below expect it to be present.
        String reason = this.getArgumentsBundle().getString("REASON_ARG", null);

        // Drops strong tags and unescapes &amp; so the reason reads as plain text. Any other
        // markup is left as is.
        reason = reason.replace("<strong>", "")
                       .replace("</strong>", "")
                       .replace("&amp;", "&");

        this.reasonTextView.setText(reason);
        this.reasonTextView.setVisibility(CharSequenceUtils.isEmpty(reason) ? View.GONE : View.VISIBLE);

        // Every colon is removed from each translated label before it is used as a hint.
        this.oldPasswordEditText.setHint(this.dialogHelper.translateResource(R.string.text_old_password).replace(":", ""));
        this.newPasswordEditText.setHint(this.dialogHelper.translateResource(R.string.text_new_password).replace(":", ""));
        this.confirmPasswordEditText.setHint(this.dialogHelper.translateResource(R.string.text_repeat_new_password).replace(":", ""));
        this.confirmPasswordEditText.setOnEditorActionListener(new EditorActionListener(this));

        this.requirementsTextView.setText(this.getArgumentsBundle().getString("REQUIREMENTS_ARG", ""));

        // Created after binding because it needs the bound scroll view. onPause, onResume,
        // onDestroy and setUserVisibleHint all use it.
        this.scrollHelper = new ActivityLifecycleHandler(requireActivity(), this.scrollView);

        presenter = new ChangePasswordPresenter();
        // The presenter is linked to this view and the fragment lifecycle, and then onAttach is
        // called.
        this.presenter.attach(this, getLifecycle());
        this.presenter.onAttach();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onViewCreated has created the helper, so it is
        // checked for null.
        if (scrollHelper != null) {
            if (isVisibleToUser) scrollHelper.resume();
            else scrollHelper.pause();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields and detaches the watchers and click listeners; the
        // helper is released afterwards.
        unbinder.unbind();
        scrollHelper.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        scrollHelper.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        scrollHelper.resume();
    }

    @Override
    public final void navigateBack() {
        EasyhuntApp.eventBus.post(new NavigateBackEvent());
    }

    @Override
    public final void showLoading() {
        // Only a LoginActivity host shows or hides progress; with any other host both calls do
        // nothing.
        if (requireActivity() instanceof LoginActivity) {
            ((LoginActivity) requireActivity()).binding.textInputLayout.root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoading() {
        if (requireActivity() instanceof LoginActivity) {
            ((LoginActivity) requireActivity()).hideLoading();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 7001 posts a PasswordChangeEvent to the
        // presenter's registry; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 7001) {
            BasePresenter presenter = this.presenter;
            presenter.registry.post(new PasswordChangeEvent());
        }
    }

    public final void submitPasswordChange() {
        ChangePasswordPresenter presenter = this.presenter;
        PasswordChangeRequestData request = this.buildPasswordRequest();

        // cancel a request that is still running
        BaseCallback previousCallback = presenter.callback;
        if (previousCallback != null) {
            previousCallback.cancel();
        }
        // The new callback replaces the cancelled one before progress is shown, so the presenter
        // holds only the latest request's callback.
        presenter.callback = new PasswordChangeCallback(presenter);
        presenter.showProgress();

        PasswordChangeCallback callback = presenter.callback;
        ApiClient dataManager = (ApiClient) presenter.networkHelper;
        // The same callback is given both to the request task and to the enqueue call, so it
        // receives the result of this request.
        RequestUtilsKt.enqueueCall(new SwitchCallable(dataManager, request, 1),
                dataManager.createRequestTask(callback, false), callback);
    }

    /**
     * The form is valid when the old password is not empty and the new password and its
     * confirmation are at least 8 characters and equal. For example, old "abc" with new and
     * confirm "secret12" is valid. A confirm of "secret1" has 7 characters and is not.
     */
    public final boolean isFormValid() {
        PasswordChangeRequestData request = this.buildPasswordRequest();

        String oldPassword = request.getOldPassword();
        if (oldPassword != null && oldPassword.length() >= 1) {
            String newPassword = request.getNewPassword();
            if (newPassword != null && newPassword.length() >= 8) {
                String confirmPassword = request.getConfirmPassword();
                if (confirmPassword != null && confirmPassword.length() >= 8) {
                    if (newPassword.equals(confirmPassword)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the current text of the three fields; it is called on every validation and on every
     * send.
     */
    public final PasswordChangeRequestData buildPasswordRequest() {
        return new PasswordChangeRequestData(
                this.oldPasswordEditText.getText().toString(),
                this.newPasswordEditText.getText().toString(),
                this.confirmPasswordEditText.getText().toString()
        );
    }
}
