/*
 * Base for converters holding one Gson instance and the runtime Type they read and write.
 */
package com.application.hunting.database.ehroom.type_converters;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public abstract class GsonTypeConverter {

    public final Gson gson = new Gson();
    public final Type type;

    public GsonTypeConverter(Type type) {
        this.type = type;
    }
}
