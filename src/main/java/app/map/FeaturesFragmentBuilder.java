/*
 * Builds the fragment that lists the map features the user clicked, for display in a
 * SimpleFragmentDialog. The feature list goes into the fragment's arguments under
 * FEATURES_LIST_ARG, and the map fragment is attached as the fragment's featuresPresenter.
 */
package app.map;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.fragments.MapClickedFeaturesFragment;

import java.io.Serializable;
import java.util.ArrayList;

public final class FeaturesFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {

    public final HuntingMapFragment mapFragment;
    public final ArrayList features;

    public FeaturesFragmentBuilder(HuntingMapFragment mapFragment, ArrayList features) {
        this.mapFragment = mapFragment;
        this.features = features;
    }

    @Override
    public final Fragment createFragment() {
        MapClickedFeaturesFragment fragment = new MapClickedFeaturesFragment();
        Bundle bundle = new Bundle();
        // The list travels as a Serializable argument, so its elements must also be serializable
        // for the bundle to be saved.
        bundle.putSerializable("FEATURES_LIST_ARG", features);
        fragment.setArguments(bundle);
        // The presenter is set on the fragment instance itself and is not stored in the bundle.
        fragment.featuresPresenter = mapFragment;
        return fragment;
    }
}
