package app.ui.dialogs;

import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

public final class SymbolTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final SymbolDialogFragment fragment;

    public SymbolTypeSelectListener(SymbolDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected item's label is upper-cased with the root locale and stored as
        // SYMBOL_TYPE_ARG, which the save handler reads.
        final Object item = fragment.typeSpinner.getSelectedItem();
        String eventType = item.toString().toUpperCase(Locale.ROOT);
        fragment.getArguments().putString("SYMBOL_TYPE_ARG", eventType);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // intentionally empty
    }
}
