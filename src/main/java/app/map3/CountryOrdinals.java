/*
 * Maps each Country constant's ordinal to a fixed case number for switch statements: SWEDEN 1,
 * DENMARK 2, NORWAY 3, FINLAND 4. Slots for any other constant stay 0.
 */
package app.map3;

import com.application.hunting.map.enums.Country;

// Switch table for Country.
public abstract class CountryOrdinals {
    public static final int[] $SwitchMap$com$application$hunting$map$enums$Country = new int[Country.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0.
        try {
            $SwitchMap$com$application$hunting$map$enums$Country[Country.SWEDEN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$application$hunting$map$enums$Country[Country.DENMARK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$application$hunting$map$enums$Country[Country.NORWAY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$application$hunting$map$enums$Country[Country.FINLAND.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
