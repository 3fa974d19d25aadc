package app.velvodex.form;

import app.model.ids.ReportChangedEvent;
import app.model.ids.UserIdHolder;
import app.presenter.EventBusSubscriber;

import events.ReportSavedEvent;

/**
 * Bus events the hunting report form's presenter follows: a report changed or saved, and a user
 * picked for it.
 */
public interface ReportFormContract extends EventBusSubscriber {

    void onEventMainThread(ReportChangedEvent event);

    void onEventMainThread(ReportSavedEvent event);

    void onEventMainThread(UserIdHolder event);
}
