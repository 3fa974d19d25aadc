/*
 * A fixed list of UI languages, each pairing a string resource for its native name with a language
 * code, a country code and an enabled flag. The static lookups scan values() in declaration order.
 * getEnabledLanguages filters on the flag, getLanguageByCode matches codes without regard to case,
 * and isLanguageEnabled combines the two, so a null or unknown code counts as disabled.
 */
package com.application.hunting.translation;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.application.hunting.R;

import java.util.ArrayList;
import java.util.List;

public enum Language {
    /**
     * The constructor arguments are, in order, the name resource, the language code, the country
     * code and the enabled flag; FRENCH and ITALIAN are the only entries with the flag off.
     */
    DANISH(R.string.language_native_name_danish, "da", "DK", true),
    GERMAN(R.string.language_native_name_german, "de", "DE", true),
    ENGLISH(R.string.language_native_name_english, "en", "US", true),
    FINNISH(R.string.language_native_name_finnish, "fi", "FI", true),
    FRENCH(R.string.language_native_name_french, "fr", "FR", false),
    ITALIAN(R.string.language_native_name_italian, "it", "IT", false),
    NORWEGIAN(R.string.language_native_name_norwegian, "no", "NO", true),
    SWEDISH(R.string.language_native_name_swedish, "sv", "SE", true);

    /**
     * Each field is set only by the constructor.
     */
    private String code;
    private String countryCode;
    @StringRes private int nativeNameResId;
    private boolean enabled;

    Language(@StringRes int nativeNameResId, String code, String countryCode, boolean enabled) {
        this.code = code;
        this.countryCode = countryCode;
        this.nativeNameResId = nativeNameResId;
        this.enabled = enabled;
    }

    public static List<Language> getEnabledLanguages() {
        // Builds a new list on every call, in declaration order, so a caller can change it without
        // affecting the enum.
        List<Language> enabledLanguages = new ArrayList<>();
        for (Language language : values()) {
            if (language.isEnabled()) {
                enabledLanguages.add(language);
            }
        }
        return enabledLanguages;
    }

    @Nullable
    public static Language getLanguageByCode(@Nullable String languageCode) {
        // A null code returns null without scanning. For example, "SV" or "sv" gives SWEDISH,
        // while "SE" gives null because only language codes are compared, not country codes.
        if (languageCode != null) {
            for (Language language : values()) {
                if (languageCode.equalsIgnoreCase(language.getCode())) {
                    return language;
                }
            }
        }
        return null;
    }

    public static boolean isLanguageEnabled(String languageCode) {
        Language language = getLanguageByCode(languageCode);
        // A disabled language's code, such as "fr", returns false just as an unknown code does.
        return language != null && language.isEnabled();
    }

    public String getCode() {
        return code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @StringRes
    public int getNativeNameResId() {
        return nativeNameResId;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
