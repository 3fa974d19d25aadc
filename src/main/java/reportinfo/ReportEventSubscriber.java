package reportinfo;

import app.model.ids.UserIdHolder;
import app.presenter.EventBusSubscriber;

import events.DeletedReportEvent;
import events.RemovedEventData;
import events.RemovedReportRange;

/**
 * Bus events the report details presenter follows: the report deleted or removed, and a user
 * picked on the screen.
 */
public interface ReportEventSubscriber extends EventBusSubscriber {

    void onEventMainThread(DeletedReportEvent deletedReport);

    void onEventMainThread(UserIdHolder event);

    void onEventMainThread(RemovedEventData removedEventData);

    void onEventMainThread(RemovedReportRange removedReportRange);
}
