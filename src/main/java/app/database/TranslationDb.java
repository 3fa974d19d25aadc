/*
 * Reads translated strings from a separate greenDAO database, easyhunt-translation-db, through a
 * shared helper created on demand. getTranslations builds a code-to-value map for one language,
 * and isEmpty tells whether any translation row exists.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.application.hunting.dao.translation.DaoMaster;
import com.application.hunting.dao.translation.DaoSession;
import com.application.hunting.dao.translation.EHTranslation;
import com.application.hunting.dao.translation.EHTranslationDao;

import de.greenrobot.dao.query.QueryBuilder;

import app.injection.AppComponent;

import java.util.HashMap;
import java.util.List;

public abstract class TranslationDb {

    public static volatile DaoMaster.DevOpenHelper helper;

    public static synchronized DaoMaster.DevOpenHelper getHelper() {
        // Rebuilds the helper when it is null or when the public field holds a helper for a
        // different database name.
        if (helper == null || !helper.getDatabaseName().equals("easyhunt-translation-db")) {
            Context applicationContext = AppComponent.getInstance().getContext();
            helper = new DaoMaster.DevOpenHelper(applicationContext, "easyhunt-translation-db", null);
        }
        return helper;
    }

    /**
     * @param languageCode language whose translations are loaded
     */
    public static HashMap getTranslations(String languageCode) {
        // Rows with a repeated code overwrite earlier ones. A language with no rows yields an
        // empty map rather than null.
        HashMap translations = new HashMap();

        SQLiteDatabase db = getHelper().getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();

        EHTranslationDao dao = session.getEHTranslationDao();
        QueryBuilder<EHTranslation> builder = dao.queryBuilder();
        builder.where(EHTranslationDao.Properties.Language.eq(languageCode));
        List<EHTranslation> list = builder.list();

        if (list != null) {
            for (EHTranslation translation : list) {
                translations.put(translation.getCode(), translation.getValue());
            }
        }

        return translations;
    }

    /**
     * Whether no translation has been stored yet.
     */
    public static boolean isEmpty() {
        SQLiteDatabase db = getHelper().getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();
        // Counts rows across all languages, so one stored language is enough to make this false.
        return session.getEHTranslationDao().queryBuilder().count() == 0;
    }
}
