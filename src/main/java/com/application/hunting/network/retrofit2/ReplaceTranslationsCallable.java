package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.translation.EHTranslationDao;

import app.devices.TrackColorInfo;
import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ReplaceTranslationsCallable implements Callable {

    public final int c;
    public final Object p1;
    public final Object p2;

    /**
     * value1 and value2 change type with mode: ApiClient and TrackColorInfo for 0, translation
     * DAO and ArrayList otherwise.
     */
    public ReplaceTranslationsCallable(final int mode, final Object value1, final Object value2) {
        this.c = mode;
        this.p1 = value1;
        this.p2 = value2;
    }

    @Override
    public final Object call() {
        // mode 0 sends the track color, any other mode replaces all stored translations
        switch (c) {
            case 0:
                return ((ApiClient) p1).api.setTrackColor((TrackColorInfo) p2);
            default: {
                AbstractDao translationDao = (EHTranslationDao) p1;
                // Old rows are deleted before inserting; an empty list leaves no translations
                // stored.
                translationDao.deleteAll();
                translationDao.insertInTx((ArrayList) p2);
                // TRUE is returned only after both steps finish; a failure throws instead.
                return Boolean.TRUE;
            }
        }
    }
}
