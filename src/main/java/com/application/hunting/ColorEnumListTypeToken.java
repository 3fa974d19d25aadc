package com.application.hunting;

import com.application.hunting.map.ColorEnum;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type token used to deserialize a list of colors from a JSON string with Gson.
 */
   class ColorEnumListTypeToken extends TypeToken<List<ColorEnum>> {
    /**
     * Lets Gson build ColorEnum elements instead of plain strings.
     */
    public ColorEnumListTypeToken() {}
}
