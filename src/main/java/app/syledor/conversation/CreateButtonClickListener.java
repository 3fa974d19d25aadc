/*
 * Debounced click handler that forwards accepted clicks to a SyledorCreateFragment's
 * onButtonClick. DebouncingOnClickListener drops clicks that arrive too soon after a previous one.
 */
package app.syledor.conversation;

import android.view.View;

import com.application.hunting.syledor.SyledorCreateFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class CreateButtonClickListener extends DebouncingOnClickListener {

    public final SyledorCreateFragment fragment;

    public CreateButtonClickListener(SyledorCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
