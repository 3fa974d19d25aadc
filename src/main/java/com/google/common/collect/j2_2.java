package com.google.common.collect;

import java.lang.reflect.Field;

/**
 * Access to one declared field for restoring serialized state: the field is made accessible when
 * the holder is created.
 */
public final class j2_2 {

    public final Field field;

    public j2_2(Field field) {
        this.field = field;
        field.setAccessible(true);
    }
}
