/*
 * When a notes request succeeds, clears the map selection and reloads the NOTES_LAYER markers; the
 * result object itself is ignored.
 */
package app.map;

public final class NotesCallback extends network.BaseCallback {

    public final HuntingMapFragment fragment;

    public NotesCallback(HuntingMapFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object object) {
        HuntingMapFragment fragment;

        fragment = this.fragment;
        fragment.clearSelection();
        fragment.reloadMarkerLayer("NOTES_LAYER", null);
    }
}
