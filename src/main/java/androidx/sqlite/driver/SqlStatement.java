/*
 * Declares a closeable prepared statement: values are bound by index, step() advances, columns of
 * the current row are read by index, and reset() allows reuse.
 */
package androidx.sqlite.driver;

public interface SqlStatement extends AutoCloseable {
    public boolean step();

    public void reset();

    public void bindString(int i, String str);

    public void bindLong(int i, long j);

    public void bindNull(int i);

    public int getColumnCount();

    public String getColumnName(int i);

    public boolean isNull(int i);

    public String getString(int i);

    public long getLong(int i);
}
