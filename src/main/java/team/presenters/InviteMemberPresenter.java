package team.presenters;

import android.widget.ArrayAdapter;

import app.presenter.LifecyclePresenter;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.model.feed.NewMember$UserRole;
import com.application.hunting.ui.map.menu_forms.InviteMemberFragment;

import lifecycle.ActivityLifecycleHandler;

import java.util.ArrayList;

/**
 * Sets up the invite form and its role choice
 */
public final class InviteMemberPresenter extends LifecyclePresenter {

    /**
     * Server API request
     */
    public InviteErrorCallback requestCallback;

    @Override
    public final void onAttach() {
        if (isAttached()) {
            InviteMemberFragment fragment = (InviteMemberFragment) view;
            fragment.lifecycleHandler = new ActivityLifecycleHandler(fragment.requireActivity(), fragment.scrollView);
            // setup header
            androidx.fragment.app.Fragment headerFragment = fragment.getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
            // The header is configured only if it exists. It is shown unless the arguments exist
            // and set SHOW_HEADER_ARG to false.
            if (headerFragment != null) {
                com.google.android.gms.internal.measurement.FragmentUtils.setShown(fragment.getChildFragmentManager(), headerFragment, fragment.getArguments() == null || fragment.getArguments().getBoolean("SHOW_HEADER_ARG", true));
            }
            // A missing role preference falls back to ROLE_USER.
            NewMember$UserRole mainUserRole = NewMember$UserRole
                    .toUserRole(AppPreferences.prefs.getString("userRolePref", NewMember$UserRole.ROLE_USER.toString()));

            fragment.roles = new ArrayList<>();
            ArrayAdapter roleAdapter = new ArrayAdapter<>(fragment.context, R.layout.spinner_custom_item);
            roleAdapter.setDropDownViewResource(R.layout.spinner_custom_dropdown_item);
            fragment.roleSpinner.setAdapter(roleAdapter);
            // Roles are added in enum order, keeping the adapter titles and fragment.roles
            // parallel, so a spinner position maps to the same role. A role is offered only if it
            // is not higher than the user's own. A non-admin can offer only ROLE_GUEST.
            for (NewMember$UserRole role : NewMember$UserRole.values()) {
                // all available roles depend on user role
                if (role.isNotHigherThan(mainUserRole)) {
                    // only team admins may invite roles other than guest
                    if (!(role != NewMember$UserRole.ROLE_GUEST && mainUserRole != NewMember$UserRole.ROLE_TEAMADMIN)) {
                        roleAdapter.add(role.getLocalizedTitle());
                        fragment.roles.add(role);
                    }
                }
            }
            // With zero or one role there is nothing to choose, so the spinner is disabled and not
            // clickable.
            boolean roleChoiceAvailable = roleAdapter.getCount() > 1;
            fragment.roleSpinner.setEnabled(roleChoiceAvailable);
            fragment.roleSpinner.setClickable(roleChoiceAvailable);

            fragment.updateSendButton();

            // When the header is hidden and the fragment is visible to the user, the toolbar title becomes the
            // invite-guest text.
            if (fragment.getArguments() != null && !fragment.getArguments().getBoolean("SHOW_HEADER_ARG", true)
            && fragment.getUserVisibleHint()) {
                fragment.setNavigationVisible(true);
                fragment.showActivityMessage(fragment.getString(R.string.menu_invite_guest));
            }
        }
    }

    @Override
    public final void detach() {
        super.detach();
        // A pending invite request is cancelled on detach.
        if (requestCallback != null) requestCallback.cancel();
    }

    @Override
    public final void clearView() {
        // Loading is hidden before the view reference is cleared.
        hideLoading();
        view = null;
    }

    /** An invite request was sent: the view shows loading until InviteErrorCallback answers. */
    public final void onRequestStarted() {
        showLoading();
    }

    @Override
    public final void onResume() {
        this.startLifecycle();
    }

    @Override
    public final void onPause() {
        this.stopLifecycle();
    }

    /**
     * Network connectivity callback.
     * Update send button state
     * @param isAvailable network connection status
     */
    @Override
    public final void onConnectivityChanged(boolean isAvailable) {
        if (isAttached()) {
            ((InviteMemberFragment) view).updateSendButton();
        }
    }

}
