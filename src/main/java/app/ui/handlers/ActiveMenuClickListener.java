/*
 * Click handler that passes each click the ButterKnife debouncing base class lets through to the
 * ActiveMenuFragment's onButtonClick, along with the clicked view.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.ui.ActiveMenuFragment;

public final class ActiveMenuClickListener extends DebouncingOnClickListener {

    public final ActiveMenuFragment fragment;  // The fragment hosting the view with the button

    public ActiveMenuClickListener(ActiveMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
