/*
 * Turns a stored guest code into a list row with two text fields and one button. Field one shows
 * the code, field two shows the end date formatted for display, and the button shows the number of
 * people who joined, with a group icon. The static helper converts whole lists through a factory.
 */
package com.application.hunting.team.guest_codes.adapters;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.utils.DateFormatUtils;

import app.team.guestcode.GuestCodeItemFactory;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class GuestCodeItem extends TextFieldsButtonsItem {

    public GuestCodeItem(EHGuestCode guestCode) {
        super();

        setItemId(guestCode.getId());
        // A missing joined list counts as zero, so the button reads "0" instead of failing.
        int joined = guestCode.getJoined() != null ? guestCode.getJoined().size() : 0;
        // The end date is stored in seconds since the epoch (UTC)
        Long endDate = guestCode.getEndDate();
        DateTime endDateTime = endDate != null ? new DateTime(endDate * 1000L, DateTimeZone.UTC) : null;
        DateTimeZone localZone = DateFormatUtils.getSystemTimeZone();
        // The UTC wall-clock reading is kept and reattached to the system zone, so the clock time
        // shown equals the UTC clock time. For example, an end of 1000 seconds is 00:16:40 UTC and
        // is shown as 00:16:40 local in any zone. A null end date stays null all the way to the
        // formatter.
        DateTime localEndDateTime = endDateTime != null
                ? endDateTime.withZone(DateTimeZone.UTC).toLocalDateTime().toDateTime(localZone)
                : null;
        setField1Text(guestCode.getCode())
                .setField2Text(DateFormatUtils.formatLocalizedDateTime(localEndDateTime))
                .setButton1Text(Integer.toString(joined))
                .setButton1DrawableId(R.drawable.group_white);
    }

    public static List<GuestCodeItem> getListFrom(List<EHGuestCode> ehGuestCodes) {
        return Item.getListFrom(ehGuestCodes, new GuestCodeItemFactory());
    }
}
