package com.application.hunting.database.ehroom.type_converters;

import com.application.hunting.R;
import com.application.hunting.network.model.map.HereCopyrights;
import com.google.gson.Gson;
import com.mapbox.maps.OfflineRegion;

import java.io.Serializable;

import actions.DeleteRegionAction;
import app.ui.huntinggrounds.OfflineMapsPresenter;
import app.ui.huntinggrounds.RegionDeleteCallback;
import app.ui.huntinggrounds.RegionResultCallback;

public final class OfflineRegionDeleter implements RegionResultCallback {

    // hold either a Gson and a model class, or a presenter holder and a region id, depending on the constructor
    public final Object owner;
    public final Serializable key;

    /**
     * No-argument form: owner is a Gson and key is HereCopyrights.class.
     */
    public OfflineRegionDeleter() {
        owner = new Gson();
        key = HereCopyrights.class;
    }

    /**
     * Requires owner to be a DeleteRegionAction, as set by the two-argument constructor. A null
     * holder skips the UI update.
     */
    @Override
    public void onRegionError(String error) {
        DeleteRegionAction holder = (DeleteRegionAction) owner;
        if (holder != null) {
            OfflineMapsPresenter presenter = (OfflineMapsPresenter) holder.presenter;
            presenter.hideLoading();
            presenter.showError(R.string.text_failed_delete_offline_region);
        }
    }

    /**
     * Completion of the purge goes to a RegionDeleteCallback that holds this deleter and the
     * region.
     */
    @Override
    public void onRegionFound(OfflineRegion region) {
        region.purge(new RegionDeleteCallback(this, region));
    }

    /**
     * holder becomes owner and regionId becomes key.
     */
    public OfflineRegionDeleter(DeleteRegionAction holder, Long regionId) {
        this.owner = holder;
        this.key = regionId;
    }
}
