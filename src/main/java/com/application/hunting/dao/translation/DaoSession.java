/*
 * Builds a greenDAO session over one SQLite database that owns a single EHTranslationDao. The DAO
 * is configured with its own copy of the shared DaoConfig and the identity scope type passed in,
 * and clear() empties that scope's cached entities.
 */
package com.application.hunting.dao.translation;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig eHTranslationDaoConfig;

    private final EHTranslationDao eHTranslationDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold an entry for EHTranslationDao.class. The config is cloned so that
        // initIdentityScope affects only this session, not the shared map entry.
        eHTranslationDaoConfig = daoConfigMap.get(EHTranslationDao.class).clone();
        eHTranslationDaoConfig.initIdentityScope(type);

        eHTranslationDao = new EHTranslationDao(eHTranslationDaoConfig, this);

        // Registering lets the base session route its generic entity calls for EHTranslation to
        // this DAO.
        registerDao(EHTranslation.class, eHTranslationDao);
    }
    
    public void clear() {
        eHTranslationDaoConfig.getIdentityScope().clear();
    }

    public EHTranslationDao getEHTranslationDao() {
        return eHTranslationDao;
    }

}
