/*
 * Maps manufacturer keys to battery-saver answers. It starts with one entry, and
 * BatterySaverAnswer removes an entry whose activity fails to launch.
 */
package app.batterysaver;

import java.util.HashMap;

public abstract class BatterySaverRegistry {

    public static final HashMap byManufacturer = new HashMap<>();

    static {
        byManufacturer.put("xiaomi", new XiaomiBatterySaverAnswer());
    }
}
