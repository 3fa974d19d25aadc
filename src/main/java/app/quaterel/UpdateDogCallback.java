/*
 * Receives the result of saving an edited dog. Errors go to the presenter's showError. On success
 * loading is hidden, and only while the presenter is still attached is the updated dog posted on
 * the event bus in a TertiaryDogHolder.
 */
package app.quaterel;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHDog;
import com.application.hunting.network.error.EHAPIError;

import app.dogs.TertiaryDogHolder;
import dogevents.DogFormsClosedEvent;

import network.BaseCallback;

public final class UpdateDogCallback
        extends BaseCallback
{
    public final OwnDogEditPresenter presenter;

    public UpdateDogCallback(OwnDogEditPresenter ownDogEditPresenter)
    {
        super(null);
        this.presenter = ownDogEditPresenter;
    }

    @Override
    public void onError(EHAPIError error)
    {
        presenter.showError(error, false);
    }

    @Override
    public void onSuccess(Object result)
    {
        EHDog dog = (EHDog) result;
        // hideLoading runs before the attach check, so it is called even after the presenter has
        // detached.
        presenter.hideLoading();

        if (presenter.isAttached())
        {
            TertiaryDogHolder event = new TertiaryDogHolder();
            event.dog = dog;
            EasyhuntApp.eventBus.post(event);
            // The form and the details it was opened from close together.
            EasyhuntApp.eventBus.post(new DogFormsClosedEvent());
        }

    }
}
