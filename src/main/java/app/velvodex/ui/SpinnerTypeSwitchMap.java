/*
 * Maps each SpinnerType constant to a case number (DOG 1, GAME 2, USER 3, STAND 4) so a switch can
 * branch on ints looked up by ordinal. Constants not listed keep 0. Each assignment catches
 * NoSuchFieldError, so a constant missing at run time leaves its slot at 0 instead of failing
 * class setup.
 */
package app.velvodex.ui;

import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;

public abstract class SpinnerTypeSwitchMap {

    public static final int[] $SwitchMap$com$application$hunting$dialogs$EHSpinnerWithSearchingDialog$SpinnerType = new int[EHSpinnerWithSearchingDialog.SpinnerType.values().length];

    static {
        try {
            $SwitchMap$com$application$hunting$dialogs$EHSpinnerWithSearchingDialog$SpinnerType[EHSpinnerWithSearchingDialog.SpinnerType.DOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$application$hunting$dialogs$EHSpinnerWithSearchingDialog$SpinnerType[EHSpinnerWithSearchingDialog.SpinnerType.GAME.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$application$hunting$dialogs$EHSpinnerWithSearchingDialog$SpinnerType[EHSpinnerWithSearchingDialog.SpinnerType.USER.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$application$hunting$dialogs$EHSpinnerWithSearchingDialog$SpinnerType[EHSpinnerWithSearchingDialog.SpinnerType.STAND.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
