/*
 * Click handler that passes each click the ButterKnife debouncing base class lets through to the
 * BigImageFragment's onButtonClick with the clicked view.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.ui.BigImageFragment;

public final class BigImageClickListener extends DebouncingOnClickListener {

    public final BigImageFragment fragment;  // The fragment hosting the view with the button

    public BigImageClickListener(BigImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
