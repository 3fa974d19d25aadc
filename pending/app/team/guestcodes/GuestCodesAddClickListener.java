package app.team.guestcodes;

import android.view.View;

import com.application.hunting.team.guest_codes.GuestCodesFragment;

import t2.OnClickListenerBase;

/**
 * Forwards single clicks on the add button to the guest codes fragment's onClick.
 */
public class GuestCodesAddClickListener extends OnClickListenerBase {

    private final GuestCodesFragment fragment;

    public GuestCodesAddClickListener(GuestCodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        this.fragment.onClick(view);
    }
}
