/*
 * Keeps the own-dog list for OwnDogListFragment: a request through EasyhuntApp.syncManager loads
 * it, and event bus events then edit it in place, removing a dog by SightingEntity id, appending a
 * SecondaryDogHolder dog or swapping in a TertiaryDogHolder dog. After each change refreshDogList
 * hands the same list object to the fragment's adapter and redraws it.
 */
package app.quaterel;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHDog;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.FetchCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

import java.util.List;

import app.presenter.LifecyclePresenter;
import dao.SightingEntity;
import app.dogs.SecondaryDogHolder;
import app.dogs.TertiaryDogHolder;
import network.BaseCallback;

public final class OwnDogListPresenter extends LifecyclePresenter implements DogEventSubscriber
{
	/**
	 * The single pending request callback; replaced in onStop after the old one is cancelled, and
	 * cancelled again on detach.
	 */
	public OwnDogListCallback callback;
	public List<EHDog> dogList;

	public final void onStart()
	{
	}

    public final void onStop() {
		BaseCallback previous = callback;
		if(previous != null) {
            previous.cancel();
        }
		callback = new OwnDogListCallback(this);
		onEmpty();
		ApiClient dataManager = EasyhuntApp.syncManager;
        OwnDogListCallback callback = this.callback;
        dataManager.getClass();
		RequestUtilsKt.enqueueCall(new FetchCallable(dataManager), dataManager.createRequestTask(callback, true), callback);
	}

	public void onEventMainThread(SightingEntity eventMsg)
    {
        Long id = (Long) eventMsg.id;
        // Events that arrive before the first response find no list and are ignored.
        if (dogList == null) {
            return;
        }
		for (EHDog next : dogList) {
            if (next.getId().equals(id)) {
                dogList.remove(next);
                // The break is needed: continuing a for-each after removing from the list would
                // throw ConcurrentModificationException.
                break;
            }
        }

        refreshDogList();
	}

	public void onEventMainThread(SecondaryDogHolder dogHolder)
	{
		EHDog dog = dogHolder.dog;
        // Appends, so a new dog shows as the last row.
        dogList.add(dog);
        refreshDogList();
	}

	public void onEventMainThread(TertiaryDogHolder dogHolder)
    {
		EHDog updatedDog = dogHolder.dog;
        if (dogList == null) {
            return;
        }
        for (EHDog dog : dogList) {
            if (dog.getId().equals(updatedDog.getId())) {
                dogList.remove(dog);
                // The edited dog moves to the end: [A, B, C] with A edited becomes [B, C, A]; with
                // no id match the list stays as it was.
                dogList.add(updatedDog);
                break;
            }
        }

        refreshDogList();
	}

	public final void refreshDogList()
	{
		if(isAttached()) {
            hideLoading();
            OwnDogListFragment dogFragment = (OwnDogListFragment) view;
            List<EHDog> dogList = this.dogList;
            OwnDogAdapter ownDogAdapter = dogFragment.adapter;
            if(ownDogAdapter != null) {
                // The adapter shares this list object, so later edits here reach it without
                // copying and are drawn on the next notify.
                ownDogAdapter.dogs = dogList;
                ownDogAdapter.notifyDataSetChanged();
            }
		}
	}

	public final void detach()
    {
		super.detach();
		// Cancels any pending list request once the base detach has run.
		BaseCallback callback = this.callback;
		if(callback != null) {
            callback.cancel();
        }
	}

    public final void clearView()
    {
		hideLoading();
		unregister();
		view = null;
	}
}
