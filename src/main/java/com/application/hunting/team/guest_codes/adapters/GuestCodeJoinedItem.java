/*
 * Wraps a person who joined through a guest code as a list row keyed by their id, whose only text
 * is their full name. The static helper converts a whole list through a factory.
 */
package com.application.hunting.team.guest_codes.adapters;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;
import com.application.hunting.dao.EHGuestCodeJoined;

import app.team.guestcode.GuestCodeJoinedItemFactory;

import java.util.List;

public class GuestCodeJoinedItem extends TextFieldsButtonsItem {

    public GuestCodeJoinedItem(EHGuestCodeJoined joined) {
        super();

        // No button text or icon is set, so field one carries all of the row's content.
        setItemId(joined.getId());
        setField1Text(joined.getFullName());
    }

    public static List<GuestCodeJoinedItem> getListFrom(List<EHGuestCodeJoined> ehGuestCodesJoined) {
        return Item.getListFrom(ehGuestCodesJoined, new GuestCodeJoinedItemFactory());
    }
}
