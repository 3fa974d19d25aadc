package listeners;

import java.util.HashSet;

import app.database.HuntingDb;
import app.map.HuntingMapFragment;

import com.application.hunting.dao.DaoMaster;
import com.application.hunting.events.map.SymbolEvent;

/**
 * After the server has deleted a symbol, removes it from the local database too, clears the map
 * selection and reloads the symbols layer so the marker disappears.
 */
public final class DeleteSymbolCallback extends network.BaseCallback {

    public final HuntingMapFragment fragment;
    public final SymbolEvent symbolEvent;

    public DeleteSymbolCallback(HuntingMapFragment fragment, SymbolEvent symbolEvent) {
        super(null);
        this.fragment = fragment;
        this.symbolEvent = symbolEvent;
    }

    @Override
    public void onSuccess(Object result) {
        new DaoMaster(HuntingDb.getHelper().getWritableDatabase()).newSession()
                .getEHSymbolDao().deleteByKey(symbolEvent.symbol.getId());
        fragment.clearSelection();
        HashSet<String> layerIds = new HashSet<>();
        layerIds.add("SYMBOLS_LAYER");
        fragment.reloadMarkerLayers(layerIds);
    }
}
