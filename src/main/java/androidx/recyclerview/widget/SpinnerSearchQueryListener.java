package androidx.recyclerview.widget;

import androidx.appcompat.widget.SearchView;

import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;

/**
 * Search field listener of the searchable spinner dialog: the list is filtered while typing.
 */
public final class SpinnerSearchQueryListener implements SearchView.OnQueryTextListener {

    public final EHSpinnerWithSearchingDialog dialog;

    public SpinnerSearchQueryListener(EHSpinnerWithSearchingDialog dialog) {
        this.dialog = dialog;
    }

    /** Submitting is left to the search view; filtering already happened while typing. */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        dialog.filterItems(newText);
        return true;
    }
}
