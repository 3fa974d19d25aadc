/*
 * Holds the edit form's state: the dog being edited, or null for a new one, the picked photo file,
 * and the latest save callbacks.
 */
package app.quaterel;

import com.application.hunting.dao.EHDog;

import java.io.File;

import app.presenter.LifecyclePresenter;

public final class OwnDogEditPresenter extends LifecyclePresenter
{

    public EHDog dog;
    public File photoFile;
    public UpdateDogCallback updateCallback;
    public CreateDogCallback createCallback;

    public final void onDetach()
    {

    }

}
