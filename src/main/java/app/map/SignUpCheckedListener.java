/*
 * When the sign-up checkbox changes, reads all form inputs into the fragment's SignUpData, enables
 * both send buttons only if the data validates, and shows titleView only while the box is
 * unchecked.
 */
package app.map;

import android.view.View;
import android.widget.CompoundButton;

import com.application.hunting.fragments.SignUpData;
import com.application.hunting.fragments.SignUpFragment;

public final class SignUpCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SignUpFragment fragment;

    public SignUpCheckedListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final SignUpData presenter = fragment.presenter;
        // Inputs are captured before isValid so that validation sees the new checkbox state.
        presenter.captureInputs(fragment);
        final boolean enabled = presenter.isValid();
        fragment.toolbarSendButton.setEnabled(enabled);
        fragment.bottomSendButton.setEnabled(enabled);
        // When checked, the approval error is hidden; when unchecked, it is shown.
        fragment.binding.titleView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }
}
