package app.ui.dialogs;

import android.widget.RadioGroup;

import com.application.hunting.R;

/**
 * Sets the checked change listener for the radio buttons container
 * in order to handles the behaviour when one of the stand types is selected
 */
public final class StandTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final StandEditDialog fragment;

    public StandTypeCheckedListener(final StandEditDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int optionId) {

        // Any option other than the ground button maps to tower.
        final String type = fragment.getString(optionId == R.id.groundRadioButton ? R.string.stand_type_ground : R.string.stand_type_tower);
        // Written into the arguments so that later reads of the stand type see the new choice.
        fragment.getArguments().putString(fragment.appContext.getString(R.string.stand_arguments_type), type);
        // The placeholder depends on the type, so it is refreshed only when no photo replaces it.
        if (!fragment.hasImage()) {
            fragment.refreshImagePreview();
        }

    }
}
