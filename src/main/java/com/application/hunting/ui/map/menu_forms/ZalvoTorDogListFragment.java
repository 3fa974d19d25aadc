package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.network.model.brilario.ZalvoTor;

import app.map.BaseMapFragment;
import app.quaterel.DogAdapter;
import app.quaterel.DogSelectListener;
import app.quaterel.ZalvoTorDogListClickHandler;
import app.ui.dialogs.RecyclerLayoutHelper;

import java.util.ArrayList;

/**
 * Picks the dog a tracker follows within one team. The team comes as TEAM_ARG; its current dog is
 * preselected. Choosing a dog hands it back through DogSelectListener and closes the form.
 */
public class ZalvoTorDogListFragment extends BaseMapFragment {

    public RecyclerView dogsRecyclerView;

    /**
     * Lists the team's available dogs; the team's dog is preselected, and none when it has no dog
     * yet or its dog is not in the list, so that any row picks a dog.
     */
    public final void loadDogs() {
        ZalvoTor.Team team = (ZalvoTor.Team) requireArguments().getSerializable("TEAM_ARG");
        ArrayList<ZalvoTor.Dog> dogs = new ArrayList<>();
        if (team != null && team.getAvailableDogs() != null) {
            dogs.addAll(team.getAvailableDogs());
        }
        int selectedIndex = -1;
        Long dogId = team != null ? team.getDogId() : null;
        for (int i = 0; i < dogs.size(); i++) {
            if (dogId != null && dogId.equals(dogs.get(i).getId())) {
                selectedIndex = i;
                break;
            }
        }
        DogAdapter adapter = new DogAdapter(this, dogs, selectedIndex, new DogSelectListener(this, dogs));
        adapter.delimiterVisible = true;
        RecyclerLayoutHelper.setupLinearLayout(1, dogsRecyclerView);
        dogsRecyclerView.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zalvotor_dog_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dogsRecyclerView = view.findViewById(R.id.dogs_recycler_view);
        view.setOnClickListener(new ZalvoTorDogListClickHandler(this));
        loadDogs();
    }

    /**
     * Clicks on the form outside the list do nothing; they only keep the map below from getting
     * them.
     */
    public void onButtonClick(View view) {
    }

    @Override
    public final void onConnectivityChanged(boolean available) {
        // Rows are enabled by login state, so they are built again.
        if (dogsRecyclerView != null) {
            loadDogs();
        }
    }
}
