/*
 * Passes each compound button and its new checked state to TracesFragment.onCompoundButtonChecked.
 */
package app.quaterel;

import android.widget.CompoundButton;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

public final class TracesSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    public final TracesFragment fragment;

    public TracesSwitchListener(TracesFragment tracesFragment)
    {
        this.fragment = tracesFragment;
    }

    /**
     * State changes made in code by setChecked also arrive here, not just user taps.
     */
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        fragment.onCompoundButtonChecked(compoundButton, isChecked);
    }
}
