/*
 * Wraps one compiled framework SQLiteProgram and forwards each bind call to it, so every call
 * lands on the same program until close.
 */
package app.data;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

/**
 * Binds arguments to a compiled framework SQLite program. Indexes start at 1, as in SQLite.
 */
public class BaseStatement implements Closeable {

    public final SQLiteProgram program;

    public BaseStatement(SQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    /**
     * Takes the bytes before the index, the reverse order of bindLong and bindString.
     */
    public void bindBlob(byte[] bytes, int index) {
        program.bindBlob(index, bytes);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    /**
     * As with bindBlob, the value comes before the index.
     */
    public void bindDouble(double value, int index) {
        program.bindDouble(index, value);
    }

    @Override
    public void close() {
        program.close();
    }
}
