/*
 * Lookup table giving each NewMember$UserRole a case number through its ordinal: guest 1, user 2,
 * editor 3, team admin 4, and 0 for any other constant. Each assignment has its own catch, so a
 * NoSuchFieldError for a missing constant leaves only that slot at 0 and doesn't stop class
 * initialization.
 */
package app.team.members;

import com.application.hunting.network.model.feed.NewMember$UserRole;

// Maps user roles to switch case indices.
public abstract class RoleSwitchMap {
    public static final int[] $SwitchMap$com$application$hunting$network$model$feed$NewMember$UserRole = new int[NewMember$UserRole.values().length];

    static {
        try {
            $SwitchMap$com$application$hunting$network$model$feed$NewMember$UserRole[NewMember$UserRole.ROLE_GUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$network$model$feed$NewMember$UserRole[NewMember$UserRole.ROLE_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$network$model$feed$NewMember$UserRole[NewMember$UserRole.ROLE_EDITOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$network$model$feed$NewMember$UserRole[NewMember$UserRole.ROLE_TEAMADMIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
