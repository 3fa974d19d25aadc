package team.presenters;

import app.ui.handlers.DogDetailsView;

/**
 * View contract that adds show and hide loading calls to DogDetailsView.
 */
public interface TeamPresenterView extends DogDetailsView {
    void showLoading();

    void hideLoading2();
}
