/*
 * Stores the chosen spinner entry as the gender value in the own-dog fragment's form state.
 */
package app.quaterel;

import android.view.View;
import android.widget.AdapterView;

import com.application.hunting.ui.map.menu_forms.OwnDogHelper$GenderType;

public final class GenderSpinnerListener implements AdapterView.OnItemSelectedListener
{
    public final EditOwnDogFragment fragment;

    public GenderSpinnerListener(EditOwnDogFragment editOwnDogFragment)
    {
        fragment = editOwnDogFragment;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j)
    {
        // Position indexes GenderType.values(), so entries must follow the enum's declaration
        // order; position 1 stores the second constant's value, and a position past the last
        // constant throws ArrayIndexOutOfBoundsException.
        fragment.formState.setGender(OwnDogHelper$GenderType.values()[i].getValue());
    }

    public final void onNothingSelected(AdapterView<?> adapterView)
    {
    }
}
