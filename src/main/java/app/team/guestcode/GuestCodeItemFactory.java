/*
 * Converts one EHGuestCode into a GuestCodeItem; any other input type fails the cast with
 * ClassCastException.
 */
package app.team.guestcode;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.team.guest_codes.adapters.GuestCodeItem;

import recycler.ItemConverter;

public final class GuestCodeItemFactory implements ItemConverter {
    @Override
    public Item convert(Object o1) {
        return new GuestCodeItem(((EHGuestCode) o1));
    }
}
