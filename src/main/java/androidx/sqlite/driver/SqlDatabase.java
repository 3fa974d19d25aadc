/*
 * Declares a closeable database handle whose only operation prepares a statement from an SQL
 * string.
 */
package androidx.sqlite.driver;

public interface SqlDatabase extends AutoCloseable {
    public SqlStatement prepareStatement(String str);
}
