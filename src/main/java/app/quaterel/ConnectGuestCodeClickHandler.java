/*
 * Passes debounced clicks on the guest-code connect form to ConnectWithGuestCodeFragment.onClick,
 * so the fragment handles every button itself.
 */
package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class ConnectGuestCodeClickHandler extends DebouncingOnClickListener {
    public final ConnectWithGuestCodeFragment fragment;

    public ConnectGuestCodeClickHandler(ConnectWithGuestCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
