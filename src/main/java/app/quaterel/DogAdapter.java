/*
 * Builds the rows of the dog picker for ZalvoTorDogListFragment. Each item is a ZalvoTor.Dog shown
 * by its name. Every row shares one state: black and enabled, or gray and disabled, depending on
 * the fragment's arguments and the login state.
 */
package app.quaterel;

import android.os.BaseBundle;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.ui.map.menu_forms.ZalvoTorDogListFragment;

import java.util.ArrayList;

import app.map.BaseMapFragment;
import app.map.events.SelectionListAdapter;
import app.map.events.SelectionRow;

public final class DogAdapter extends SelectionListAdapter {
    public final ZalvoTorDogListFragment fragment;
    public DogAdapter(final ZalvoTorDogListFragment fragment, final ArrayList dogs, final int selectedDogPosition, final DogSelectListener listener) {
        super(new ArrayList(), selectedDogPosition, listener);
        this.fragment = fragment;
        // The rows are made once the fragment is set: createRow reads it.
        setObjects(dogs);
    }

    @Override
    public final SelectionRow createRow(final Object item) {
        ZalvoTor.Dog dog = (ZalvoTor.Dog) item;
        BaseMapFragment baseMapFragment = this.fragment;
        // requireArguments throws if the fragment has no arguments bundle, so the fragment must be
        // created with one.
        BaseBundle arguments = baseMapFragment.requireArguments();
        // Rows are enabled when "NEW_ZALVOTOR_ARG" is set or the user is logged in. Disabled rows
        // are gray.
        boolean isEnabled = arguments.getBoolean("NEW_ZALVOTOR_ARG", false) || baseMapFragment.isLoggedIn();
        // A null item gives a row with a null title instead of an exception.
        String title = null;
        if (dog != null) {
            title = dog.getName();
        }
        int textColor = isEnabled ? R.color.black : R.color.gray;
        // The color resource id is resolved to an ARGB int through the application context before
        // it is boxed for SelectionRow.
        int color = EasyhuntApp.appContext.getColor(textColor);
        return new SelectionRow(title, Integer.valueOf(color), null, isEnabled);
    }
}
