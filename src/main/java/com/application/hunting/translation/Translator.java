/*
 * Resolves "#string/"-prefixed keys against three optional raw maps in priority order: the current
 * language, then the fallback, then the default. Map values are cast to String, so each stored
 * value must be a String.
 */
package com.application.hunting.translation;

import androidx.annotation.Nullable;

import java.util.HashMap;

public final class Translator {

    public HashMap translations;
    public HashMap fallbackTranslations;
    public HashMap defaultTranslations;
    public boolean loaded;
    public String languageCode;

    /**
     * Set to NULL, so translate returns null for a key that no map holds.
     */
    public static final Translator$ReturnedValueIfNoTranslation returnedValueIfNoTranslation =
        Translator$ReturnedValueIfNoTranslation.NULL;

    @Nullable
    public String translate(@Nullable String key) {
        String resourceKeyPrefix = "#string/";
        // A key without the prefix returns null even if a map holds it. For example, "title" gives
        // null, while "#string/title" looks up "title".
        if (key == null || !key.startsWith(resourceKeyPrefix)) {
            return null; // Not a string resource key
        }
        key = key.substring(resourceKeyPrefix.length());
        // 1. Try to find string in current language translation
        String translatedString = null;
        // Any map that is null is skipped, so lookup works with any subset of the maps loaded.
        if (translations != null) {
            translatedString = (String) translations.get(key);
        }
        // 2. Try fallback translation
        if (translatedString == null && fallbackTranslations != null) {
            translatedString = (String) fallbackTranslations.get(key);
        }
        // 3. Try default translation
        if (translatedString == null && defaultTranslations != null) {
            translatedString = (String) defaultTranslations.get(key);
        }
        // A map hit holding an empty string counts as found; only a null from all three maps falls
        // through to the missing-translation handling.
        if (translatedString != null) {
            return translatedString;
        }

        // MISSING TRANSLATION HANDLING
        switch (returnedValueIfNoTranslation) {
            case NULL: {
                return null;
            }
            case EMPTY: {
                return "";
            }
            case TEXT: {
                return "NO_TRANSLATION";
            }
        }

        return translatedString;
    }
}
