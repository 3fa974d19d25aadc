package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;

import click.OnClickListenerBase;

/**
 * Forwards every click to the map settings fragment, passing the clicked view along.
 */
public final class MapSettingsClickListener extends OnClickListenerBase
{
    public final MapSettingsFragment mapSettingsFragment;

    public MapSettingsClickListener(MapSettingsFragment mapSettingsFragment)
    {
        this.mapSettingsFragment = mapSettingsFragment;
    }

    @Override
    public void handleClick(final View v)
    {
        mapSettingsFragment.onClick(v);
    }

}
