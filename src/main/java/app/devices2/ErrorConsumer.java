/*
 * RxJava error consumer for the device presenter: it hides the loading indicator for any
 * throwable, and shows an error only when the throwable is an EHAPIError.
 */
package app.devices2;

import com.application.hunting.network.error.EHAPIError;

import app.presenter.BasePresenter;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public final DevicePresenter presenter;

    public ErrorConsumer(DevicePresenter devicepresenter)
    {
        presenter = devicepresenter;
    }

    @Override
    public final void accept(Object obj)
    {
        Throwable throwable = (Throwable) obj;
        BasePresenter basePresenter = presenter;
        basePresenter.hideLoading();
        if (throwable instanceof EHAPIError)
            basePresenter.showError((EHAPIError) throwable, false);
    }
}
