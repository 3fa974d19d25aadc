/*
 * View operations that presenters drive.
 */
package app.presenter;

public interface PresenterView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showErrorCode(int errorCode);

    void showEmptyState();

}
