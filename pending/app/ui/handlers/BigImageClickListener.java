package app.ui.handlers;

import android.view.View;

import com.application.hunting.ui.BigImageFragment;

public final class BigImageClickListener extends app.listeners.OnClickListenerBase {

    public final BigImageFragment fragment;  // The fragment hosting the view with the button

    public BigImageClickListener(BigImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View view) {
        // Hands the clicked view to the fragment, which handles the button.
        fragment.onButtonClick(view);
    }
}
