/*
 * Marks the change-password view type without adding anything to PresenterView.
 */
package app.changepassword;

import app.presenter.PresenterView;

public interface ChangePasswordContract extends PresenterView {

}
