/*
 * Finds SQLiteDatabase's no-argument getThreadSession method by reflection and makes it
 * accessible. Any Throwable, such as the method being absent, yields null instead of propagating.
 */
package app.data;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class ThreadSessionLookup implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
            method.setAccessible(true);
            return method;
        } catch (Throwable unused) {
            return null;
        }
    }
}
