/*
 * Runs SELECT * on ZalvoTor for one garminUnitId on the connection given to invoke, and turns
 * every returned row into a ZalvoTor in a list. Each row gets the same column mapping: nullable
 * columns become null fields, integer flags become booleans, teams is decoded from JSON through
 * the DAO's converter, and index is narrowed to a byte. The statement is closed whether the loop
 * finishes or throws, and errors are rethrown unchanged.
 */
package app.brilario.db;

import com.application.hunting.database.ehroom.type_converters.GsonTypeConverter;
import com.application.hunting.network.model.brilario.ZalvoTor;

import java.util.ArrayList;
import java.util.List;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

/**
 * Maps every ZalvoTor row with the given garminUnitId. The result is an empty list, never null,
 * when none match.
 */
public final class TrackersByUnitLoader implements Function1 {
    /**
     * Source of the converters used to decode each row's teams column.
     */
    public final EHRoomDao dao;
    public final Long garminUnitId;

    public TrackersByUnitLoader(EHRoomDao dao, Long garminUnitId) {
        this.dao = dao;
        this.garminUnitId = garminUnitId;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            SQLiteConnection _connection = (SQLiteConnection) o;
            EHRoomDao eHRoomDao = this.dao;
            String _sql = "SELECT * FROM ZalvoTor WHERE garminUnitId = ?";
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                Long l = this.garminUnitId;
                // A null garminUnitId binds NULL. Because garminUnitId = NULL matches no row, the
                // result is an empty list, not the trackers that have no unit.
                if (l == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, l.longValue());
                }
                // Each column is found by name once, before the loop; a missing column throws
                // here, and the indexes are reused for every row.
                int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _cursorIndexOfDeviceModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceModel");
                int _cursorIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
                int _cursorIndexOfDeviceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceNumber");
                int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                int _cursorIndexOfTrackColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackColor");
                int _cursorIndexOfNeedSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "needSubscription");
                int _cursorIndexOfLastUpdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdate");
                int _cursorIndexOfIsCallable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCallable");
                int _cursorIndexOfIsSMSable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSMSable");
                int _cursorIndexOfShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shared");
                int _cursorIndexOfTeams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teams");
                int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                int _cursorIndexOfGarminUnitId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "garminUnitId");
                int _cursorIndexOfGarminUnitDeviceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "garminUnitDeviceNumber");
                int _cursorIndexOfGarminUnitName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "garminUnitName");
                int _cursorIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
                int _cursorIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
                // The list starts empty, so a query with no matches returns this empty list.
                List _result = new ArrayList();
                // Each step advances one row, and the loop ends when step returns false after the
                // last row.
                while (_stmt.step()) {
                    ZalvoTor item = new ZalvoTor();
                    item.setId(_stmt.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfId)));
                    item.setDeviceModel(_stmt.isNull(_cursorIndexOfDeviceModel) ? null : _stmt.getText(_cursorIndexOfDeviceModel));
                    item.setDeviceId(_stmt.isNull(_cursorIndexOfDeviceId) ? null : _stmt.getText(_cursorIndexOfDeviceId));
                    item.setDeviceNumber(_stmt.isNull(_cursorIndexOfDeviceNumber) ? null : _stmt.getText(_cursorIndexOfDeviceNumber));
                    item.setName(_stmt.isNull(_cursorIndexOfName) ? null : _stmt.getText(_cursorIndexOfName));
                    item.setTrackColor(_stmt.isNull(_cursorIndexOfTrackColor) ? null : _stmt.getText(_cursorIndexOfTrackColor));
                    // Flags are stored as integers, and any non-zero value reads as true.
                    item.setNeedSubscription(((int) _stmt.getLong(_cursorIndexOfNeedSubscription)) != 0);
                    // Read without a NULL check, unlike the boxed columns around it.
                    item.setLastUpdate(_stmt.getLong(_cursorIndexOfLastUpdate));
                    item.setCallable(((int) _stmt.getLong(_cursorIndexOfIsCallable)) != 0);
                    item.setSMSable(((int) _stmt.getLong(_cursorIndexOfIsSMSable)) != 0);
                    item.setShared(((int) _stmt.getLong(_cursorIndexOfShared)) != 0);
                    String _tmp = _stmt.isNull(_cursorIndexOfTeams) ? null : _stmt.getText(_cursorIndexOfTeams);
                    GsonTypeConverter converters = eHRoomDao.converters;
                    Object teams;
                    // The teams JSON is parsed with the converter's Gson into its type and cast to
                    // List; a NULL column leaves teams null.
                    if (_tmp != null) {
                        teams = converters.gson.fromJson(_tmp, converters.type);
                    } else {
                        teams = null;
                    }
                    item.setTeams((List) teams);
                    item.setType(_stmt.isNull(_cursorIndexOfType) ? null : _stmt.getText(_cursorIndexOfType));
                    // The value is boxed only when present, so a NULL column gives null rather
                    // than 0.
                    item.setGarminUnitId(_stmt.isNull(_cursorIndexOfGarminUnitId) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfGarminUnitId)));
                    item.setGarminUnitDeviceNumber(_stmt.isNull(_cursorIndexOfGarminUnitDeviceNumber) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfGarminUnitDeviceNumber)));
                    String _tmp2 = _stmt.isNull(_cursorIndexOfGarminUnitName) ? null : _stmt.getText(_cursorIndexOfGarminUnitName);
                    item.setGarminUnitName(_tmp2);
                    // The cast to byte keeps only the low 8 bits: a stored 255 becomes -1, and 128
                    // becomes -128.
                    item.setIndex((byte) _stmt.getLong(_cursorIndexOfIndex));
                    String str = _stmt.isNull(_cursorIndexOfModel) ? null : _stmt.getText(_cursorIndexOfModel);
                    item.setModel(str);
                    // Rows are added in the order the query yields them; the SQL has no ORDER BY,
                    // so SQLite does not guarantee that order.
                    _result.add(item);
                }
                return _result;
            } finally {
                // Closes the statement whether the loop completed or a row failed to map.
                _stmt.close();
            }
        } catch (Throwable throwable) {
            // The caught throwable is rethrown as the same object, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
