/*
 * Mixes color helpers with small coroutine and hashing helpers. The color side formats ints as
 * hex, looks up named colors through ColorEnum, and keeps a lazy cache mapping stand icon color
 * names to resolved color ints. isSentinel and asSegment tell kotlinx's CLOSED marker apart from a
 * real Segment. hashOf spreads an object's hashCode for use by DrawableUtils.findEntryIndex.
 */
package com.application.hunting.utils;

import android.content.Context;

import com.application.hunting.R;
import com.application.hunting.map.ColorEnum;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.Segment;

public abstract class ColorUtils {
    /**
     * Maps color names to resolved color ints, not resource ids. It stays null until the first
     * getColorByName call.
     */
    public static HashMap colorResIdMap;

    public static String toHexColor(int color) {
        // "%08X" always gives eight hex digits including alpha, and substring(2) drops the alpha.
        // For example, 0xFF3366CC gives "FF3366CC", which becomes "#3366CC".
        return "#" + String.format("%08X", color).substring(2);
    }

    public static String getColorHexByName(String colorName) {
        return "#" + ColorEnum.fromColorName(colorName).getColorHex();
    }

    /**
     * Any non-sentinel object is cast directly, so a value of another type throws
     * ClassCastException.
     */
    public static final Segment asSegment(Object obj)  {
        if(isSentinel(obj)) {
            throw new IllegalStateException("Does not contain segment");
        } else {
            return (Segment) obj;
        }
    }

    public static int getColorByName(Context context, String color) {
        // The cache is filled once, using colors resolved through the first context passed in.
        // Unknown names fall back to black on every call.
        if (colorResIdMap == null) {
            colorResIdMap = new HashMap();
            HashMap colorNameResIdMap = new HashMap();
            colorNameResIdMap.put("black", R.color.stand_icon_color_black);
            colorNameResIdMap.put("blue", R.color.stand_icon_color_blue);
            colorNameResIdMap.put("green", R.color.stand_icon_color_green);
            colorNameResIdMap.put("red", R.color.stand_icon_color_red);
            colorNameResIdMap.put("yellow", R.color.stand_icon_color_yellow);

            for (Object mapEntry : colorNameResIdMap.entrySet()) {
                Map.Entry entry = (Map.Entry) mapEntry;
                colorResIdMap.put(entry.getKey(), context.getColor((int) entry.getValue()));
            }
        }

        Integer resId = (Integer) colorResIdMap.get(color);
        if (resId == null) {
            resId = context.getColor(R.color.stand_icon_color_black);
        }

        return resId;
    }

    public static final boolean isSentinel(Object obj) {
        // The sentinel is kotlinx.coroutines' CLOSED symbol of its concurrent linked lists, whose
        // field is private, so it is recognised by its name.
        return obj instanceof Symbol && "CLOSED".equals(((Symbol) obj).symbol);
    }

    public static int hashOf(Object obj) {
        // Null hashes as 0 before mixing, so a null key gets a fixed table slot.
        return mixHashBits(obj == null ? 0 : obj.hashCode());
    }

    /**
     * Multiplies, rotates left by 15 and multiplies again, keeping the low 32 bits, so high-bit
     * differences reach the low bits used as a table index.
     */
    public static int mixHashBits(int x){
        // Murmur3 mixing constants
        return (int) (Integer.rotateLeft((int) (x * -862048943L), 15) * 461845907L);
    }
}
