/*
 * Photo entity that adds only a constructor passing a Long id to LongIdHolder.
 */
package dao;

import base.LongIdHolder;

public final class PhotoEntity extends LongIdHolder {
    
    public PhotoEntity(Long id) {
        super(id);
    }
}
