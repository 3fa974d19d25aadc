/*
 * Routes a result by kind. Kind 0 puts the SMS message text from the response into the
 * smsMessageTextView of EditCalendarEventFragment while a view is attached. Any other kind hides
 * loading for DogDetailsPresenter and posts a SightingEntity on its registry. Errors go to the
 * matching presenter's showError, with the flag false for kind 0 and true otherwise.
 */
package app.calendar;

import network.BaseCallback;
import app.presenter.BasePresenter;
import app.presenter.LifecyclePresenter;
import app.sms.SmsMessageResponse;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import dao.SightingEntity;
import team.presenters.DogDetailsPresenter;

public final class SmsMessageLoadCallback extends BaseCallback {

    public final LifecyclePresenter target;
    public final int               kind;

    public SmsMessageLoadCallback( LifecyclePresenter t, int k ) {
        super( null );
        this.target = t;
        this.kind = k;
    }

    @Override
    public void onError(EHAPIError error) {
        switch ( kind ) {
            case 0:
                ((EditCalendarEventPresenter) target).showError( error, false );
                break;
            default:
                ((DogDetailsPresenter) target).showError( error, true );
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        switch ( kind ) {
            case 0: {
                SmsMessageResponse smsMessageResponse = (SmsMessageResponse) o;
                BasePresenter presenter = (EditCalendarEventPresenter) target;
                // Kind 0 never hides loading, and a response that arrives while detached is
                // dropped.
                if (presenter.isAttached()) {
                    EditCalendarEventView view = (EditCalendarEventView) presenter.view;
                    // TextView.setText shows empty text for a null message.
                    String message = smsMessageResponse.getMessage();
                    ((EditCalendarEventFragment) view).smsMessageTextView.setText(message);
                }
                break;
            }
            default: {
                DogDetailsPresenter presenter = (DogDetailsPresenter) target;
                // Loading is hidden whether or not a view is attached.
                presenter.hideLoading();
                // Only the id of the deleted presenter.dog goes into the SightingEntity, which
                // takes it off the dog lists. A null dog throws here.
                SightingEntity event = new SightingEntity(presenter.dog.getId());
                presenter.registry.post(event);
                break;
            }
        }
    }
}
