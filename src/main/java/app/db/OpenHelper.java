/*
 * Closeable helper that supplies the writable DatabaseConnection and the database name, and
 * switches write-ahead logging.
 */
package app.db;

import java.io.Closeable;

public interface OpenHelper extends Closeable
{
    DatabaseConnection getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);

    String getDatabaseName();
}
