/*
 * Keeps the list of hunting-ground rows (team borders and game areas) and their offline download
 * states in step with the fragment. onAttach builds the list once from the database, sorts it and
 * posts it to the RecyclerView. When the host activity provides a map, onAttach also calls
 * checkRegionStates, which looks up each row's region through RegionIdMatcher and
 * RegionLookupCallback. Callbacks in other classes change the shared items and then call
 * notifyListChanged, which posts a redraw only while the view is attached. Map events run onAttach
 * again, and a MapEventPoster first discards the list so that it is rebuilt.
 */
package app.ui.huntinggrounds;

import app.database.HuntingDb;
import app.map3.MapHost;
import app.presenter.LifecyclePresenter;

import com.application.hunting.activities.MapActivity;
import com.application.hunting.events.map.MapEventNotifier;
import com.application.hunting.events.map.MapEventPoster;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Manages the lifecycle of Mapbox offline regions for borders and game areas. */
public final class OfflineMapsPresenter extends LifecyclePresenter implements MapEventListener {
  /**
   * Shared singleton whose OfflineRegionManager serves all region lookups started here and by the
   * download observers.
   */
  public final OfflineRegionManagerHelper regionManager = OfflineRegionManagerHelper.getInstance();
  /**
   * Passed to the create and download callbacks, which reach this presenter again through its
   * presenter field.
   */
  public final androidx.appcompat.widget.RegionDownloadEndHandler presenterHandler = new androidx.appcompat.widget.RegionDownloadEndHandler(this);
  /**
   * Null until onAttach builds it, and set back to null by a MapEventPoster event;
   * checkRegionStates and resetItemProgress iterate it without a null check, so it must be loaded
   * before they run.
   */
  public ArrayList<HuntingGroundItem> items;
  public MapboxMap mapboxMap;

  @Override
  public void onEventMainThread(MapEventPoster event) {
    // Clearing the list makes onAttach reload borders and game areas from the database instead of
    // reusing the old rows.
    items = null;
    onAttach();
  }

  @Override
  public void onEventMainThread(MapEventNotifier event) {
    onAttach();
  }

  @Override
  public final void onStart() {
    unregister();
  }

  @Override
  public final void onStop() {
    register();
    notifyListChanged();
  }

  @Override
  public final void onResume() {
    startLifecycle();
  }

  @Override
  public final void onPause() {
    stopLifecycle();
  }

  @Override
  public final void onAttach() {
    // Everything below casts the view to HuntingGroundsFragment, so nothing happens while no view
    // is attached.
    if (!isAttached()) {
      return;
    }
    if (items == null) {
      items = new ArrayList<>();
      List<HuntingGroundItem> borders =
          HuntingGroundItem.getListFromBorders(HuntingDb.findBordersOfCurrentTeam());
      items.addAll(borders);
      List<HuntingGroundItem> gameAreas =
          HuntingGroundItem.getListFromGameAreas(HuntingDb.findGameAreasOfTeam());
      items.addAll(gameAreas);
      // Borders and game areas are merged into one list and ordered by Field1TextComparator before
      // display.
      Collections.sort(items, new Field1TextComparator());
      items.size();
      for (HuntingGroundItem item : items) {
        item.toString();
      }
    }
    HuntingGroundsFragment fragment = (HuntingGroundsFragment) view;
    // post queues the update on the view's message queue, so it runs on the UI thread after any
    // pending layout.
    fragment.binding.recyclerView.post(new UpdateRunnable(fragment, items, 0));
    if (((HuntingGroundsFragment) view).requireActivity() instanceof MapHost) {
      mapboxMap =
          ((MapActivity) ((HuntingGroundsFragment) view).requireActivity())
              .getMapFragment()
              .mapView.getMapboxMap();
    } else {
      mapboxMap = null;
    }
    // Region states are queried only when a map was obtained from the host activity.
    if (mapboxMap != null) {
      checkRegionStates();
    }
  }

  @Override
  public final void onConnectivityChanged(boolean isConnected) {
    if (isAttached()) {
      HuntingGroundsFragment fragment = (HuntingGroundsFragment) view;
      fragment.binding.recyclerView.post(new UpdateRunnable(fragment, items, 0));
    }
  }

  /**
   * Resets only the first row whose id equals itemId to 0% and BLANK, then redraws. Objects.equals
   * means a null itemId matches a row whose id is null.
   */
  public final void resetItemProgress(Long itemId) {
    for (HuntingGroundItem item : items) {
      if (Objects.equals(item.getId(), itemId)) {
        item.setProgress(0);
        item.setDownloadStatus(DownloadStatus.BLANK);
        notifyListChanged();
        break;
      }
    }
  }

  /**
   * Starts one asynchronous lookup per row; a row with a null id skips the SDK query and goes
   * straight to its callback's onRegionFound with no region.
   */
  public final void checkRegionStates() {
    for (HuntingGroundItem item : items) {
      Long regionId = item.getId();
      RegionLookupCallback callback = new RegionLookupCallback(this, item);
      if (regionId != null) {
        RegionIdMatcher matcher = new RegionIdMatcher(regionId, callback);
        regionManager.manager.getOfflineRegions(matcher);
      } else {
        callback.onRegionFound(null);
      }
    }
  }

  /** Shows the string resource as an error message while the view is attached. */
  public final void showError(int messageId) {
    if (isAttached()) {
      view.showErrorCode(messageId);
    }
  }

  /**
   * Always posts the whole list rather than single changed rows; the redraw itself runs through
   * the view's post.
   */
  public final void notifyListChanged() {
    if (isAttached()) {
      HuntingGroundsFragment fragment = (HuntingGroundsFragment) view;
      fragment.binding.recyclerView.post(new UpdateRunnable(fragment, items, 0));
    }
  }
}
