/*
 * Base for map-object dialogs. Subclasses supply location, move and removal handling, while this
 * class reacts to the delete confirmation's result and clears the map selection on dismiss. On
 * start it also pops any move fragment left on the activity back stack under "k5.e".
 */
package app.ui.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;

import androidx.fragment.app.FragmentManager;

import com.mapbox.geojson.Point;
import app.map.HuntingMapFragment;
import com.application.hunting.map.move_object.MoveMapObjectFragment;

public abstract class BaseMapFragment extends BaseDialogFragment {

    public HuntingMapFragment mapController;

    /**
     * MoveObjectCancelListener queues its MoveMapObjectFragment here before showing it.
     */
    public abstract void enqueueTask(final MoveMapObjectFragment dialogTask);
    /**
     * A null result keeps the move dialog's Yes button disabled through
     * LocationGuardOnShowListener.
     */
    public abstract Location getCurrentLocation();
    public abstract void onMoveConfirmed();
    public abstract void onObjectRemoved();

    public abstract void onPointSelected(final Object target, final Point point);

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 8001 is the request code DeleteMapObjectClickListener gives its confirmation dialog, and
        // -1 is RESULT_OK, so only a confirmed delete removes the object.
        if (resultCode == -1 && requestCode == 8001) {
            this.onObjectRemoved();
        }
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        final HuntingMapFragment mapController = this.mapController;
        if (mapController != null) {
            mapController.clearSelection();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final FragmentManager s = this.requireActivity().getSupportFragmentManager();
        // Acts only when findFragmentByTag returns non-null for "k5.e", the tag MoveObjectCancelListener passes
        // with its MoveMapObjectFragment.
        if (s.findFragmentByTag("k5.e") != null) {
            s.popBackStack("k5.e", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
