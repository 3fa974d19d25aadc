/*
 * Lists member roles from lowest to highest and turns text and ordinals into roles, localized
 * titles and rank checks. toUserRole parses text case-insensitively. The two title methods load a
 * string-array resource, pass it through TranslationManager and pick the entry at the role's
 * position. isNotHigherThan compares declaration order, so the order of the constants is their
 * rank.
 */
package com.application.hunting.network.model.feed;

import android.content.Context;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import app.strings.TranslationManager;

public enum NewMember$UserRole {
    ROLE_GUEST,
    ROLE_USER,
    ROLE_EDITOR,
    ROLE_TEAMADMIN;

    /**
     * Upper-cases before valueOf, so "role_editor" gives ROLE_EDITOR; any exception, including one
     * from a null or unknown name, yields ROLE_USER.
     */
    public static NewMember$UserRole toUserRole(String str) {
        try {
            return NewMember$UserRole.valueOf(str.toUpperCase());
        } catch (Exception unused) {
            return ROLE_USER;
        }
    }

    /**
     * Picks the entry at the role's ordinal, so the array must list titles in constant order with
     * at least four entries; e.g. ROLE_EDITOR, ordinal 2, reads strArr[2].
     */
    public final String pickLocalized(String[] strArr) {
        int i = this.ordinal();
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return i != 3 ? strArr[0] : strArr[3];
                }
                return strArr[2];
            }
            return strArr[1];
        }
        return strArr[0];
    }

    public String getLocalizedTitle() {
        TranslationManager translationManager = TranslationManager.getInstance();
        Context context = EasyhuntApp.appContext;
        String[] stringArray = context.getResources().getStringArray(R.array.user_roles_array);
        // The array loaded from resources is passed to translateArray before an entry is picked
        // from that same array.
        translationManager.translateArray(stringArray);
        return this.pickLocalized(stringArray);
    }

    /**
     * Same steps as getLocalizedTitle, but it reads the alternative role-title array resource.
     */
    public String getLocalizedTitleAlt() {
        TranslationManager translationManager = TranslationManager.getInstance();
        Context context = EasyhuntApp.appContext;
        String[] stringArray = context.getResources().getStringArray(R.array.user_roles_array_alt);
        translationManager.translateArray(stringArray);
        return this.pickLocalized(stringArray);
    }

    /**
     * Checks if current role is no higher then given.
     * @param other Role to compare
     * @return <code>true</code>, if current role order is lower or equal to given, <code>false</code> otherwise
     */
    public boolean isNotHigherThan(NewMember$UserRole other) {
        // E.g. ROLE_EDITOR (2) is not higher than ROLE_TEAMADMIN (3) but is higher than ROLE_USER
        // (1); reordering the constants changes every such check.
        return this.ordinal() <= other.ordinal();
    }
}
