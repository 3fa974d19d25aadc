package app.ui.dialogs;

import com.application.hunting.map.etrackers.ZalvoTorType;

// synthetic
public abstract class ZalvoTorTypeSwitchMap {
  /**
   * Maps each ZalvoTorType ordinal to a case number. Any unlisted constant stays 0 and matches no
   * case.
   */
  public static final int[] $SwitchMap$com$application$hunting$map$etrackers$ZalvoTorType;

  static {
    $SwitchMap$com$application$hunting$map$etrackers$ZalvoTorType = new int[ZalvoTorType.values().length];
    try {
      $SwitchMap$com$application$hunting$map$etrackers$ZalvoTorType[ZalvoTorType.PRO.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$application$hunting$map$etrackers$ZalvoTorType[ZalvoTorType.GARMIN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
