/*
 * Passes each compound button and its new checked state straight to
 * TracesFragment.onCompoundButtonChecked.
 */
package app.quaterel;

import android.widget.CompoundButton;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

public final class TracesCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    public final TracesFragment fragment;

    public TracesCheckedListener(TracesFragment tracesFragment)
    {
        fragment = tracesFragment;
    }

    /**
     * State changes made in code by setChecked arrive here as well as user taps.
     */
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        fragment.onCompoundButtonChecked(compoundButton, isChecked);
    }
}
