package dogevents;

import com.application.hunting.dao.EHDog;

/**
 * Asks the map screen to show the details of a dog.
 */
public final class ShowDogDetailsEvent {

    /**
     * The dog to show.
     */
    public final EHDog dog;

    public ShowDogDetailsEvent(EHDog dog) {
        this.dog = dog;
    }
}
