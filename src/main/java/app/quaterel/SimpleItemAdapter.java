/*
 * Shows a list whose items are already SelectionRow objects. createRow returns each item as it is,
 * so an item of any other type throws ClassCastException.
 */
package app.quaterel;

import app.map.events.SelectionListAdapter;
import app.map.events.SelectionListener;
import app.map.events.SelectionRow;

import java.util.List;

public final class SimpleItemAdapter extends SelectionListAdapter
{

    public SimpleItemAdapter(List menuItems, int switches,
                      SelectionListener selectionListener)
    {
        super(menuItems, switches, selectionListener);
    }

    @Override
    public SelectionRow createRow(Object item)
    {
        return (SelectionRow) item;
    }
}
