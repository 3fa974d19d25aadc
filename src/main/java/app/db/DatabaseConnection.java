/*
 * Declares a closeable database connection with open-state and write-ahead-logging checks, plain
 * and argument-bound SQL execution, statement compilation, cursor queries built from a SqlQuery,
 * row updates, and calls to begin, mark successful and end transactions.
 */
package app.db;

import app.data.SQLiteStatementWrapper;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

public interface DatabaseConnection extends Closeable
{
    boolean isOpen();

    void reset();

    void execSQL(String sql);

    SQLiteStatementWrapper compileStatement(String sql);

    Cursor query(SqlQuery stringQuery);

    boolean inTransaction();

    int update(ContentValues values, Object[] whereArgs);

    void execSQLWithArgs(Object[] bindArgs);

    void beginTransaction();

    void beginNonExclusiveTransaction();

    boolean isWriteAheadLoggingEnabled();

    void setTransactionSuccessful();

    void endTransaction();
}
