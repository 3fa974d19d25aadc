/*
 * Marker interface: a PresenterView that adds no members of its own.
 */
package app.ui.handlers;

import app.presenter.PresenterView;

public interface FragmentHost extends PresenterView {
}
