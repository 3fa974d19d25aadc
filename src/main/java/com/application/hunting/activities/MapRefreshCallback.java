/*
 * Shows the user search on the map screen once the list request ends, on success or failure alike;
 * the returned list is not used.
 */
package com.application.hunting.activities;

import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import network.BaseCallback;

public final class MapRefreshCallback extends BaseCallback<List<?>> {

    public final MapActivity activity;

    public MapRefreshCallback(MapActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(List<?> list) {
        activity.showUserSearch();
    }

    @Override
    public final void onError(EHAPIError error) {
        activity.showUserSearch();
    }
}
