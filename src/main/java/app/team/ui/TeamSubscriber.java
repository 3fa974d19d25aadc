/*
 * View type for the team screen; the presenter casts it to the team fragment.
 */
package app.team.ui;

import app.presenter.PresenterView;

public interface TeamSubscriber extends PresenterView {
}
