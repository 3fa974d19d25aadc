/*
 * Saves which stand colors are hidden whenever one of MapSettingsFragment's color switches
 * changes. Each change rebuilds the whole list from every switch's current state, not just from
 * the toggled button. It stores the list as JSON under hiddenStandsColorsPref and marks the
 * settings as changed.
 */
package app.quaterel;

import android.widget.CompoundButton;

import com.application.hunting.AppPreferences;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;

import java.util.ArrayList;
import java.util.Map;

public final class StandsColorsCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final MapSettingsFragment mapSettingsFragment;

    public StandsColorsCheckListener(MapSettingsFragment mapSettingsFragment)
    {
        this.mapSettingsFragment = mapSettingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean on)
    {
        // Changes made while uiReady is false are neither saved nor flagged.
        if(mapSettingsFragment.uiReady)
        {
            ArrayList<ColorEnum> disabledColors = new ArrayList<>();
            for(Object item : mapSettingsFragment.standColorSwitches.entrySet())
            {
                Map.Entry entry = (Map.Entry) item;
                CompoundButton aSwitch = (CompoundButton) entry.getValue();
                // An unchecked switch means a hidden color; with every switch on, an empty list is
                // still written.
                if(!aSwitch.isChecked())
                {
                    disabledColors.add((ColorEnum) entry.getKey());
                }
            }
            AppPreferences.putJsonPref(disabledColors, "hiddenStandsColorsPref");
            mapSettingsFragment.settingsChanged = true;
        }
    }
}
