/*
 * Dog entity that adds only a constructor passing a Long id to LongIdHolder.
 */
package dao;

import base.LongIdHolder;

public final class DogEntity extends LongIdHolder {
    
    public DogEntity(Long id) {
        super(id);
    }
}
