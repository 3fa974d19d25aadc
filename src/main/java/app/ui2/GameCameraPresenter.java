/*
 * Loads game camera images page by page for an attached view. loadImages cancels any earlier
 * ApiResultCallback and creates a new one for the requested page. It then calls onEmpty and
 * enqueues a FetchPageRangeCallable for gameCameraId and the start index through
 * EasyhuntApp.syncManager, wrapped in an error-handling callback. The dialog fragment sets
 * gameCameraId and attaches before calling onStop, which starts loading from index 0; detach
 * cancels the pending task.
 */
package app.ui2;

import app.map.ApiResultCallback;
import app.presenter.LifecyclePresenter;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.FetchPageRangeCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

import java.util.HashMap;

/**
 * Game camera details presenter.
 */
public final class GameCameraPresenter extends LifecyclePresenter {
    /**
     * The game camera id.
     */
    public Long gameCameraId;

    /**
     * Maps Long dates to lists of Photo; ImagePaginationListener reads it to choose the next
     * page's start index.
     */
    public HashMap imagesByDate;

    /**
     * The game camera task.
     */
    public ApiResultCallback loadTask;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onStart() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onStop() {
        loadImages(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAttach() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void detach() {
        super.detach();
        if (loadTask != null) {
            loadTask.cancel();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void clearView() {
        hideLoading();
        view = null;
    }

    /**
     * Load camera images after pageIndex.
     *
     * @param pageIndex the page index to start loading from
     */
    public final void loadImages(Integer pageIndex) {
        if (loadTask != null) {
            loadTask.cancel();
        }
        loadTask = new ApiResultCallback(1, this, pageIndex);

        onEmpty();
        ApiClient dataManager = EasyhuntApp.syncManager;
        // gameCameraId must be set first, because unboxing a null Long throws
        // NullPointerException.
        long cameraId = gameCameraId;
        long startIndex = pageIndex.intValue();
        ApiResultCallback callback = loadTask;
        ConsumerErrorHandlingCallback errorHandler = dataManager.createRequestTask(callback, true);
        RequestUtilsKt.enqueueCall(new FetchPageRangeCallable(dataManager, cameraId, startIndex), errorHandler, callback);
    }
}
