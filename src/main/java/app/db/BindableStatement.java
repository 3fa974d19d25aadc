/*
 * Sets indexed statement parameters to null, long, blob, string or double values; the blob and
 * double methods take the index as their second argument.
 */
package app.db;

import java.io.Closeable;

public interface BindableStatement extends Closeable
{
    void bindNull(int index);

    void bindLong(int index, long val);

    void bindBlob(byte[] bytes, int index);

    void bindString(int index, String transaction);

    void bindDouble(double val, int index);
}
