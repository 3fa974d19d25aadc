/*
 * Delivers each checked-state change of a map settings compound button to onCompoundButtonChecked
 * on the fragment, with the button and its new boolean state.
 */
package app.quaterel;

import android.widget.CompoundButton;

import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;

public final class MapSettingsOptionListener implements CompoundButton.OnCheckedChangeListener {
    public final MapSettingsFragment fragment;

    public MapSettingsOptionListener(MapSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.onCompoundButtonChecked(button, isChecked);
    }
}
