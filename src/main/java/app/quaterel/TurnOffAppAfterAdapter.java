/*
 * Builds the rows of the turn-off-after list. Each item is an hour count, shown through
 * MapTextFormatter.formatHours with a translated hours abbreviation.
 */
package app.quaterel;

import com.application.hunting.R;
import com.application.hunting.ui.map.menu_forms.TurnOffAppAfterFragment;

import java.util.ArrayList;

import app.map.events.SelectionListAdapter;
import app.map.events.SelectionRow;
import app.network.callbacks.CallbackAdapter;

public final class TurnOffAppAfterAdapter extends SelectionListAdapter {
    public final TurnOffAppAfterFragment fragment;
    /**
     * Cached translation; null means it has not been looked up yet.
     */
    public String hoursAbbreviation = null;

    public TurnOffAppAfterAdapter(TurnOffAppAfterFragment fragment, ArrayList hours, int selectedPosition, CallbackAdapter callback) {
        super(new ArrayList(), selectedPosition, callback);
        this.fragment = fragment;
        // The rows are made once the fragment is set: createRow reads it.
        setObjects(hours);
    }

    @Override
    public final SelectionRow createRow(Object item) {
        // Items must be Integer; unboxing a null item throws NullPointerException.
        int hours = (Integer) item;
        String units;
        units = this.hoursAbbreviation;
        // The first row built looks up the abbreviation through the fragment's dialogHelper and
        // every later row reuses it, so a language change after that does not reach this adapter.
        if (units == null) {
            units = this.fragment.dialogHelper.translateResource(R.string.text_hours_abbreviation);
            this.hoursAbbreviation = units;
        }

        return new SelectionRow(androidx.recyclerview.widget.MapTextFormatter.formatHours(hours, this.hoursAbbreviation));
    }
}
