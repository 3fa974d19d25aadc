/*
 * Event bus subscriber contract with one main-thread handler each for SightingEntity,
 * SecondaryDogHolder and TertiaryDogHolder events.
 */
package app.quaterel;

import app.dogs.SecondaryDogHolder;
import app.dogs.TertiaryDogHolder;
import app.presenter.EventBusSubscriber;

import dao.SightingEntity;

public interface DogEventSubscriber extends EventBusSubscriber
{
    public abstract void onEventMainThread(SightingEntity event);

    public abstract void onEventMainThread(SecondaryDogHolder event);

    public abstract void onEventMainThread(TertiaryDogHolder event);
}
