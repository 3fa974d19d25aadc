/*
 * Network callback bound to a presenter: errors reach the presenter only while it is attached.
 */
package app.presenter;

import android.text.TextUtils;

import com.application.hunting.network.error.EHAPIError;

import network.BaseCallback;

public abstract class PresenterErrorCallback<P extends BasePresenter, T> extends BaseCallback<T> {

    public final BasePresenter presenter;

    public PresenterErrorCallback(BasePresenter presenter, String methodName) {
        super(methodName);
        this.presenter = presenter;
        TextUtils.isEmpty(methodName);
    }

    @Override
    public void onError(EHAPIError error) {
        error.getErrorMessage();
        error.getCauseString();
        BasePresenter presenter = this.presenter;
        // A detached presenter gets nothing; an attached one first has its loading hidden, then
        // handles the error in its overridable onError.
        if (presenter.isAttached()) {
            presenter.hideLoading();
            presenter.onError(error);
        }
    }

}
