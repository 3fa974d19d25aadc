/*
 * Maps MapType ordinals to case numbers: EMAP 1, SATELLITE 2, ROAD 3. Any other constant, such as
 * TERRAIN, keeps slot 0.
 */
package app.map3;

import com.application.hunting.map.MapType;

// Switch table for MapType.
public abstract class MapTypeOrdinals {
    public static final int[] $SwitchMap$com$application$hunting$map$MapType = new int[MapType.values().length];

    static {
        // A constant absent at run time raises NoSuchFieldError, which is swallowed so the
        // remaining slots still fill.
        try {
            $SwitchMap$com$application$hunting$map$MapType[MapType.EMAP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$application$hunting$map$MapType[MapType.SATELLITE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$application$hunting$map$MapType[MapType.ROAD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
