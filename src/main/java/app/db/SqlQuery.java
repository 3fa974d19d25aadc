package app.db;

/**
 * Low-level abstraction over an SQL Query
 */
public interface SqlQuery
{
    String getSql();

    void bindTo(BindableStatement statement);
}
