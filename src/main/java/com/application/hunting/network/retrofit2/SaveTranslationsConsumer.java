/*
 * Replaces the stored translations with a downloaded TranslationSet inside one database
 * transaction. The fetch time is recorded in preferences only when the replace task reports true.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.translation.DaoMaster;
import com.application.hunting.dao.translation.DaoSession;
import com.application.hunting.dao.translation.EHTranslationDao;

import app.database.TranslationDb;
import app.translation.TranslationSet;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.joda.time.DateTime;

public final class SaveTranslationsConsumer implements Consumer<TranslationSet> {
    @Override
    public final void accept(final TranslationSet translationSet) {
        // The time is taken before the save, so the stored value marks when saving began, not when
        // it ended.
        final long millis = DateTime.now().getMillis();
        if (translationSet != null) {
            translationSet.assignLanguages();
        }
        final DaoSession session = new DaoMaster(TranslationDb.getHelper().getWritableDatabase()).newSession();
        final EHTranslationDao ehTranslationDao = session.getEHTranslationDao();
        final ArrayList ehTranslationList = translationSet.allTranslations();
        final boolean b;
        try {
            b = (Boolean) session.callInTx(new ReplaceTranslationsCallable(1, ehTranslationDao, ehTranslationList));
        }
        catch (Exception e) {
            throw new RuntimeException("Failed to save translations to DB: " + e.getLocalizedMessage(), e);
        }
        if (b) {
            AppPreferences.prefs.edit().putLong("lastFetchTranslationTimePref", millis).apply();
        }
    }
}
