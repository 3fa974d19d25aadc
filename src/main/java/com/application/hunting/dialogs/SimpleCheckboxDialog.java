/*
 * Adds a checkbox to the simple dialog; its label, starting state and visibility are read from the
 * argument bundle after the base class inflates the layout. The checkbox state is added to the
 * base result intent, and the serializable callback base class hands that state to
 * onSaveNeverShowAgainState after either answer. It finds the dialog through the fragment manager
 * by the tag that getDialogTag returns.
 */
package com.application.hunting.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.work.ContextUtils;

import java.io.Serializable;

import app.ui.dialogs.DialogAnswerListener2;

import com.application.hunting.R;

public class SimpleCheckboxDialog extends SimpleDialog {
    /**
     * Built from the canonical class name, giving
     * "com.application.hunting.dialogs.SimpleCheckboxDialog.EXTRA_IS_CHECKED" as the extra key.
     */
    public static final String EXTRA_IS_CHECKED = SimpleCheckboxDialog.class.getCanonicalName() + ".EXTRA_IS_CHECKED";
    private static final String CHECKBOX_TEXT_ARG = "CHECKBOX_TEXT";
    private static final String IS_CHECKED_ARG = "IS_CHECKED";

    public static SimpleCheckboxDialog newInstance(String title, String message, String checkboxText, boolean isCheckedViaDefault,
                                                   String positiveButtonText, String negativeButtonText, CheckboxDialogCallbacksStub callbacks) {
        SimpleCheckboxDialog dialog = new SimpleCheckboxDialog();
        // A margin of -1 keeps the default window background.
        Bundle args = createArgs(title, -1, message, positiveButtonText, negativeButtonText);
        args.putString(CHECKBOX_TEXT_ARG, checkboxText);
        args.putBoolean(IS_CHECKED_ARG, isCheckedViaDefault);
        dialog.setArguments(args);
        // The stub is Serializable, so setCallbacks also puts it into the argument bundle, where
        // getCallbacks can read it back if the field is empty.
        dialog.setCallbacks(callbacks);

        return dialog;
    }

    @Override
    public final int getLayoutId() {
        // The layout must hold a simpleCheckBox view, because both onCreateDialog and isChecked
        // look it up by id.
        return R.layout.dialog_simple_ckeckbox;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base call inflates getLayoutId into rootView, so the checkbox can only be looked up
        // after it returns.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Bundle args = this.getArguments();
        View view = rootView;

        if (args != null && view != null) {
            String checkboxText = args.getString(CHECKBOX_TEXT_ARG);
            boolean isChecked = args.getBoolean(IS_CHECKED_ARG);
            // newInstance never sets this key, so the checkbox is visible unless some other code
            // adds "HIDDEN_CHECKBOX" to the arguments.
            boolean hideCheckbox = args.getBoolean("HIDDEN_CHECKBOX", false);

            CheckBox checkBox = view.findViewById(R.id.simpleCheckBox);
            checkBox.setText(checkboxText);
            checkBox.setChecked(isChecked);
            checkBox.setVisibility(hideCheckbox ? View.GONE : View.VISIBLE);
        }

        return dialog;
    }

    @Override
    public final Intent getResultIntent() {
        Intent intent = super.getResultIntent();
        intent.putExtra(EXTRA_IS_CHECKED, isChecked());
        return intent;
    }

    /**
     * Reads the live checkbox from rootView, so it only works after onCreateDialog has inflated
     * the view.
     */
    public final boolean isChecked() {
        CheckBox checkBox = rootView.findViewById(R.id.simpleCheckBox);
        return checkBox.isChecked();
    }

    /**
     * That class is serializable.
     *
     */

    public static abstract class CheckboxDialogCallbacksStub implements DialogAnswerListener2, Serializable {
        /**
         * Optional; when null, a positive answer only saves the checkbox state.
         */
        private PositiveCallback positiveCallback;

        public CheckboxDialogCallbacksStub() {
            this(null);
        }

        public CheckboxDialogCallbacksStub(PositiveCallback positiveCallback) {
            this.positiveCallback = positiveCallback;
        }

        @Override
        public void onNegativeAnswer(final AlertDialog alertDialog) {
            // A negative answer saves the checkbox state too, so "never show again" applies
            // whichever button is pressed.
            saveNeverShowAgainState(alertDialog);
        }

        public abstract String getDialogTag();

        public abstract void onSaveNeverShowAgainState(boolean isCheckboxChecked);

        @Override
        public void onPositiveAnswer(AlertDialog alertDialog) {
            // The callback runs before the state is saved.
            PositiveCallback positiveCallback = this.positiveCallback;
            if (positiveCallback != null) {
                positiveCallback.onPositiveAnswer();
            }

            saveNeverShowAgainState(alertDialog);
        }

        /**
         * The dialog is found by the tag from getDialogTag, so it must have been shown under that
         * same tag. If either the activity or the fragment cannot be found, nothing is saved.
         */
        public void saveNeverShowAgainState(AlertDialog alertDialog) {
            FragmentActivity activity = ContextUtils.findFragmentActivity(alertDialog.getContext());
            if (activity != null) {
                SimpleCheckboxDialog dialog = (SimpleCheckboxDialog) activity.getSupportFragmentManager().findFragmentByTag(getDialogTag());
                if (dialog != null) {
                    onSaveNeverShowAgainState(dialog.isChecked());
                }
            }
        }
    }
}
