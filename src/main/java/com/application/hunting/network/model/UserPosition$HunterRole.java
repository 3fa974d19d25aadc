/*
 * Enumerates the roles a hunter can take, with conversions from names and from the indexes 0 to 2,
 * plus colour, icon and title lookups per role. DOG is left out of the selectable list and has no
 * index of its own: getIndex gives it 0, so it acts as a shooter in the index-based checks and in
 * titles.
 */
package com.application.hunting.network.model;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import app.strings.TranslationManager;

import java.util.ArrayList;
import java.util.List;

public enum UserPosition$HunterRole {
    SHOOTER,
    BEATER,
    DOG_HANDLER,
    DOG;

    /**
     * Keeps declaration order, giving SHOOTER, BEATER, DOG_HANDLER.
     */
    public static List<UserPosition$HunterRole> getHunterRoles() {
        List<UserPosition$HunterRole> roles = new ArrayList<>();

        for (UserPosition$HunterRole role : UserPosition$HunterRole.values()) {
            if (role != DOG) {
                roles.add(role);
            }
        }

        return roles;
    }

    /**
     * Matching ignores case, so "beater" gives BEATER; any failure, including an unknown name or
     * null, falls back to SHOOTER.
     */
    public static UserPosition$HunterRole toHunterRole(String role) {
        try {
            return UserPosition$HunterRole.valueOf(role.toUpperCase());
        } catch (Exception e) {
            return UserPosition$HunterRole.SHOOTER;
        }
    }

    /**
     * Mirrors getIndex, so a role turned into its index and back returns itself, except DOG, which
     * comes back as SHOOTER.
     */
    public static UserPosition$HunterRole toHunterRoleFromIndex(int index) {
        switch (index) {
            case 1: return UserPosition$HunterRole.BEATER;
            case 2: return UserPosition$HunterRole.DOG_HANDLER;
            default: return UserPosition$HunterRole.SHOOTER;
        }
    }

    public int getColorResId() {
        switch (this) {
            case BEATER:
                return R.color.green;

            case DOG_HANDLER:
                return R.color.orange;

            case SHOOTER:
                return R.color.blue;
        }

        return R.color.black;
    }

    public String getColorString() {
        switch (this) {
            case BEATER:
                return "green";

            case DOG_HANDLER:
                return "red";
        }

        return "blue";
    }

    public int getIconResId() {
        switch (this) {
            case BEATER:
                return R.drawable.settings_beater;

            case DOG_HANDLER:
                return R.drawable.settings_dog_handler;

            case SHOOTER:
                return R.drawable.settings_shooter;
        }

        // DOG has no icon and gets 0.
        return 0;
    }

    public int getIndex() {
        switch (this) {
            case BEATER: return 1;

            case DOG_HANDLER: return 2;
        }

        return 0;
    }

    public String getLocalizedTitle() {
        return TranslationManager.getInstance().translateText(getTitle());
    }

    public String getTitle() {
        // Titles come from a string array resource read at positions 0 to 2, so the array must
        // hold at least three entries.
        String[] roleTitles = EasyhuntApp.appContext.getResources().getStringArray(R.array.hunter_roles_array);

        switch (this) {
            case SHOOTER:
                return roleTitles[0];

            case BEATER:
                return roleTitles[1];

            case DOG_HANDLER:
                return roleTitles[2];
        }

        return roleTitles[0];
    }

    public boolean isBeater() {
        return getIndex() == 1;
    }

    public boolean isDogHandler() {
        return getIndex() == 2;
    }

    /**
     * Also true for DOG, whose index is 0.
     */
    public boolean isShooter() {
        return getIndex() == 0;
    }
}
