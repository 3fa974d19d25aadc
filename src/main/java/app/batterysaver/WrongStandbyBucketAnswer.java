/*
 * Handles the standby-bucket warning dialog. Only the positive answer is overridden, and it saves
 * the checkbox state under this dialog's own preference key. The negative answer falls to the
 * inherited adapter method.
 */
package app.batterysaver;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialogs.DialogAnswerAdapter;
import com.application.hunting.AppPreferences;
import com.application.hunting.PreferenceWriter;
import com.application.hunting.dialogs.SimpleCheckboxDialog;

public final class WrongStandbyBucketAnswer extends DialogAnswerAdapter {

    public final SimpleCheckboxDialog dialog;

    public WrongStandbyBucketAnswer(SimpleCheckboxDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositiveAnswer(AlertDialog answerDialog) {
        // get answer
        ///////////////////////////
        final boolean neverShow = dialog.isChecked();

        // store answer
        ///////////////////////////
        PreferenceWriter.putBoolean2(
                AppPreferences.prefs,
                "wrongAppStandbyBucketNeverShowAgainPref",
                neverShow
        );
    }
}
