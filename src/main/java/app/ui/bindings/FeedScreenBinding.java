package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.application.hunting.R;
import com.application.hunting.ui.NonSwipeableViewPager;

import views.ViewFinder;

/**
 * Holds the views of the feed screen (layout activity_feed). bind looks every view up once and
 * throws when one is missing, naming the first absent id.
 */
public final class FeedScreenBinding {
   public final RelativeLayout rootView;
   public final Toolbar toolbar;
   public final TextView titleView;
   public final ImageButton searchButton;
   public final ImageButton closeSearchButton;
   public final ImageButton mapButton;
   public final TextView offlineModeIndicator;
   public final NonSwipeableViewPager viewPager;
   public final FrameLayout contentLayout;
   /** Dims the screen behind the add-post menu; a tap on it closes the menu. */
   public final View overlayView;
   /** The add-post menu: gallery, camera and text-only posts. */
   public final LinearLayout bottomMenu;
   public final TextView galleryButton;
   public final TextView cameraButton;
   public final TextView textOnlyButton;
   /** The line above the tab bar; it hides with the bar while the keyboard is up. */
   public final View bottomBarDivider;
   public final LinearLayout bottomBar;
   public final TextView newsFeedTab;
   public final TextView teamTab;
   public final ImageButton addPostButton;
   public final TextView myPostsTab;
   public final RelativeLayout loadingLayout;

   private FeedScreenBinding(View root) {
      rootView = (RelativeLayout) root;
      toolbar = find(root, R.id.feedToolbar);
      titleView = find(root, R.id.feedToolbarTitle);
      searchButton = find(root, R.id.feedSearchButton);
      closeSearchButton = find(root, R.id.feedCloseSearchButton);
      mapButton = find(root, R.id.feedMapButton);
      offlineModeIndicator = find(root, R.id.feedOfflineModeIndicator);
      viewPager = find(root, R.id.feedViewPager);
      contentLayout = find(root, R.id.feedContentLayout);
      overlayView = find(root, R.id.feedOverlayView);
      bottomMenu = find(root, R.id.feedBottomMenu);
      galleryButton = find(root, R.id.feedPostFromGalleryButton);
      cameraButton = find(root, R.id.feedPostFromCameraButton);
      textOnlyButton = find(root, R.id.feedPostTextOnlyButton);
      bottomBarDivider = find(root, R.id.feedBottomBarDivider);
      bottomBar = find(root, R.id.feedBottomBar);
      newsFeedTab = find(root, R.id.feedNewsFeedTab);
      teamTab = find(root, R.id.feedTeamTab);
      addPostButton = find(root, R.id.feedAddPostButton);
      myPostsTab = find(root, R.id.feedMyPostsTab);
      loadingLayout = find(root, R.id.feedLoadingLayout);
   }

   /** Binds an inflated activity_feed layout. */
   public static FeedScreenBinding bind(View root) {
      return new FeedScreenBinding(root);
   }

   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View root, int id) {
      View view = ViewFinder.findChildViewById(id, root);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: "
               .concat(root.getResources().getResourceName(id)));
      }
      return (T) view;
   }
}
