/*
 * Hands debounced clicks on the turn-off-after form to TurnOffAppAfterFragment.onButtonClick,
 * which tells the buttons apart by view.
 */
package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TurnOffAppAfterFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class TurnOffAppAfterClickHandler extends DebouncingOnClickListener {
    public final TurnOffAppAfterFragment fragment;

    public TurnOffAppAfterClickHandler(TurnOffAppAfterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onButtonClick(v);
    }
}
