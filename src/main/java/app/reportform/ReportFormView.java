package app.reportform;

import app.presenter.PresenterView;

/**
 * The hunting report form as its presenter sees it.
 */
public interface ReportFormView extends PresenterView {
}
