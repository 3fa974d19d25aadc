/*
 * Runs in the OkHttp chain for each request. It reads the stored entry for the request's key
 * through greenDAO, adds the conditional header only when a non-empty value is stored, proceeds,
 * and then writes the response's header value back under the same key. Both the read and the write
 * run synchronously on the thread that runs the chain.
 */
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

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;

/**
 * Sends the stored Last-Modified value of a URL as If-Modified-Since and stores the value the server returns.
 */
public final class LastModifiedInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain interceptorChain) throws IOException {

        Request request = interceptorChain.request();
        HttpUrl url = request.url();
        // The key is the host plus the encoded path, without scheme, port or query; e.g. host h
        // with path /teams and any query gives h/teams, so requests that differ only in their
        // query share one entry.
        String format = String.format("%s%s", url.host(), url.encodedPath());

        int timeout = EasyhuntApp.timeoutMillis;

        QueryBuilder<EHLastModifiedForUrl> lastModifiedForUrlQueryBuilder =
                new DaoMaster(HuntingDb.getHelper().getReadableDatabase()).newSession()
                        .getEHLastModifiedForUrlDao().queryBuilder();
        lastModifiedForUrlQueryBuilder.where(EHLastModifiedForUrlDao.Properties.Url.eq(format));

        List<EHLastModifiedForUrl> list;
        // A failed query counts as no stored entry, so the request still goes out, without the
        // header.
        try {
            list = lastModifiedForUrlQueryBuilder.list();
        } catch (Exception e) {
            Log.getStackTraceString(e);
            list = null;
        }

        // If several rows share the key, only the first one is used.
        EHLastModifiedForUrl storedEntry = list != null && list.size() > 0 ? list.get(0) : null;

        String lastModified = storedEntry != null ? storedEntry.getLastModified() : "";

        Response response;
        // A null or empty stored value sends the original request unchanged.
        if (lastModified != null && lastModified.length() != 0) {
            Request.Builder builder = request.newBuilder();
            String key = "If-Modified-Since";
            builder.header(key, lastModified);
            Request build = builder.build();
            // An IOException from proceed is not caught and reaches the caller.
            response = interceptorChain.proceed(build);
        } else {
            response = interceptorChain.proceed(request);
        }

        // The header is read whatever the status; when it is absent the value is null, and null is
        // what gets passed to the new entry.
        String lastModifiedHeader = response.headers().get("Last-Modified");

        EHLastModifiedForUrl lastModifiedForUrl = new EHLastModifiedForUrl(format, lastModifiedHeader);
        SQLiteDatabase writableDatabase = HuntingDb.getHelper().getWritableDatabase();
        AbstractDao lastModifiedForUrlDao = new DaoMaster(writableDatabase).newSession().getEHLastModifiedForUrlDao();
        // Write failures are swallowed, so the response is still returned.
        try {
            lastModifiedForUrlDao.insertOrReplace(lastModifiedForUrl);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        return response;
    }
}
