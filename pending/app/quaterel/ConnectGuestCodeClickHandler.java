package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;

import app.listeners.OnClickListenerBase;

/**
 * Forwards every click to the fragment's onClick, which must tell the views apart itself.
 */
public final class ConnectGuestCodeClickHandler extends OnClickListenerBase {
    public final ConnectWithGuestCodeFragment fragment;

    public ConnectGuestCodeClickHandler(ConnectWithGuestCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
