/*
 * Callback interface for notifying that map data has changed.
 */
package app.map.markers;

public interface MapDataListener {

    void onDataChanged();

}
