/*
 * Marker interface that adds nothing to PresenterView.
 */
package app.quaterel;

import app.presenter.PresenterView;

public interface OwnDogListViewContract extends PresenterView
{
}
