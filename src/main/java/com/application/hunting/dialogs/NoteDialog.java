/*
 * Presents a note editor in an alert dialog, with a live count of characters remaining against the
 * note_max_length resource. onCreateDialog inflates and binds the layout and creates an
 * ActivityLifecycleHandler for the scroll view. onStart replaces the positive button's click
 * handling with NoteSaveClickListener and starts the handler, onStop stops it, and onDestroy
 * unbinds the views and releases it. onTextChanged refreshes the count whenever the note text
 * changes.
 */
package com.application.hunting.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import app.ui.dialogs.BaseDialogFragment;
import app.ui.dialogs.DismissClickListener2;
import app.ui.dialogs.NoOpClickListener2;
import app.ui.dialogs.NoteSaveClickListener;
import lifecycle.ActivityLifecycleHandler;

public class NoteDialog extends BaseDialogFragment {

    @BindView(R.id.scroll_view)
    public ScrollView scrollView;

    @BindView(R.id.noteEditText)
    public EditText noteEditText;

    @BindView(R.id.characters_left_text_view)
    public TextView charactersLeftTextView;

    /**
     * Read once per instance from the application context, so it is available before any view
     * exists.
     */
    public final int maxLength = EasyhuntApp.appContext.getResources().getInteger(R.integer.note_max_length);
    public Unbinder unbinder;
    public ActivityLifecycleHandler lifecycleHandler;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        // the keyboard must neither resize nor pan the dialog
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        unbinder.unbind();

        // The handler is created in onCreateDialog, so this relies on that method having run.
        lifecycleHandler.release();
    }

    @Override
    public final void onStart() {
        super.onStart();

        final AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            // super.onStart() has shown the dialog, so getButton now returns the real button.
            // Setting its listener directly bypasses AlertDialog's automatic dismiss, so
            // NoteSaveClickListener decides whether the dialog closes.
            Button noteButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            noteButton.setOnClickListener(new NoteSaveClickListener(this));
        }

        // Started after the button is wired; onStop is its counterpart.
        lifecycleHandler.start();
    }

    @Override
    public final void onStop() {
        super.onStop();

        lifecycleHandler.stop();
    }

    @OnTextChanged(R.id.noteEditText)
    public void onTextChanged() {
        int actualLength = noteEditText.getText().length();
        // With a maximum of 200 and 150 characters typed, the counter shows 50.
        int charactersLeft = maxLength - actualLength;
        charactersLeftTextView.setText(String.valueOf(charactersLeft));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_note, null);
        rootView = view;

        markOfflineDisabled();

        unbinder = ButterKnife.bind(this, view);

        // Created after binding because it needs the bound scrollView.
        lifecycleHandler = new ActivityLifecycleHandler(requireActivity(), scrollView);

        // reset character count
        int actualLength = noteEditText.getText().length();
        // Same calculation as onTextChanged, done here so the counter is right before any text
        // change fires.
        int charactersLeft = maxLength - actualLength;
        charactersLeftTextView.setText(String.valueOf(charactersLeft));

        // The positive listener given here is superseded in onStart, once the button exists.
        return new AlertDialog.Builder(requireActivity())
                .setView(view)
                .setTitle(R.string.map_context_menu_note)
                .setPositiveButton(R.string.send_button, new NoOpClickListener2())
                .setNegativeButton(R.string.cancel_button, new DismissClickListener2())
                .create();
    }
}
