/*
 * Gender choices with a stored value (getValue) kept separate from their translated, capitalised
 * display text (toString).
 */
package com.application.hunting.ui.map.menu_forms;

import com.application.hunting.R;

import app.strings.TranslationManager;

public enum OwnDogHelper$GenderType {
    MALE("MALE"),
    FEMALE("FEMALE"),
    NONE("");

    private final String value;

    private OwnDogHelper$GenderType(String value) {
        this.value = value;
    }
    public String getValue(){
        return value;
    }

    @Override
    public String toString() {
        // Male and female translations get their first character upper-cased, so "abc" becomes
        // "Abc", and they must not be empty. NONE shows the translated text for
        // action_tracking_mode_none unchanged.
        switch (this) {
            case MALE:
                String manString = TranslationManager.getInstance().translateResource(R.string.gender_male);
                return manString.substring(0 ,1).toUpperCase() + manString.substring(1);

            case FEMALE:
                String girlString = TranslationManager.getInstance().translateResource(R.string.gender_female);
                return girlString.substring(0 ,1).toUpperCase() + girlString.substring(1);

            default:
                return TranslationManager.getInstance().translateResource(R.string.action_tracking_mode_none);
        }
    }
}
