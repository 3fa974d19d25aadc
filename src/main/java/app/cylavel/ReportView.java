/*
 * Marker view type for report presenters, adding nothing to PresenterView.
 */
package app.cylavel;

import app.presenter.PresenterView;

public interface ReportView extends PresenterView {
}
