/*
 * Orders teams so that real premium teams come first, then by case-insensitive name within each
 * group.
 */
package com.application.hunting.utils;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import java.util.Comparator;

public final class TeamPremiumNameComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        UsernameAndPasswordLogin$Response.Team t1 = (UsernameAndPasswordLogin$Response.Team)o1;
        UsernameAndPasswordLogin$Response.Team t2 = (UsernameAndPasswordLogin$Response.Team)o2;
        // A prefix of 0 for real premium teams and 1 for the rest decides the group, so "0Wolves"
        // sorts before "1Alpha".
        String name1 = (!t1.isRealPremiumTeam() ? 1 : 0) + t1.getName();
        String name2 = (!t2.isRealPremiumTeam() ? 1 : 0) + t2.getName();
        return name1.compareToIgnoreCase(name2);
    }
}
