/*
 * Passes debounced clicks from the tracker dog list form to ZalvoTorDogListFragment.onButtonClick,
 * which handles them by the clicked view.
 */
package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.ZalvoTorDogListFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class ZalvoTorDogListClickHandler extends DebouncingOnClickListener {
    public final ZalvoTorDogListFragment fragment;

    public ZalvoTorDogListClickHandler(ZalvoTorDogListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onButtonClick(v);
    }
}
