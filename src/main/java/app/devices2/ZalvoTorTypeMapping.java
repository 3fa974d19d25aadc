package app.devices2;

import com.application.hunting.map.etrackers.ZalvoTorType;

/**
 * Maps ZalvoTorType ordinals to switch case numbers: PRO is 1, GARMIN is 2, and any other type is
 * 0.
 */
public abstract class ZalvoTorTypeMapping
{
    public static final int[] $SwitchMap$com$application$hunting$map$etrackers$ZalvoTorType = new int[ZalvoTorType.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at runtime leaves only its slot
        // at 0.
        try {
            $SwitchMap$com$application$hunting$map$etrackers$ZalvoTorType[ZalvoTorType.PRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$map$etrackers$ZalvoTorType[ZalvoTorType.GARMIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
