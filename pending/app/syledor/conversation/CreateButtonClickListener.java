package app.syledor.conversation;

import android.view.View;

import com.application.hunting.syledor.SyledorCreateFragment;

import clicks.OnClickListenerBase;

/**
 * Forwards every click to the create fragment's onButtonClick.
 */
public final class CreateButtonClickListener extends OnClickListenerBase {

    public final SyledorCreateFragment fragment;

    public CreateButtonClickListener(SyledorCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleClick(View view) {
        fragment.onButtonClick(view);
    }
}
