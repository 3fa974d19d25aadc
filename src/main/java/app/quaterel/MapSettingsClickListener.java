/*
 * Sends clicks on its views to MapSettingsFragment.onClick. As a butterknife
 * DebouncingOnClickListener it ignores a click that arrives too soon after the previous one.
 */
package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class MapSettingsClickListener extends DebouncingOnClickListener
{
    public final MapSettingsFragment mapSettingsFragment;

    public MapSettingsClickListener(MapSettingsFragment mapSettingsFragment)
    {
        this.mapSettingsFragment = mapSettingsFragment;
    }

    @Override
    public void doClick(final View v)
    {
        mapSettingsFragment.onClick(v);
    }

}
