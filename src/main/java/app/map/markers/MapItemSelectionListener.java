/*
 * Callback that receives the marker the user selected.
 */
package app.map.markers;

public interface MapItemSelectionListener {

    void onItemSelected(MapItem mapItem);

}
