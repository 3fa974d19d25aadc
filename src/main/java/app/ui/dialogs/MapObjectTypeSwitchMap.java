/*
 * Maps each MapObjectType ordinal to a fixed case number, from GROUND as 1 through LABEL as 5, for
 * switch statements over that enum. Every other constant keeps the default 0, which matches no
 * case.
 */
package app.ui.dialogs;

import com.application.hunting.map.MapObjectType;

// synthetic
public abstract class MapObjectTypeSwitchMap {
  public static final int[] $SwitchMap$com$application$hunting$map$MapObjectType;

  static {
    $SwitchMap$com$application$hunting$map$MapObjectType = new int[MapObjectType
        .values().length];
    // Each store is guarded on its own. A constant missing from the enum at run time throws
    // NoSuchFieldError, leaves its slot at 0 and does not stop the remaining entries.
    try {
      $SwitchMap$com$application$hunting$map$MapObjectType[MapObjectType
          .GROUND.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$application$hunting$map$MapObjectType[MapObjectType
          .STAND.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$application$hunting$map$MapObjectType[MapObjectType
          .USER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$application$hunting$map$MapObjectType[MapObjectType
          .DOG.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$application$hunting$map$MapObjectType[MapObjectType
          .LABEL.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
  }
}
