/*
 * Routes clicks on the hunting report form's fields to their pickers. The two date fields open a
 * DatePickerDialog for the matching DateInputField. The intended-game button opens a searchable
 * animal picker, and AnimalSelectListener adds the chosen animal. The hunt type button clears the
 * typed text and opens the hunt type spinner. Clicks on any other id do nothing.
 */
package app.velvodex.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ui.util.AppUtils;
import com.application.hunting.R;
import com.application.hunting.dialogs.DatePickerDialog;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.team.calendar.enums.DateInputField;
import com.application.hunting.utils.DateFormatUtils;

import org.joda.time.DateTime;

public final class ReportFieldClickListener implements View.OnClickListener {
    public final HuntingReportCreateFragment fragment;
    
    public ReportFieldClickListener(HuntingReportCreateFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View it) {
        HuntingReportCreateFragment fragment = this.fragment;
        switch (it.getId()) {
            case R.id.end_date_edit_text:
            case R.id.start_date_edit_text:
                {
                    // Null for an id with no date field, and then no picker opens.
                    DateInputField field = DateInputField.fromInputFieldId(it.getId());
                    if (it instanceof TextView && field != null) {
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        String tag = DatePickerDialog.TAG;
                        // The tag includes the field name, so the start picker and the end picker
                        // are tracked apart. For example, the tags end in ":START" and ":END".
                        String dialogTag = "com.application.hunting.dialogs.e:EditHuntingReport:" + field.name();
                        // No dialog is shown when the fragment has no manager, or after the
                        // manager has saved its state, when a fragment transaction would fail.
                        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                            AppUtils.hideKeyboardFromActivity(fragment.requireActivity());
                            // A dialog already registered under this tag is shown again instead of
                            // creating a second one.
                            DatePickerDialog dialog = (DatePickerDialog) fragmentManager.findFragmentByTag(dialogTag);
                            if (dialog == null) {
                                // The field's current text is parsed as a UTC date-time and
                                // becomes the picker's initial value.
                                DateTime time = DateFormatUtils.parseUtcDateTime(((TextView) it).getText()
                                        .toString());
                                // For example, a label "Start:" gives the title "Start", and a
                                // title with no colon is used as it is.
                                int titleResId = field.getTitleResId();
                                String title = fragment.dialogHelper.translateResource(titleResId);
                                // The field label ends with a colon that the dialog title should not show.
                                dialog = DatePickerDialog.newInstance(title != null && title.endsWith(":")
                                        ? title.substring(0, title.length() - 1) : title, time,
                                        fragment.getString(R.string.ok_button), fragment.getString(R.string.cancel_button), null);
                            }
                            // The request code tells the fragment which date field a returned date
                            // belongs to.
                            dialog.setTargetFragment(fragment, field.getRequestCode());
                            dialog.show(fragmentManager, dialogTag);
                        }
                    }
                    break;
                }
            case R.id.hunt_intended_button:
                {
                    // The chosen animal is handled by AnimalSelectListener, which skips animals
                    // already selected.
                    EHSpinnerWithSearchingDialog dialog =
                            new EHSpinnerWithSearchingDialog(new AnimalSelectListener(fragment));
                    dialog.spinnerType = EHSpinnerWithSearchingDialog.SpinnerType.GAME;
                    // Shown through the activity's fragment manager, with the dialog class name as
                    // tag.
                    dialog.show(fragment.requireActivity().getSupportFragmentManager(), "com.application.hunting.dialogs.EHSpinnerWithSearchingDialog");
                    break;
                }
            case R.id.hunt_type_button:
                {
                    // Clearing the typed hunt type lets the spinner's choice take its place.
                    fragment.huntTypeEditText.getText().clear();
                    // 0 is View.VISIBLE. The spinner must be visible before performClick opens it.
                    fragment.huntTypeSpinner.setVisibility(0);
                    fragment.huntTypeSpinner.performClick();
                    break;
                }
            default:
                break;
        }
        
    }
}
