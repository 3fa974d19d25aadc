package app.provider;

import app.db.OpenHelper;

/**
 * Abstract type joining OpenHelper and androidx.room.DelegatingOpenHelper, adding no members of its own.
 */
public abstract class DataProviderBase implements OpenHelper, androidx.room.DelegatingOpenHelper {
}
