/*
 * Converts an EHBorder into a HuntingGroundItem row for the recycler adapters; the ItemBinder side
 * binds nothing.
 */
package m5;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;

import java.util.Objects;

import app.binding.ItemBinder;
import app.binding.ItemSupplier;

import recycler.ItemConverter;

public final class HuntingGroundItemFactory implements ItemConverter<EHBorder>,
        ItemBinder {

    @Override
    public Item convert(EHBorder border) {
        // Each call wraps the border in a new item with no caching, so converting the same border
        // twice yields two separate items.
        return new HuntingGroundItem(border);
    }

    @Override
    public void bind(ItemSupplier supplier) {
        // Always fails: the supplied value cannot be bound here.
        Objects.requireNonNull(supplier.get());
        throw new ClassCastException();
    }
}
