package app.ui.dialogs;

import android.net.Uri;
import android.view.View;

import app.database.HuntingDb;
import app.media.PhotoCaptureHelper;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.dao.EHSymbolDao;
import com.application.hunting.events.map.SymbolEvent$EventType;
import com.application.hunting.events.map.SymbolEvent;
import com.application.hunting.utils.NoNetworkDialogHelper;

/**
 * Click listener for the positive button of the symbol dialog.
 * In edit mode (EDIT_MODE_ARG == true) it validates network connectivity, builds an EHSymbol
 * entity and a SymbolEvent, populates it from form fields, and posts it to the event bus.
 *
 * If the dialog is not in edit mode, it switches to edit mode instead (no save action).
 *
 * Updates type, name, description, coordinates, photo file, and photo deletion flag
 * based on current form state and arguments.
 */
public final class SymbolSaveClickListener implements View.OnClickListener {
    public final SymbolDialogShowListener listener;

    public SymbolSaveClickListener(SymbolDialogShowListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        final SymbolDialogFragment fragment = listener.fragment;
        // temporary entity to save symbol data from UI
        EHSymbol updateSymbol = null;
        // updating request
        SymbolEvent symbolEvent = null;
        // if dialog is in editing mode - save was clicked
        if (fragment.isEditMode()) {
            // Only saving needs the network; switching into edit mode in the else branch works
            // offline.
            if (!fragment.isOnline()) {
                NoNetworkDialogHelper.showNoNetworkDialog(fragment.getParentFragmentManager());
                return;
            }

            // prepare entity for update/create event
            if (fragment.getEventType() == SymbolEvent$EventType.CREATE_INPUT) {
                // Any event type other than CREATE_INPUT or UPDATE_INPUT leaves both values null,
                // so nothing is posted.
                updateSymbol = new EHSymbol();
                symbolEvent = new SymbolEvent(SymbolEvent$EventType.CREATE);
            } else if (fragment.getEventType() == SymbolEvent$EventType.UPDATE_INPUT) {
                // If the query gives null for this ID, the update block below is skipped and
                // nothing is posted.
                final Long symbolId = fragment.getArguments().getLong("SYMBOL_ID_ARG");
                // getting entity by ID from database
                updateSymbol =
                        HuntingDb.openSession()
                                .getEHSymbolDao().queryBuilder()
                                .where(EHSymbolDao.Properties.Id.eq(symbolId))
                                .unique();
                symbolEvent = new SymbolEvent(SymbolEvent$EventType.UPDATE);
            }

            // if we have an entity and update request - proceed to update with data from UI
            if (updateSymbol != null && symbolEvent != null) {
                // Type and coordinates come from the fragment arguments, not the form; only name
                // and description come from the edit fields.
                updateSymbol.setType(fragment.getArguments().getString("SYMBOL_TYPE_ARG"));
                updateSymbol.setName(fragment.nameEdit.getText().toString());
                updateSymbol.setDescription(fragment.descriptionEdit.getText().toString());
                updateSymbol.setLatitude(fragment.getArguments().getDouble("SYMBOL_LATITUDE_ARG"));
                updateSymbol.setLongitude(fragment.getArguments().getDouble("SYMBOL_LONGITUDE_ARG"));

                // updating upload request with latest UI data and photo changes
                symbolEvent.symbol = updateSymbol;
                // PhotoDeleteConfirm sets this URI argument to null, so a deleted photo sends no
                // new file.
                symbolEvent.file =
                        PhotoCaptureHelper.uriToFile(
                                (Uri) fragment.getArguments().getParcelable(
                                        "SYMBOL_NEW_PHOTO_URI_ARG"
                                )
                        );
                // The delete-photo flag is carried in symbolEvent.imageChanged.
                symbolEvent.imageChanged =
                        fragment.getArguments().getBoolean("SYMBOL_DELETE_PHOTO_ARG");
                // emit data with event bus api for model to catch
                EasyhuntApp.eventBus.post(symbolEvent);
            }
            // if dialog is in non-editing mode - switch it to editing
        } else {
            // The flag is written before the two UI updates, so both are driven by isEditMode()
            // after the change. This click saves nothing.
            fragment.getArguments().putBoolean("EDIT_MODE_ARG", true);
            // notify UI that it may update itself (enable fields, change button style / text)
            fragment.setFieldsVisible(fragment.isEditMode());
            // ensure correct button state
            SymbolDialogFragment.updateConfirmButton(fragment, fragment.isEditMode());
        }
    }
}
