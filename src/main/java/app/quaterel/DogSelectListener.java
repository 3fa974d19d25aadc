/*
 * Handles a tap on a dog row. It pairs the team id from the fragment's arguments with the dog at
 * that position, posts them as a sticky DogLocationHolder, then posts a DogFormClosedEvent.
 */
package app.quaterel;

import android.os.Bundle;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.DogLocationHolder;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.ui.map.menu_forms.ZalvoTorDogListFragment;

import java.util.ArrayList;

import eventbus.EventHub;
import dogevents.DogFormClosedEvent;
import app.map.events.SelectionListener;

public final class DogSelectListener implements SelectionListener {
    public final ZalvoTorDogListFragment fragment;
    public final ArrayList dogs;

    public DogSelectListener(ZalvoTorDogListFragment dogListFragment, ArrayList dogList) {
        this.fragment = dogListFragment;
        this.dogs = dogList;
    }

    @Override
    public final void onItemSelected(int position) {
        Bundle arguments = fragment.getArguments();
        // The fragment's arguments must hold an ZalvoTor.Team under "TEAM_ARG".
        ZalvoTor.Team team = (ZalvoTor.Team) arguments.getSerializable("TEAM_ARG");
        Long id = team.getTeamId();
        // position must lie within dogs, or get throws IndexOutOfBoundsException.
        ZalvoTor.Dog selectedDog = (ZalvoTor.Dog) dogs.get(position);
        EventHub eventBus = EasyhuntApp.eventBus;
        DogLocationHolder holder = new DogLocationHolder();
        if (id != null && selectedDog != null) {
            holder.id = id;
            holder.dog = selectedDog;
            // Sticky posting keeps the holder, so subscribers that register after this call still
            // receive it.
            eventBus.postSticky(holder);
            // The close event goes out after the sticky holder, so the selection is already stored
            // when the form closes.
            eventBus.post(new DogFormClosedEvent());
        } else {
            // A null team id or a null dog entry ends here with an exception, before anything is
            // posted.
            throw new IllegalArgumentException("Arguments 'teamId' and 'selectedDog' cannot be null");
        }
    }
}
