package com.application.hunting.network.model.map;

import com.application.hunting.activities.MapPermissionCallback;

import listener.CompletionListener;

import app.map.FragmentRunnable;

/**
 * One object serves both roles: accept casts it to FragmentRunnable, and onComplete casts it to
 * MapPermissionCallback.
 */
public final class MapLoadCallback implements bf.d_2, CompletionListener {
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
    public void onComplete() {
        ((MapPermissionCallback) callback).onComplete();
    }

}
