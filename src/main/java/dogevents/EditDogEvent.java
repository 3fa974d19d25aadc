package dogevents;

import com.application.hunting.dao.EHDog;

/**
 * Asks the map screen to open the form for editing a dog.
 */
public final class EditDogEvent {

    /**
     * The dog to edit.
     */
    public final EHDog dog;

    public EditDogEvent(EHDog dog) {
        this.dog = dog;
    }
}
