/*
 * Shows the track length choices from MapConstants.refreshIntervals in a vertical RecyclerView and
 * marks the current choice. The layout is inflated in onCreateView, bound by ButterKnife in
 * onViewCreated and unbound in onDestroyView, so trackLengthsRecyclerView can only be used between
 * those calls. The adapter and the TrackLengthSelectionListener are given the same list, so a
 * selected index maps back to the same value.
 */
package com.application.hunting.ui.map.menu_forms;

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

import app.map.events.SelectionListAdapter;
import app.map.BaseMapFragment;
import app.map3.MapConstants;
import app.quaterel.TrackLengthAdapter;
import app.quaterel.TrackLengthSelectionListener;
import app.ui.dialogs.RecyclerLayoutHelper;

public class TrackLengthsFragment extends BaseMapFragment {
	public static final String EXTRA_SELECTED_TRACK_LENGTH = MapIconsSizeFragment.class.getCanonicalName() + ".EXTRA_SELECTED_TRACK_LENGTH";
	@BindView(R.id.track_lengths_recycler_view)
	RecyclerView trackLengthsRecyclerView;

	
	public Unbinder unbinder;

	// === Lifecycle ===
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_track_length, container, false);
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is only set in onViewCreated. A second unbind throws IllegalStateException,
        // because the binding clears its target on the first call.
        unbinder.unbind();
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        final List<Integer> sizeList = MapConstants.refreshIntervals;

        TrackLengthSelectionListener listener = new TrackLengthSelectionListener(this, sizeList);

        // Falls back to 120 when the argument is absent; requireArguments throws if the fragment
        // was given no arguments bundle at all. A value that is not in the list makes indexOf
        // return -1, and that -1 is passed on as the selected index.
        final int selectedSize = requireArguments().getInt("ARG_SELECTED_TRACK_LENGTH", 120);

        SelectionListAdapter adapter = new TrackLengthAdapter(sizeList, sizeList.indexOf(selectedSize), listener);
        adapter.delimiterVisible = true;

        RecyclerLayoutHelper.setupLinearLayout(LinearLayoutManager.VERTICAL, trackLengthsRecyclerView);

        trackLengthsRecyclerView.setAdapter(adapter);
    }

    /**
     * The view binding wires this method to clicks on the root layout. The body is empty, so a tap
     * on the root does nothing.
     */
    @OnClick
    public void onButtonClick(View view) {

    }
}
