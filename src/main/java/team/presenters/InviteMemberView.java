/*
 * Marker view contract for the invite member screen; it adds nothing to PresenterView.
 */
package team.presenters;

import app.presenter.PresenterView;

public interface InviteMemberView extends PresenterView {
}
