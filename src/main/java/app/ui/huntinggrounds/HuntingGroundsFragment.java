/*
 * Lists downloaded hunting grounds and handles their deletion through an OfflineMapsPresenter.
 * onViewCreated creates and attaches the presenter once, wires the header menu listener and
 * installs an empty adapter that later updates fill. One pending item id waits in itemIdToDelete,
 * surviving recreation through the saved bundle, until a result with request code 7001 deletes
 * that item. Code 7002 deletes all offline regions. Both paths fetch the region list
 * asynchronously and hand it to callback objects.
 */
package app.ui.huntinggrounds;

import actions.DeleteRegionAction;

import m5.HuntingGroundAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.database.ehroom.type_converters.OfflineRegionDeleter;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.application.hunting.ui.MenuFormHeaderFragment;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import layouts.FragmentHuntingGroundsBinding;

import app.ui.dialogs.RecyclerLayoutHelper;

import app.loader.ImageHelper;

import app.map.BaseMapFragment;

import app.presenter.PresenterView;

import views.ViewFinder;

public class HuntingGroundsFragment extends BaseMapFragment implements PresenterView {
   public FragmentHuntingGroundsBinding binding;
   public OfflineMapsPresenter presenter;
   /**
    * Handler on the thread that created the fragment; onDestroyView removes everything it has
    * queued.
    */
   public final Handler handler = new Handler();
   /**
    * Id of the item awaiting deletion. 0 means none, so an item whose id is 0 cannot be deleted
    * through this path.
    */
   public long itemIdToDelete = 0L;

   @Override
   public final void hideLoading() {
      ImageHelper.enqueueClear();
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // -1 is Activity.RESULT_OK. Any other result does nothing and leaves itemIdToDelete as it
      // was.
      if (resultCode == -1) {
         if (requestCode != 7001) {
            if (requestCode == 7002) {
               // The dialog's checkbox decides whether ClearAllDataAction also clears the cache. A
               // missing extra counts as false.
               boolean clearCache = data.getBooleanExtra(SimpleCheckboxDialog.EXTRA_IS_CHECKED, false);
               OfflineMapsPresenter mapsPresenter = this.presenter;
               // Progress is shown before the asynchronous region lookup, whose list goes to
               // DeleteAllCallback, which wraps the clear action.
               mapsPresenter.showProgress();
               ClearAllDataAction clearAction = new ClearAllDataAction(mapsPresenter, clearCache);
               OfflineRegionManagerHelper regionManager = mapsPresenter.regionManager;
               DeleteAllCallback deleteAllCallback = new DeleteAllCallback(clearAction);
               regionManager.manager.getOfflineRegions(deleteAllCallback);
            }
         } else {
            long itemId = this.itemIdToDelete;
            if (itemId != 0L) {
               OfflineMapsPresenter mapsPresenter = this.presenter;
               // Boxing the id lets equals() compare it by value with each item's Long id. An item
               // with a null id simply does not match.
               Long boxedItemId = itemId;
               Iterator iterator = mapsPresenter.items.iterator();
               HuntingGroundItem item;
               // find the item whose id matches the one waiting for deletion
               do {
                  if (!iterator.hasNext()) {
                     item = null;
                     break;
                  }

                  item = (HuntingGroundItem)iterator.next();
               } while (!boxedItemId.equals(item.getId()));

               // If no item matched, no deletion starts, but the pending id is still cleared
               // below.
               if (item != null) {
                  OfflineMapsPresenter itemPresenter = this.presenter;
                  // Marking the item TRANSITIVE and refreshing the list shows the in-progress
                  // state before the asynchronous delete runs.
                  item.setDownloadStatus(DownloadStatus.TRANSITIVE);
                  itemPresenter.notifyListChanged();
                  if (item.getId() != null) {
                     Long regionId = item.getId();
                     DeleteRegionAction deleteAction = new DeleteRegionAction(itemPresenter, item);
                     OfflineRegionManagerHelper regionManager = itemPresenter.regionManager;
                     OfflineRegionDeleter deleter = new OfflineRegionDeleter(deleteAction, regionId);
                     if (regionId != null) {
                        // The manager's region list goes to RegionIdMatcher, which is built with
                        // the id and the deleter wrapping DeleteRegionAction.
                        RegionIdMatcher matcher = new RegionIdMatcher(regionId, deleter);
                        regionManager.manager.getOfflineRegions(matcher);
                     } else {
                        deleter.onRegionFound(null);
                     }
                  }
               }

               // Clearing the id stops a later 7001 result from deleting the same item again.
               this.itemIdToDelete = 0L;
               return;
            }
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState != null) {
         // Restores a pending deletion id after recreation. getLong returns 0, meaning none, when
         // the key is absent.
         this.itemIdToDelete = savedInstanceState.getLong("ITEM_ID_TO_DELETE_KEY");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_hunting_grounds, container, false);
      // missingId tracks the view being checked, so the exception names the first required view
      // not found.
      int missingId = R.id.form_header_fragment;
      if ((FragmentContainerView)ViewFinder.findChildViewById(R.id.form_header_fragment, view) != null) {
         LinearLayout root = (LinearLayout)view;
         missingId = R.id.hunting_grounds_recycler_view;
         RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(R.id.hunting_grounds_recycler_view, view);
         if (recyclerView != null) {
            missingId = R.id.scroll_view;
            if ((NestedScrollView)ViewFinder.findChildViewById(R.id.scroll_view, view) != null) {
               // Only the root and the recycler view go into the binding; the header container and
               // scroll view are only checked for presence.
               this.binding = new FragmentHuntingGroundsBinding(root, recyclerView);
               return root;
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // A null token removes all pending callbacks and messages, so none run after the view is
      // gone.
      this.handler.removeCallbacksAndMessages(null);
      this.binding = null;
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      outState.putLong("ITEM_ID_TO_DELETE_KEY", this.itemIdToDelete);
   }

   @Override
   public final void onStart() {
      super.onStart();
      this.presenter.onStop();
   }

   @Override
   public final void onStop() {
      super.onStop();
      this.presenter.unregister();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The presenter is created and attached only the first time a view is built; later views
      // reuse it.
      if (this.presenter == null) {
         OfflineMapsPresenter mapsPresenter = new OfflineMapsPresenter();
         this.presenter = mapsPresenter;
         mapsPresenter.attach(this, getLifecycle());
      }

      MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment)this.getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
      if (headerFragment != null) {
         // The header gets a HuntingGroundsMenuListener, whose onClick builds the options popup.
         headerFragment.actionListener = new HuntingGroundsMenuListener(this);
      }

      RecyclerLayoutHelper.setupLinearLayout(1, (RecyclerView)this.binding.recyclerView);
      RecyclerView recyclerView = (RecyclerView)this.binding.recyclerView;
      List emptyItems = Collections.emptyList();
      // The adapter starts with an empty list; UpdateRunnable later replaces its items and
      // notifies it.
      recyclerView.setAdapter(new HuntingGroundAdapter(emptyItems, this.presenter));
      this.presenter.onAttach();
   }

   @Override
   public final void showEmptyState() {
      ImageHelper.enqueueRefresh();
   }
}
