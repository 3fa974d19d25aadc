/*
 * Location entity that adds only a constructor passing a Long id to LongIdHolder.
 */
package dao;

import base.LongIdHolder;

public final class LocationEntity extends LongIdHolder {
    
    public LocationEntity(Long id) {
        super(id);
    }
}
