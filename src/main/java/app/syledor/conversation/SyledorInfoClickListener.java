/*
 * DebouncingOnClickListener filters repeated clicks before each remaining one reaches the
 * fragment.
 */
package app.syledor.conversation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.application.hunting.syledor.SyledorInfoFragment;

/**
 * Forwards every click unchanged to SyledorInfoFragment.onButtonClick.
 */
public final class SyledorInfoClickListener extends DebouncingOnClickListener {
    public final SyledorInfoFragment infoFragment;

    public SyledorInfoClickListener(SyledorInfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public final void doClick(View view) {
        this.infoFragment.onButtonClick(view);
    }
}
