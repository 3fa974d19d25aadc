package com.application.hunting.network.model.map;

import com.application.hunting.activities.MapPermissionCallback;

import app.permissions.PermissionCallback;

import app.map.FragmentRunnable;
import io.reactivex.functions.Consumer;

/**
 * One object serves both roles: accept casts it to FragmentRunnable, and onAccepted casts it to
 * MapPermissionCallback.
 */
public final class MapLoadCallback implements Consumer, PermissionCallback {
    public final Object callback;

    public MapLoadCallback(Object obj) {
        this.callback = obj;
    }

    @Override
    public void accept(Object obj) {
        MapSettings settings = (MapSettings) obj;
        int placeholder = MapStyleLoader.PLACEHOLDER;
        ((FragmentRunnable) callback).run();
    }

    @Override
    public void onAccepted() {
        ((MapPermissionCallback) callback).onResult();
    }

}
