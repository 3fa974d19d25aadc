/*
 * Screen listing own dogs in a vertical RecyclerView. onViewCreated builds and attaches an
 * OwnDogListPresenter, registers it and starts the list request through its onStop, then installs
 * an adapter holding an empty list that the presenter later swaps through refreshDogList.
 * onDestroy removes the fragment from the event bus.
 */
package app.quaterel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.AppComponent;
import app.loader.ImageHelper;
import app.map.BaseMapFragment;
import app.presenter.BasePresenter;
import app.presenter.PresenterView;
import app.strings.TranslationManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.ui.MenuFormHeaderFragment;

import java.util.ArrayList;

import trace.AnalyticsWrapper;

public class OwnDogListFragment extends BaseMapFragment implements PresenterView
{
    public OwnDogAdapter adapter;
    public RecyclerView recyclerView;

	public OwnDogListPresenter presenter;

	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        return layoutInflater.inflate(R.layout.fragment_own_dog_list, viewGroup, false);
	}

    @Override
    public final void onDestroy() {
        // The fragment leaves the event bus before the superclass teardown runs.
        EasyhuntApp.eventBus.unregister(this);
        ImageHelper.enqueueClear();
		super.onDestroy();
		presenter.getClass();
	}

    public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);

		presenter = new OwnDogListPresenter();
        presenter.attach(this, getLifecycle());

        BasePresenter basePresenter = presenter;
		if(basePresenter != null && basePresenter.isAttached()) {
            recyclerView = getView().findViewById(R.id.own_dogs_recycler_view);
        }

		presenter.register();
		// Despite its name, onStop cancels any earlier request callback and enqueues a new fetch
		// of the dog list.
		presenter.onStop();
        MenuFormHeaderFragment actionFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
		if(actionFragment != null)
        {
            actionFragment.actionListener = new AnalyticsWrapper(this);
        }

        ArrayList<EHDog> dogs = new ArrayList<>();
		// Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
		LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);

        OwnDogAdapter dogAdapter = new OwnDogAdapter();
        dogAdapter.translator = TranslationManager.getInstance();
        dogAdapter.dogs = null;
		int timeout = EasyhuntApp.timeoutMillis;
        AppComponent.getInstance().getClass();

        // Starts empty, so the list draws nothing until the presenter's response arrives.
        dogAdapter.dogs = dogs;
        adapter = dogAdapter;
		// Must precede setAdapter, because RecyclerView rejects changing stable ids once the
		// adapter has observers; ids come from getItemId, which returns the position.
		adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
	}
}
