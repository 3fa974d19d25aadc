/*
 * Mutable holder for one stand record, null until a caller sets it.
 */
package com.application.hunting.events.map;

import com.application.hunting.dao.EHStand;

public final class MapStandHolder {

    public EHStand stand;
}
