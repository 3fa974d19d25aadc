/*
 * Inserts one MapSettings through the DAO's insert adapter on the connection passed to invoke,
 * then returns Unit. Because the adapter uses INSERT OR REPLACE, a row that clashes on a unique
 * key is replaced.
 */
package app.brilario.db;

import com.application.hunting.network.model.map.MapSettings;
import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapSettingsInserter implements Function1 {
    public final MapSettingsDao dao;
    public final MapSettings settings;

    public MapSettingsInserter(MapSettingsDao dao, MapSettings settings) {
        this.dao = dao;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection _connection = (SQLiteConnection) o;
        this.dao.insertAdapter.insert(_connection, this.settings);
        return Unit.INSTANCE;
    }
}
