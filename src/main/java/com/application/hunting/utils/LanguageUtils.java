/*
 * Picks a language code from stored preferences and the device locale. getCurrentLanguage prefers
 * the stored app language, then the device language if supportedLanguages lists it, then the
 * languagePref preference, then "en". getEffectiveLanguage takes any non-empty stored language,
 * then any non-empty device language whether supported or not, then defaultLanguage.
 */
package com.application.hunting.utils;

import com.application.hunting.AppPreferences;
import com.application.hunting.translation.Language;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.text.CharSequenceUtils;

public abstract class LanguageUtils {

    public static final String defaultLanguage = Language.ENGLISH.getCode();
    public static final List supportedLanguages = Arrays.asList(new String[]{"sv", "no", "fi", "de", "en", "fr", "it", "da"});

    public static String getCurrentLanguage() {
        String appLanguage = AppPreferences.getAppLanguage();
        if (appLanguage == null) {
            // Lowercased so matching ignores case: a device language "de" matches the supported
            // "de", while an unlisted "es" leaves appLanguage null.
            String language = Locale.getDefault().getLanguage().toLowerCase();
            Iterator it = supportedLanguages.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (language.equals(((String) it.next()).toLowerCase())) {
                        appLanguage = language;
                        break;
                    }
                } else {
                    break;
                }
            }
        }

        if (appLanguage == null) {
            // Reached only when neither a stored app language nor a supported device language was
            // found.
            if (AppPreferences.prefs.getString("languagePref", null) != null) {
                appLanguage = AppPreferences.prefs.getString("languagePref", null).toLowerCase();
            } else {

                appLanguage = "en";
            }
        }
        return appLanguage;
    }

    public static String getEffectiveLanguage() {
        if (CharSequenceUtils.isNotEmpty(AppPreferences.getAppLanguage())) {
            return AppPreferences.getAppLanguage();
        }
        if (CharSequenceUtils.isNotEmpty(Locale.getDefault().getLanguage())) {
            return Locale.getDefault().getLanguage();
        }
        return defaultLanguage;
    }
}
