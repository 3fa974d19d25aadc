/*
 * Sighting entity that adds only a constructor passing a Long id to LongIdHolder.
 */
package dao;

import base.LongIdHolder;

public final class SightingEntity extends LongIdHolder {
    public SightingEntity(Long id) {
        super(id);
    }
}
