/*
 * Wraps an EHGuestCodeJoined in a GuestCodeJoinedItem for the list; passing any other object type
 * throws ClassCastException at the cast.
 */
package app.team.guestcode;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.dao.EHGuestCodeJoined;
import com.application.hunting.team.guest_codes.adapters.GuestCodeJoinedItem;

import recycler.ItemConverter;

public final class GuestCodeJoinedItemFactory implements ItemConverter {
    @Override
    public Item convert(Object o1) {
        return new GuestCodeJoinedItem(((EHGuestCodeJoined) o1));
    }
}
