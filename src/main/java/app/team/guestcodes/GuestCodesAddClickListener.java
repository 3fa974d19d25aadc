/*
 * Hands each debounced click, with the clicked view, to `GuestCodesFragment.onClick`; the base
 * class drops quick repeated taps.
 */
package app.team.guestcodes;

import android.view.View;

import com.application.hunting.team.guest_codes.GuestCodesFragment;

import butterknife.internal.DebouncingOnClickListener;

public class GuestCodesAddClickListener extends DebouncingOnClickListener {

    private final GuestCodesFragment fragment;

    public GuestCodesAddClickListener(GuestCodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
