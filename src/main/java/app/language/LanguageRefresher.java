package app.language;

import android.app.Activity;

import app.strings.TranslationManager;

import com.application.hunting.utils.LanguageUtils;

/**
 * Brings a screen that is already showing up to date after new translations were fetched: the
 * effective language is loaded again and the activity's views are translated with it.
 */
public final class LanguageRefresher {

    private static final LanguageRefresher INSTANCE = new LanguageRefresher();

    private LanguageRefresher() {
    }

    public static LanguageRefresher getInstance() {
        return INSTANCE;
    }

    public void refresh(Activity activity) {
        TranslationManager manager = TranslationManager.getInstance();
        // Marked as stale so setLanguage reads the fetched tables from the database again.
        manager.translations.loaded = true;
        manager.setLanguage(LanguageUtils.getEffectiveLanguage());
        manager.translateViewTree(activity.findViewById(android.R.id.content));
    }
}
