/*
 * Debounced click handler for MenuFormHeaderFragment: each click the ButterKnife base class lets
 * through goes to the fragment's onButtonClick, which receives the clicked view.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.ui.MenuFormHeaderFragment;

public final class MenuFormHeaderClickListenerB extends DebouncingOnClickListener {

    public final MenuFormHeaderFragment fragment;  // The fragment hosting the view with the button

    public MenuFormHeaderClickListenerB(MenuFormHeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
