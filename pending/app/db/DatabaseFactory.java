/*
 * Builds an OpenHelper from a DatabaseConfig, giving callers their database access.
 */
package app.db;

public interface DatabaseFactory
{
    OpenHelper create(DatabaseConfig configuration);
}
