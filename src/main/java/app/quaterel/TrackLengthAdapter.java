/*
 * Shows track lengths, given as minute counts, as rows of a selection list.
 */
package app.quaterel;

import app.map.events.SelectionListAdapter;
import app.map.events.SelectionListener;
import app.map.events.SelectionRow;

import java.util.List;

public final class TrackLengthAdapter extends SelectionListAdapter
{
    public TrackLengthAdapter(List PRODUCT_ITEMS, int switches, SelectionListener selectionListener)
    {
        super(PRODUCT_ITEMS,switches,selectionListener);
    }

    @Override
    public SelectionRow createRow(Object item)
    {
        Integer iGet = (Integer) item;
        String length;
        // Sixty minutes and above show whole hours by integer division: 90 gives "1 h" and 150
        // gives "2 h", while 45 gives "45 min".
        if(iGet >= 60)
        {
            length = String.format("%d h", iGet / 60);
        }
        else
        {
            length = String.format("%d min", iGet);
        }
        SelectionRow row = new SelectionRow(length);
        return row;
    }
}
