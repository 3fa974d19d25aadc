package app.ui.handlers;

import app.presenter.PresenterLifecycle;

/**
 * Presenter of an item details screen: gives the screen title and receives the results of the
 * dialogs it opened.
 */
public interface DogDetailsPresenterContract extends PresenterLifecycle {

    /**
     * String resource of the screen title.
     */
    int getTitleResId();

    void onDialogResult(int requestCode);
}
