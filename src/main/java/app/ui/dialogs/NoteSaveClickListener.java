package app.ui.dialogs;

import android.view.View;

import app.errors2.OfflineErrorEvent;
import app.text.StringUtils;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dialogs.NoteDialog;
import com.application.hunting.utils.NoNetworkDialogHelper;
import com.mapbox.geojson.Point;

/**
 * Click listener for the Save button in NoteDialog.
 * Validates the note content is not empty, collects latitude and longitude from the dialog arguments,
 * creates a NoteData object, and posts it to the event bus.
 * Shows a no-network warning if offline or posts an error event if note text is empty.
 */
public final class NoteSaveClickListener implements View.OnClickListener {
    public final NoteDialog dialog;

    public NoteSaveClickListener(NoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The offline check runs first, so no empty-note error is shown while offline.
        if (!dialog.isOnline()) {
            NoNetworkDialogHelper.showNoNetworkDialog(dialog.getParentFragmentManager());
            return;
        }

        final String noteText = dialog.noteEditText.getText().toString();
        // Blank text posts an error event and returns before dismiss() runs.
        if (StringUtils.isBlank(noteText)) {
            EasyhuntApp.eventBus.post(
                    new OfflineErrorEvent(
                            EasyhuntApp.appContext
                                    .getString(R.string.dialog_note_error_title),
                            EasyhuntApp.appContext
                                    .getString(
                                            R.string
                                                    .dialog_note_error_empty_note_message
                                    )
                    )
            );
            return;
        }

        // Both coordinate args must exist. Without them no NoteData is posted, but dismiss()
        // still runs below. Point.fromLngLat takes longitude first.
        if (dialog.getArgs().containsKey("LONGITUDE_ARG") &&
                dialog.getArgs().containsKey("LATITUDE_ARG")) {

            final Point point = Point.fromLngLat(
                    dialog.getArgs().getDouble("LONGITUDE_ARG"),
                    dialog.getArgs().getDouble("LATITUDE_ARG")
            );
            final NoteData note = new NoteData();
            note.location = point;
            note.text = noteText;
            EasyhuntApp.eventBus.post(note);
        }

        dialog.dismiss();
    }
}
