package app.syledor.conversation;

import android.view.View;

import app.ui.listeners.OnClickListenerBase;
import com.application.hunting.syledor.SyledorInfoFragment;

/**
 * Forwards every click unchanged to SyledorInfoFragment.onButtonClick.
 */
public final class SyledorInfoClickListener extends OnClickListenerBase {
    public final SyledorInfoFragment infoFragment;

    public SyledorInfoClickListener(SyledorInfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public final void onClick(View view) {
        this.infoFragment.onButtonClick(view);
    }
}
