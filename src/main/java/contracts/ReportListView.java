package contracts;

import app.model.ids.IdValue;
import app.presenter.EventBusSubscriber;

import events.ReportItemsUploadedEvent;
import events.ReportSavedEvent;

/**
 * The presenter of the hunting report list: it loads the report years page by page, refreshes the
 * list and follows report events on the bus.
 */
public interface ReportListView extends EventBusSubscriber {

    /** Loads the first page again. */
    void reload();

    void onRefresh();

    /** Shows the cached reports, then reloads them when online. */
    void refreshList(boolean notLoggedIn);

    /** Cancels the list request in flight. */
    void cancelRequest();

    void onEventMainThread(ReportItemsUploadedEvent event);

    void onEventMainThread(ReportSavedEvent event);

    void onEventMainThread(IdValue event);
}
