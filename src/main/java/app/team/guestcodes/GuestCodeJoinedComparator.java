/*
 * Sorts joined-member items by their first text field, ignoring case, so "anna" comes before
 * "Bob".
 */
package app.team.guestcodes;

import com.application.hunting.team.guest_codes.adapters.GuestCodeJoinedItem;

import java.util.Comparator;

public class GuestCodeJoinedComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        GuestCodeJoinedItem item1 = (GuestCodeJoinedItem) object1;
        GuestCodeJoinedItem item2 = (GuestCodeJoinedItem) object2;

        return item1.getField1Text().compareToIgnoreCase(item2.getField1Text());
    }
}
