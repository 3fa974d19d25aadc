package app.adapters;

import android.view.MenuItem;

import app.map.events.MenuSelectionAdapter;
import app.map.events.SelectionListener;

/**
 * Row clicks of a popup menu list: the clicked row's menu item goes to the adapter's menu
 * listener, whether or not the row was already selected.
 */
public final class AdapterClickHandler implements SelectionListener {

    public final MenuSelectionAdapter adapter;

    public AdapterClickHandler(MenuSelectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(int position) {
        if (adapter.helper != null) {
            adapter.helper.onMenuItemClick((MenuItem) adapter.items.get(position));
        }
    }

    @Override
    public void onItemReselected(int position) {
        onItemSelected(position);
    }
}
