/*
 * Orders teams alphabetically by name, ignoring case, so "alpha" sorts before "Beta".
 */
package com.application.hunting.utils;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import java.util.Comparator;

public final class TeamNameComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        UsernameAndPasswordLogin$Response.Team t1 = (UsernameAndPasswordLogin$Response.Team)o1;
        UsernameAndPasswordLogin$Response.Team t2 = (UsernameAndPasswordLogin$Response.Team)o2;
        String name1 = t1.getName();
        String name2 =  t2.getName();
        // Both arguments must be teams with non-null names. Otherwise the cast or
        // compareToIgnoreCase throws.
        return name1.compareToIgnoreCase(name2);
    }
}
