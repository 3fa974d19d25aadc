/*
 * Serializable abstract base holding one mutable location point, which stays null until
 * setNewLocation is called.
 */
package com.application.hunting.events.map;

import com.mapbox.geojson.Point;

import java.io.Serializable;

public abstract class MapEvent$MapObjectMoved implements Serializable {
        protected Point newLocation;

        public Point getNewLocation() {
            return newLocation;
        }

        public void setNewLocation(Point newLocation) {
            this.newLocation = newLocation;
        }
    }
