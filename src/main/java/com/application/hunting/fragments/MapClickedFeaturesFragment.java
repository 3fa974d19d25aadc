/*
 * Lists map features passed in the "FEATURES_LIST_ARG" argument in a vertical RecyclerView with
 * delimiters between rows. The same list instance goes to the adapter and to a
 * FeatureItemClickListener, so both work on the list the rows were built from. Views are bound in
 * onViewCreated and unbound in onDestroy. The root layout's click is routed to an empty handler.
 */
package com.application.hunting.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;

import java.util.List;

import app.ui.dialogs.RecyclerLayoutHelper;
import app.map.BaseMapFragment;
import app.map.FeatureItemClickListener;
import app.map.FeatureAdapter;
import app.map.events.SelectionListAdapter;
import app.map3.MapHost;

public class MapClickedFeaturesFragment extends BaseMapFragment {

    /**
     * Appends ":ClickedFeatures" to a fixed dialog class name, giving this fragment its own tag
     * string.
     */
    public static final String TAG = "com.application.hunting.dialogs.SimpleFragmentDialog" + ":ClickedFeatures";
    @BindView(R.id.clicked_features_recycler_view)
    RecyclerView featuresRecyclerView;
    public MapHost featuresPresenter;
    public Unbinder unbinder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.map_clicked_features_fragment, container, false);

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The unbinder is assigned in onViewCreated, so this expects the view to have been created
        // first.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // requireArguments throws when the fragment has no arguments. The cast expects the
        // serializable value to be a List, and a null value passes the cast unchanged.
        List features = (List) requireArguments().getSerializable("FEATURES_LIST_ARG");
        SelectionListAdapter featureAdapter = new FeatureAdapter(this, features, new FeatureItemClickListener(features));
        // The delimiter flag is set before the adapter is attached to the recycler view.
        featureAdapter.delimiterVisible = true;
        RecyclerLayoutHelper.setupLinearLayout(LinearLayoutManager.VERTICAL, featuresRecyclerView);
        featuresRecyclerView.setAdapter(featureAdapter);
    }

    @OnClick
    public void onButtonClick(View view) {
        // Intentionally empty: the click is consumed by the root layout.
    }
}
