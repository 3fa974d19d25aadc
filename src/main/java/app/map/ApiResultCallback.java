/*
 * One callback class serves two API requests, selected by kind. Kind 0 handles the reply to
 * sending a shoot/observation notification; any other kind handles a page of game camera images.
 * The untyped target and arg are cast per kind: for 0, target is the HuntingMapFragment and arg is
 * the notification; otherwise target is the GameCameraPresenter and arg is the page index. Image
 * pages accumulate in the presenter's imagesByDate map, which is then handed to the attached
 * dialog's adapter.
 */
package app.map;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ShootObservedNotification;

import network.BaseCallback;
import gamecamera.GameCameraImage;
import app.model2.ErrorEvent;
import app.model2.ModelHolder;
import app.ui2.GameCameraDialogFragment;
import app.ui2.GameCameraPresenter;

import androidx.work.DialogUtils;

import java.util.HashMap;
import java.util.List;

public final class ApiResultCallback extends BaseCallback {

    // 0: shoot/observation notification sent from the map; otherwise: a page of game camera images
    public final int kind;
    /**
     * Cast to HuntingMapFragment for kind 0 and to GameCameraPresenter for every other kind; a
     * mismatch throws ClassCastException when the reply arrives.
     */
    public final Object target;
    /**
     * For kind 0, the ShootObservedNotification to post on success; otherwise a boxed Integer page
     * index, which is unboxed in onSuccess.
     */
    public final Object arg;

    public ApiResultCallback(int kind, Object target, Object arg) {
        super(null);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onError(EHAPIError error) {
        switch (kind) {
            case 0:
                // An ErrorEvent goes on the event bus before the dialog shows the server's title
                // and message.
                EasyhuntApp.eventBus.post(new ErrorEvent());
                HuntingMapFragment fragment = (HuntingMapFragment) target;
                DialogUtils.showErrorDialog(fragment.getActivity(), error.getErrorTitle(), error.getErrorMessage());
                break;
            default:
                GameCameraPresenter presenter1 = (GameCameraPresenter) target;
                // Any pending load task is cancelled before the error is shown.
                if (presenter1.loadTask != null) presenter1.loadTask.cancel();
                presenter1.showError(error, false);
                break;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                EasyhuntApp.eventBus.post(new ModelHolder((ShootObservedNotification) arg));
                break;
            default:
                List<GameCameraImage> list = (List) result;
                int index = (int) arg;

                GameCameraPresenter presenter1 = (GameCameraPresenter) target;
                // the first page replaces the images, later pages are merged by date
                if (index == 0) {
                    // Page 0 reuses an existing map, so the same object that an earlier run gave
                    // the adapter as photosByDate is emptied and refilled.
                    if (presenter1.imagesByDate != null) {
                        presenter1.imagesByDate.clear();
                    } else {
                        presenter1.imagesByDate = new HashMap<>();
                    }
                    for (GameCameraImage image : list)
                        presenter1.imagesByDate.put(image.getDate(), image.getImages());
                } else {
                    for (GameCameraImage image : list) {
                        if (!presenter1.imagesByDate.containsKey(image.getDate())) {
                            presenter1.imagesByDate.put(image.getDate(), image.getImages());
                        } else {
                            // Appending is skipped when either list is null; the stored value is
                            // cast to a raw List so that addAll can run.
                            if (presenter1.imagesByDate.get(image.getDate()) != null && image.getImages() != null)
                                ((List) presenter1.imagesByDate.get(image.getDate())).addAll(image.getImages());
                        }
                    }
                }
                // The data is merged even while the presenter is detached; only the view update is
                // skipped.
                if (presenter1.isAttached()) {
                    presenter1.hideLoading();
                    GameCameraDialogFragment dialog = (GameCameraDialogFragment) presenter1.view;
                    HashMap dates = presenter1.imagesByDate;
                    if (dialog.imageAdapter != null) {
                        // pageOffset becomes the number of distinct dates held, e.g. 12 dates
                        // after two pages gives an offset of 12.
                        dialog.paginationListener.pageOffset = dates.size();
                        dialog.imageAdapter.photosByDate = dates;
                        // buildRows runs after photosByDate is replaced and before
                        // notifyDataSetChanged, so the redraw uses the new rows.
                        dialog.imageAdapter.buildRows();
                        dialog.imageAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

}
