package app.db;

public interface DatabaseFactory
{
    OpenHelper create(SqlStatementBuilder storeRequestBuilder);
}
