package app.ui.handlers;

import app.presenter.PresenterView;

/**
 * View of an item details screen, the counterpart of {@link DogDetailsPresenterContract}.
 */
public interface DogDetailsView extends PresenterView {
}
