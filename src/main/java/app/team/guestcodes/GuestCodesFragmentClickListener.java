/*
 * Forwards each debounced click, together with the view that was clicked, to
 * `GuestCodesFragment.onClick`, exactly as `GuestCodesAddClickListener` does.
 */
package app.team.guestcodes;

import android.view.View;

import com.application.hunting.team.guest_codes.GuestCodesFragment;

import butterknife.internal.DebouncingOnClickListener;

public class GuestCodesFragmentClickListener extends DebouncingOnClickListener {

    private final GuestCodesFragment fragment;

    public GuestCodesFragmentClickListener(GuestCodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
