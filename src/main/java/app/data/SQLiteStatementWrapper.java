/*
 * Wraps a framework SQLiteStatement. It passes the statement to the base class and keeps its own
 * reference so it can expose executeUpdateDelete and its affected-row count.
 */
package app.data;

import android.database.sqlite.SQLiteStatement;

import app.db.BindableStatement;

public final class SQLiteStatementWrapper extends BaseStatement implements BindableStatement {
    public final SQLiteStatement statement;

    public SQLiteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
