/*
 * Pairs an Android View with a map item in two public fields.
 */
package com.application.hunting.events.map;

import android.view.View;

import app.map.markers.MapItem;

public final class MapViewBinding {

    public View view;
    public MapItem mapObject;
}
