package team.presenters;

import app.ui.handlers.DogDetailsView;

/**
 * View contract that adds the show loading and phone menu calls to DogDetailsView.
 */
public interface TeamPresenterView extends DogDetailsView {
    void showLoading();

    void showPhoneMenu();
}
