/*
 * Forwards every checked-state change of a compound button to
 * TracesFragment.onCompoundButtonChecked.
 */
package app.quaterel;

import android.widget.CompoundButton;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

public final class TracesToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final TracesFragment fragment;

    public TracesToggleListener(TracesFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Nothing is filtered, so setChecked calls made in code reach the fragment too.
     */
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        fragment.onCompoundButtonChecked(compoundButton, isChecked);
    }
}
