package app.team.guestcodes;

import android.view.View;

import com.application.hunting.team.guest_codes.GuestCodeDetailsFragment;

import t2.OnClickListenerBase;

/**
 * Forwards each single click to the details fragment, so the fragment handles all its views in one
 * onClick.
 */
public class GuestCodeDetailsClickListener extends OnClickListenerBase {

    private final GuestCodeDetailsFragment fragment;

    public GuestCodeDetailsClickListener(GuestCodeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        this.fragment.onClick(view);
    }
}
