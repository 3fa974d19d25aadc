/*
 * Orders guest codes by end date ascending, putting codes without an end date first; two missing
 * end dates compare as equal.
 */
package app.team.guestcodes;

import com.application.hunting.dao.EHGuestCode;

import java.util.Comparator;

public class GuestCodeEndDateComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        EHGuestCode item1 = (EHGuestCode) object1;
        EHGuestCode item2 = (EHGuestCode) object2;

        if (item1.getEndDate() == null) {
            return item2.getEndDate() == null ? 0 : -1;
        }

        if (item2.getEndDate() == null) {
            return 1;
        }

        return item1.getEndDate().compareTo(item2.getEndDate());
    }
}
