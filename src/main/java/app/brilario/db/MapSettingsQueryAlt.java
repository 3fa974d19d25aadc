/*
 * Looks up the GlobalMapSettings row for id with the same SQL and mapping as MapSettingsQuery. It
 * binds the id, finds every column by name, steps once, and fills a new MapSettings, decoding
 * hereCopyrights from JSON with the DAO's converter. The result is null when nothing matches. The
 * statement is closed on both the return and the throw path, and failures pass through unwrapped.
 */
package app.brilario.db;

import com.application.hunting.database.ehroom.type_converters.OfflineRegionDeleter;
import com.application.hunting.network.model.map.HereCopyrights;
import com.application.hunting.network.model.map.MapSettings;

import com.google.gson.Gson;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

public final class MapSettingsQueryAlt implements Function1 {
    public final MapSettingsDao dao;
    public final Long id;

    public MapSettingsQueryAlt(MapSettingsDao dao, Long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            SQLiteConnection _connection = (SQLiteConnection) o;
            MapSettingsDao mapSettingsDao = this.dao;
            String _sql = "SELECT * FROM GlobalMapSettings WHERE id = ?";
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                Long l = this.id;
                // Binding NULL for a null id makes the comparison unknown for every row, so the
                // method returns null.
                if (l == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, l.longValue());
                }
                // A missing column throws at this point, and the indexes found here are reused for
                // the single row read below.
                int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _cursorIndexOfMapboxStyleUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapboxStyleUrl");
                int _cursorIndexOfNorrlandMapboxStyleUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "norrlandMapboxStyleUrl");
                int _cursorIndexOfHereCopyrights = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hereCopyrights");
                int _cursorIndexOfHereCopyrightsUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hereCopyrightsUpdateTime");
                int _cursorIndexOfPropertyBoundariesCacheUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertyBoundariesCacheUrl");
                MapSettings _result = null;
                // step is called once, so at most one MapSettings is built even if several rows
                // share the id.
                if (_stmt.step()) {
                    MapSettings mapSettings = new MapSettings();
                    // The id column is read but not applied to the entity.
                    if (!_stmt.isNull(_cursorIndexOfId)) {
                        _stmt.getLong(_cursorIndexOfId);
                    }
                    mapSettings.setMapboxStyleUrl(_stmt.isNull(_cursorIndexOfMapboxStyleUrl) ? null : _stmt.getText(_cursorIndexOfMapboxStyleUrl));
                    mapSettings.setNorrlandMapboxStyleUrl(_stmt.isNull(_cursorIndexOfNorrlandMapboxStyleUrl) ? null : _stmt.getText(_cursorIndexOfNorrlandMapboxStyleUrl));
                    String _tmp = _stmt.isNull(_cursorIndexOfHereCopyrights) ? null : _stmt.getText(_cursorIndexOfHereCopyrights);
                    OfflineRegionDeleter typeConverter = mapSettingsDao.typeConverter;
                    Object hereCopyrights;
                    // Text in hereCopyrights is parsed by the Gson in the converter's owner field
                    // into the class in its key field; NULL text skips parsing entirely.
                    if (_tmp != null) {
                        hereCopyrights = ((Gson) typeConverter.owner).fromJson(_tmp, (Class) typeConverter.key);
                    } else {
                        hereCopyrights = null;
                    }
                    mapSettings.setHereCopyrights((HereCopyrights) hereCopyrights);
                    // The value is boxed only when the column is not NULL, so a missing time is
                    // null, not 0.
                    mapSettings.setHereCopyrightsUpdateTime(_stmt.isNull(_cursorIndexOfHereCopyrightsUpdateTime) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfHereCopyrightsUpdateTime)));
                    String string = _stmt.isNull(_cursorIndexOfPropertyBoundariesCacheUrl) ? null : _stmt.getText(_cursorIndexOfPropertyBoundariesCacheUrl);
                    mapSettings.setPropertyBoundariesCacheUrl(string);
                    _result = mapSettings;
                }
                return _result;
            } finally {
                // Closing here covers both the normal return and an exception thrown while binding
                // or mapping.
                _stmt.close();
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the statement reach the caller as the same object, without a
            // wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
