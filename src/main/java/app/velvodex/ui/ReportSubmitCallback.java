/*
 * Handles the result of submitting a hunting report item. Errors go to the presenter's showError.
 * On success the shoot notification's outcome is later posted by ReportSaveCallback on the view
 * presenter's registry, while the other branch posts on the app-wide eventBus.
 */
package app.velvodex.ui;

import app.database.HuntingDb;
import reportevents.ReportItemCreatedEvent;
import network.BaseCallback;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ShootObservedNotification;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import java.util.Date;

public final class ReportSubmitCallback extends BaseCallback {
    public final HuntingReportPresenter presenter;
    public final EHHuntingReportItem item;
    
    public ReportSubmitCallback(final HuntingReportPresenter presenter,
            final EHHuntingReportItem item) {
        super(null);
        this.presenter = presenter;
        this.item = item;
    }
    
    @Override
    public final void onError(EHAPIError error) {
        this.presenter.showError(error, false);
    }
    
    /**
     * Does nothing once the view has detached. If view.t() is a MapActivity, a shoot notification
     * is built from the item and sent. Otherwise only a ReportItemCreatedEvent is posted.
     */
    @Override
    public final void onSuccess(Object result) {
        HuntingReportPresenter presenter = this.presenter;
        // Loading is hidden even when the view has already detached.
        presenter.hideLoading();
        if (presenter.isAttached()) {
            HuntingReportItemCreateFragment view = (HuntingReportItemCreateFragment) presenter.view;
            if (view.requireActivity() instanceof MapActivity) {
                // The notification's callback uses the presenter held by the view, which need not
                // be this callback's presenter.
                HuntingReportPresenter fragmentPresenter = view.presenter;
                EHHuntingReportItem item = this.item;
                // The animal is looked up in the local database by the item's code to get its
                // name.
                EHAnimal shootAnimal = HuntingDb.findAnimalByCode(item.getAnimalCode());
                // Milliseconds divided by 1000 give whole seconds. For example, 12 345 ms gives
                // 12.
                long currentTime = new Date().getTime() / 1000L;
                // Float.parseFloat throws NumberFormatException when a latitude or longitude
                // string is not a number, and NullPointerException when it is null.
                ShootObservedNotification snap = new ShootObservedNotification(currentTime,
                        shootAnimal.getName(), Float.parseFloat(item.getLat()), Float.parseFloat(item.getLon()),
                        false, item.getId());
                ReportSaveCallback saveCallback = new ReportSaveCallback(fragmentPresenter, snap);
                EasyhuntApp.syncManager.sendShootObserved(snap, saveCallback);
            } else {
                EasyhuntApp.eventBus.post(new ReportItemCreatedEvent());
            }
        }
        
    }
}
