/*
 * Debounced click handler for EditCurrentUserFragment: each click the ButterKnife base class lets
 * through goes to the fragment's onButtonClick, which receives the clicked view.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.ui.EditCurrentUserFragment;

public final class EditUserButtonListenerC extends DebouncingOnClickListener {

    public final EditCurrentUserFragment fragment;  // The fragment hosting the view with the button

    public EditUserButtonListenerC(EditCurrentUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
