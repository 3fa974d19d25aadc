/*
 * Orders feed users in ascending order of getUpdated, using that value's own compareTo.
 */
package com.application.hunting.fragments.feed;

import com.application.hunting.dao.EHFeedUser;

import java.util.Comparator;

public final class UpdatedDateComparator implements Comparator<EHFeedUser> {
    @Override
    public int compare(EHFeedUser o1, EHFeedUser o2) {
        return o1.getUpdated().compareTo(o2.getUpdated());
    }
}
