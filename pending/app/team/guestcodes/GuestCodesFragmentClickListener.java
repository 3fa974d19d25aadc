package app.team.guestcodes;

import android.view.View;

import com.application.hunting.team.guest_codes.GuestCodesFragment;

import t2.OnClickListenerBase;

/**
 * Forwards each single click to the guest codes fragment's onClick.
 */
public class GuestCodesFragmentClickListener extends OnClickListenerBase {

    private final GuestCodesFragment fragment;

    public GuestCodesFragmentClickListener(GuestCodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        this.fragment.onClick(view);
    }
}
