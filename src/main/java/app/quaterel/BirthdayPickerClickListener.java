/*
 * Opens a birthday date picker for the own-dog edit form when the bound view is clicked, reusing a
 * dialog the fragment manager already holds or building a new one. The picker starts at the dog's
 * stored birth date, or at the current time when there is no dog or no date, and the edit fragment
 * becomes the dialog's target.
 */
package app.quaterel;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.util.AppUtils;

import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dialogs.DatePickerDialog;

import org.joda.time.DateTime;

public final class BirthdayPickerClickListener implements View.OnClickListener
{
    public final EditOwnDogFragment fragment;

    public BirthdayPickerClickListener(EditOwnDogFragment editOwnDogFragment)
    {
        this.fragment = editOwnDogFragment;
    }

    public final void onClick(View view)
    {
        String str = EditOwnDogFragment.DATE_PICKER_RESULT_KEY;
        EditOwnDogFragment editOwnDogFragment = this.fragment;
        FragmentManager fragmentManager = editOwnDogFragment.getFragmentManager();
        // Does nothing without a fragment manager, or when its isStateSaved() check is true.
        if(fragmentManager != null && !fragmentManager.isStateSaved())
        {
            AppUtils.hideKeyboardDelayed(editOwnDogFragment.requireActivity());
            String type = EditOwnDogFragment.DATE_PICKER_RESULT_KEY;
            // The result key doubles as the fragment tag, so a picker already added under it is
            // shown again instead of a second one being created.
            DatePickerDialog dialog = (DatePickerDialog) fragmentManager.findFragmentByTag(type);
            if(dialog == null)
            {
                EHDog dog = editOwnDogFragment.presenter.dog;

                DateTime baseDateTime;

                if(dog != null && dog.getDateOfBirth() != null) {
                    // The stored value is scaled by 1000 into the epoch milliseconds that Joda's
                    // DateTime constructor takes; for example 86400 becomes 86400000.
                    long dateTime = dog.getDateOfBirth() * 1000;
                    baseDateTime = new DateTime(dateTime);
                } else {
                    baseDateTime  = new DateTime();
                }
                dialog = DatePickerDialog.newInstance(editOwnDogFragment.localizer.translateResource(R.string.select_dog_birthday), baseDateTime, editOwnDogFragment.getString(R.string.ok_button), editOwnDogFragment.getString(R.string.cancel_button), new DateTime());
            }

            int requestCode = 800001;
            Fragment fragment = editOwnDogFragment;
            dialog.setTargetFragment(fragment, requestCode);
            dialog.show(fragmentManager, type);
        }
    }
}
