/*
 * Lists the shut-off values from the battery_shut_off_int_array resource in a vertical
 * RecyclerView and marks the one saved under shutOffTrackingPref. The views and the array are
 * bound in onViewCreated and unbound in onDestroyView. The binding clears the recycler view on
 * unbind but leaves turnOffAfterArray set.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;

import java.util.ArrayList;
import java.util.List;

import app.map.events.SelectionListAdapter;
import app.map.BaseMapFragment;
import app.network.callbacks.CallbackAdapter;
import app.quaterel.TurnOffAppAfterAdapter;
import app.ui.dialogs.RecyclerLayoutHelper;

public class TurnOffAppAfterFragment extends BaseMapFragment {
	@BindView(R.id.turn_off_after_recycler_view)
	RecyclerView turnOffAfterRecyclerView;
    @BindArray(R.array.battery_shut_off_int_array)
    public int[] turnOffAfterArray;


	public Unbinder unbinder;

	// === Lifecycle ===
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_turn_off_app_after, container, false);
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        // Boxes the resource ints into a list, keeping their order, because the adapter and
        // CallbackAdapter take a List<Integer> and indexOf works on boxed values.
        final ArrayList<Integer> sizeList = new ArrayList<>(turnOffAfterArray.length);

        for (int entry : turnOffAfterArray) {
            sizeList.add(entry);
        }

        CallbackAdapter listener = new CallbackAdapter(sizeList);

        // Defaults to 2 when the preference is unset. A stored value that is not in the array
        // makes indexOf return -1, and that -1 is passed to the adapter as the selected index.
        final int selectedTurnOffAfterValue = AppPreferences.prefs.getInt("shutOffTrackingPref", 2);

        SelectionListAdapter adapter = new TurnOffAppAfterAdapter(
            this,
            sizeList,
            sizeList.indexOf(selectedTurnOffAfterValue),
            listener
        );
        adapter.delimiterVisible = true;

        RecyclerLayoutHelper.setupLinearLayout(LinearLayoutManager.VERTICAL, turnOffAfterRecyclerView);

        turnOffAfterRecyclerView.setAdapter(adapter);
    }

    /**
     * The view binding wires this method to clicks on the root layout. It has no body, so those
     * clicks do nothing.
     */
    @OnClick
    public void onButtonClick(View view) {

    }
}
