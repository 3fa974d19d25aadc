/*
 * Holds a table indexed by hunter-role ordinal that maps BEATER to 1, SHOOTER to 2 and DOG_HANDLER
 * to 3 for use as switch keys; any other role stays 0.
 */
package app.map.layer;

import com.application.hunting.network.model.UserPosition$HunterRole;

public abstract class HunterRoleSwitchMap {
    public static final int[] $SwitchMap$com$application$hunting$network$model$UserPosition$HunterRole = new int[UserPosition$HunterRole.values().length];

    static {
        // Each NoSuchFieldError is swallowed, so a role constant missing at runtime leaves its
        // slot at 0 instead of failing class loading.
        try {
            $SwitchMap$com$application$hunting$network$model$UserPosition$HunterRole[UserPosition$HunterRole.BEATER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$network$model$UserPosition$HunterRole[UserPosition$HunterRole.SHOOTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$network$model$UserPosition$HunterRole[UserPosition$HunterRole.DOG_HANDLER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
