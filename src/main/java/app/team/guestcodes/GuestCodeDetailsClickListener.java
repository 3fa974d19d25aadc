/*
 * Hands each click, with its view, to `GuestCodeDetailsFragment.onClick`; the debouncing base
 * class drops quick repeated taps first.
 */
package app.team.guestcodes;

import android.view.View;

import com.application.hunting.team.guest_codes.GuestCodeDetailsFragment;

import butterknife.internal.DebouncingOnClickListener;

public class GuestCodeDetailsClickListener extends DebouncingOnClickListener {

    private final GuestCodeDetailsFragment fragment;

    public GuestCodeDetailsClickListener(GuestCodeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
