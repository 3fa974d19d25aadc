package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.database.HuntingDb;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.EHLastModifiedForUrl;
import com.application.hunting.dao.EHLastModifiedForUrlDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import http.InterceptorChain;

/**
 * Sends the stored Last-Modified value of a URL as If-Modified-Since and stores the value the server returns.
 */
public final class LastModifiedInterceptor implements okhttp3.o0_2 {

    @Override
    public final okhttp3.g1_2 a(InterceptorChain interceptorChain) {

        okhttp3.z0_2 request = interceptorChain.request;
        okhttp3.n0_2 url = request.a;
        // The two URL parts are joined with no separator. The stored row is written back under
        // this same key, so both must match.
        String format = String.format("%s%s", url.d, url.b());

        int timeout = EasyhuntApp.timeoutMillis;

        QueryBuilder<EHLastModifiedForUrl> lastModifiedForUrlQueryBuilder =
                new DaoMaster(HuntingDb.getDbHelper().getReadableDatabase()).newSession()
                        .getEHLastModifiedForUrlDao().queryBuilder();
        lastModifiedForUrlQueryBuilder.where(EHLastModifiedForUrlDao.Properties.Url.eq(format));

        List<EHLastModifiedForUrl> list;
        try {
            list = lastModifiedForUrlQueryBuilder.list();
        } catch (Exception e) {
            // A failed lookup counts as no stored entry, and the request goes out without the
            // conditional header.
            Log.getStackTraceString(e);
            list = null;
        }

        EHLastModifiedForUrl storedEntry = list != null && list.size() > 0 ? list.get(0) : null;

        String lastModified = storedEntry != null ? storedEntry.getLastModified() : "";

        okhttp3.g1_2 response;
        // Both null and empty mean nothing is stored, and the original request is sent unchanged.
        if (lastModified != null && lastModified.length() != 0) {
            okhttp3.y0_2 builder = request.a();
            String key = "If-Modified-Since";
            builder.a(key, lastModified);
            okhttp3.z0_2 build = builder.b();
            response = interceptorChain.proceed(build);
        } else {
            response = interceptorChain.proceed(request);
        }

        // Whatever value comes back is saved below, so a response without this header can replace
        // an earlier stored value.
        String lastModifiedHeader = response.u.c("Last-Modified");

        EHLastModifiedForUrl lastModifiedForUrl = new EHLastModifiedForUrl(format, lastModifiedHeader);
        SQLiteDatabase writableDatabase = HuntingDb.getDbHelper().getWritableDatabase();
        AbstractDao lastModifiedForUrlDao = new DaoMaster(writableDatabase).newSession().getEHLastModifiedForUrlDao();
        // A failed write is swallowed, and the response is returned either way.
        try {
            lastModifiedForUrlDao.insertOrReplace(lastModifiedForUrl);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        return response;
    }
}
