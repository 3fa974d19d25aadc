package app.brilario.db;

import com.application.hunting.network.model.map.MapSettings;

public final class MapSettingsInserter implements bg.l_2 {
    public final MapSettingsDao dao;
    public final MapSettings settings;

    public MapSettingsInserter(MapSettingsDao dao, MapSettings settings) {
        this.dao = dao;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object o) {
        y1.b_2 _connection = (y1.b_2) o;
        // The adapter's statement is INSERT OR REPLACE, so a row with the same id is overwritten.
        this.dao.insertAdapter.d(_connection, this.settings);
        return of.h.a;
    }
}
