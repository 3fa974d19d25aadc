package app.quaterel;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHDog;
import com.application.hunting.network.error.EHAPIError;

import app.dogs.SecondaryDogHolder;
import dogevents.DogFormClosedEvent;

import network.BaseCallback;

public final class CreateDogCallback
        extends BaseCallback
{
    public final OwnDogEditPresenter presenter;

    public CreateDogCallback(OwnDogEditPresenter ownDogEditPresenter)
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
        // Loading is hidden even after detach. The created dog is posted on the event bus, and the
        // form closed, only while the presenter is still attached.
        EHDog dog = (EHDog) result;
        presenter.hideLoading();
        if (presenter.isAttached())
        {
            SecondaryDogHolder event = new SecondaryDogHolder();
            event.dog = dog;
            EasyhuntApp.eventBus.post(event);
            EasyhuntApp.eventBus.post(new DogFormClosedEvent());
        }
    }
}
