/*
 * FeedFragment runs a feed screen in one of four modes read from its arguments: the logged-in
 * user's profile, another user's profile stored as JSON under "profileJsonArg", a single post
 * under "singlePostIdArg", or the plain list. onCreate builds the matching presenter, attaches it
 * to the lifecycle and, in profile modes, adds or restores a child stream fragment. onViewCreated
 * binds the views, builds the FeedAdapter around that presenter and wires paging, refresh and
 * scroll-to-top listeners. Results from other screens arrive in onActivityResult, which turns them
 * into network calls enqueued through RequestUtilsKt with the presenter's ApiClient.
 */
package com.application.hunting.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.FeedPagingCallback;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.fragments.feed.UpdateFeedCommentFragment;
import com.application.hunting.network.model.UserInfo;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.DeleteByIdCallable;
import com.application.hunting.network.retrofit2.ErrorMessageConsumer32;
import com.application.hunting.network.retrofit2.LoadRecordCall;
import com.application.hunting.network.retrofit2.ErrorMessageConsumer22;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.ServiceQueryCall;
import com.application.hunting.network.retrofit2.ErrorMessageConsumer3;
import com.application.hunting.network.retrofit2.NetworkRequestCall;
import com.application.hunting.utils.KeyboardLayoutListener;
import com.application.hunting.utils.JsonHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import app.map.BaseMapFragment;
import app.lifecycle.PresenterCallback;
import app.presenter.PresenterCallbackImpl;
import app.network.dto.CommentBody;
import holder.FeedRefreshEvent;
import app.feed.handlers.FeedEventListener;
import app.feed.handlers.DeleteCommentCallback;
import app.feed.handlers.DeleteFeedCallback;
import app.feed.handlers.EntryListHolder;
import app.feed.handlers.FeedActivityProgressListener;
import app.feed.handlers.FeedAdapter;
import app.feed.handlers.FeedListFragment;
import app.feed.handlers.LayoutRunnable;
import app.feed.handlers.ProfileUpdateRunnable;
import app.feed.handlers.UpdateCommentCallback;
import app.feed.ProfileFeedView;
import app.feed.FeedEventSubscriber;
import app.feed.FeedProfilePresenter;
import app.feed.FeedUserRequestParams;
import app.feed.OwnProfileFeedFragment;
import feedprofile.ProfilePhotoUploadCallback;
import app.media.PhotoCaptureHelper;
import app.presenter.EventBusSubscriber;
import app.presenter.LifecyclePresenter;
import app.ui.handlers.FabScrollTracker;
import app.feed.events.SinglePostFeedFragment;


import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import okhttp3.MultipartBody;

public class FeedFragment extends BaseMapFragment implements ProfileFeedView
{
   /**
    * Bound as optional, so it is null in layouts without this id; onViewCreated checks it before
    * attaching the load-more scroll listener.
    */
   @BindView(R.id.feedScrollView)
   protected NestedScrollView feedScrollView;
   @BindView(R.id.feedFragmentRecyclerView)
   protected UltimateRecyclerView recyclerView;
   @BindView(R.id.feedScrollToTopFAB)
   FloatingActionButton scrollToTopFAB;
   /**
    * Both hideLoading and hideLoadingMore null-check this row, since unbind sets it back to null
    * once the view is destroyed.
    */
   @BindView(R.id.loadingMoreView)
   RelativeLayout loadingMoreView;
   /**
    * The currently displayed feed stream.
    */
   public FeedStream activeStream = FeedStream.POSTS;

   /**
    * Created once in onCreate by createFeedPresenter; onViewCreated hands it to the FeedAdapter
    * and casts it to FeedPresenter, so it must exist before the view is built.
    */
   public FeedEventListener feedPresenter;
   /**
    * Created in onViewCreated; refreshFeed uses it without a null check, so refreshFeed may only
    * run while the view exists.
    */
   public FeedAdapter feedAdapter;

   /**
    * Created, together with callbackList, only when the host activity is a FeedActivity; otherwise
    * both stay null and updateListenerRegistration does nothing.
    */
   public FeedActivityProgressListener callbackItem;

   public KeyboardLayoutListener callbackList;

   /**
    * Both tags share the dialog class name as prefix and differ only in their ":Support" or
    * ":Language" suffix.
    */
   public static final String SUPPORT_TAG = SimpleFragmentDialog.class.getName() + ":Support";
   public static final String LANGUAGE_TAG = SimpleFragmentDialog.class.getName() + ":Language";
   /**
    * Built in onViewCreated around the scroll-to-top button and registered as the recycler view's
    * scroll callbacks.
    */
   public FabScrollTracker scrollToTopHelper;
   /**
    * Set only in own-profile mode in onCreate; the photo result branches of onActivityResult use
    * it only after finding a profile presenter.
    */
   public PhotoCaptureHelper userPhotoSize;

   /**
    * Non-null only in the two profile modes; onCreate clears it first so every mode decision
    * starts from null.
    */
   public OwnProfileFeedFragment feedStreamFragment;

   /**
    * Creates a new instance of the fragment.
    * @return newly created instance.
    */
   public static FeedFragment newInstance()
   {
      // The fragment starts with an empty arguments Bundle; the mode checks read keys such as
      // "currentUserProfilePref" and "profileJsonArg" through getArgumentsBundle.
      FeedFragment fragment = new FeedFragment();

      Bundle arguments = new Bundle();
      fragment.setArguments(arguments);
      return fragment;
   }

   /**
    * Creates a feed presenter according to a view configuration.
    * @return new instance of the feed presenter.
    */
   public FeedEventListener createFeedPresenter()
   {
      // Order matters: own profile is tested first, other profile second, single post third, list
      // last. Example: currentUserProfilePref=true with profileJsonArg also set yields
      // FeedProfilePresenter(null), since isOtherUserProfile excludes the own profile anyway.
      if(isCurrentUserProfile())
      {
         return new FeedProfilePresenter(null);
      }
      if(isOtherUserProfile())
      {
         // getProfileFromArgs returns null when the stored JSON cannot be parsed, so the presenter
         // can receive a null user here.
         final EHFeedUser user = getProfileFromArgs();

         return new FeedProfilePresenter(user);
      }
      if(getArgumentsBundle().containsKey("singlePostIdArg"))
      {
         Long postId = null;
         if(getArgumentsBundle().containsKey("singlePostIdArg"))
         {
            postId = getArgumentsBundle().getLong("singlePostIdArg");
         }

         SinglePostFeedFragment presenter = new SinglePostFeedFragment();
         if(postId == null)
         {
            throw new IllegalArgumentException("Argument 'feedPostId' cannot be null");
         }
         // onSaveInstanceState writes this id back under "singlePostIdArg", so a recreated
         // fragment builds the same single-post presenter.
         presenter.postId = postId;
         return presenter;
      }

      // Fallback for arguments that match no other mode; profileFeed=false marks the list as not
      // belonging to a profile.
      FeedListFragment presenter = new FeedListFragment();
      presenter.profileFeed = false;
      return presenter;
   }

   public PresenterCallback createPresenterCallback(final EventBusSubscriber presenter)
   {
      // The wrapper lets the presenter sit in the fragment's listeners list; a null presenter is
      // rejected with IllegalArgumentException before it is stored.
      PresenterCallbackImpl callback = new PresenterCallbackImpl();
      if(presenter == null)
      {
         throw new IllegalArgumentException("Argument 'presenter' cannot be null");
      }
      callback.presenter = presenter;
      return callback;
   }

   /**
    * Only FeedUserRequestParams entries carry a user. A non-null user is saved as JSON so
    * isOtherUserProfile and getProfileFromArgs see it; a null user removes the key, turning
    * isOtherUserProfile false. The three runnables are queued on handler and run in posting order
    * after this call returns.
    */
   public void updateProfileState(final EntryListHolder entry)
   {
      EHFeedUser user = null;
      if(entry instanceof FeedUserRequestParams)
      {
         user = ((FeedUserRequestParams) entry).user;
      }
      if(user != null)
      {
         getArgumentsBundle().putString("profileJsonArg", ((Gson) jsonHelper.gson).toJson(user));
      }
      else
      {
         getArgumentsBundle().remove("profileJsonArg");
      }
      handler.post(new ProfileUpdateRunnable(this, user));
      handler.post(new FeedErrorRunnable(this, entry));
      handler.post(new FeedLoadRunnable(this, entry));
   }

   /**
    * Returns title of the feed.
    * @return title of the feed.
    */
   public String getFeedTitle()
   {
      // Another user's profile is titled with that user's full name, or an empty string when no
      // user is known; a single post gets text_feed_info; all other modes get an empty title.
      if(isOtherUserProfile())
      {
         FeedEventListener presenter = feedPresenter;
         EHFeedUser user = presenter instanceof FeedEventSubscriber ?
               ((FeedProfilePresenter) presenter).user :
               null;

         return user != null ? user.fullName() : "";
      }

      if(getArgumentsBundle().containsKey("singlePostIdArg"))
      {
         return getString(R.string.text_feed_info);
      }

      return "";
   }

   /**
    * Returns null both when the key is missing and when parsing throws, since the exception is
    * swallowed.
    */
   public EHFeedUser getProfileFromArgs()
   {
      if(getArgumentsBundle().containsKey("profileJsonArg"))
      {
         try
         {
            return (EHFeedUser) jsonHelper.fromJson2(EHFeedUser.class, getArgumentsBundle().getString("profileJsonArg"));
         }
         catch(Exception ignored)
         {
         }
      }

      return null;
   }

   /**
    * Returns the presenter only when it is a FeedEventSubscriber, else null; callers cast a
    * non-null result to FeedProfilePresenter.
    */
   public FeedEventSubscriber getProfilePresenter()
   {
      final FeedEventListener presenter = feedPresenter;

      return presenter instanceof FeedEventSubscriber ?
            (FeedEventSubscriber) presenter :
            null;
   }

   /**
    * Fills the recycler view's empty view, set up in onViewCreated. With an active session it
    * shows a network error text; otherwise a "no posts" title with a subtitle picked per mode: own
    * profile, other profile or news. Each text is set only when the id resolves to a TextView, so
    * layouts lacking either id are left as they are.
    */
   public void updateEmptyView()
   {
      final View emptyView = recyclerView.getEmptyView();
      if(emptyView != null)
      {
         String emptyTitle;
         String emptySubTitle;

         if(isSessionActive())
         {
            emptyTitle = dialogHelper.translateResource(R.string.error_network_title);
            emptySubTitle = dialogHelper.translateResource(R.string.text_content_could_not_be_updated);
         }
         else
         {
            emptySubTitle = dialogHelper.translateResource(isCurrentUserProfile() ?
                  R.string.feed_no_posts_own_profile_subtitle :
                  isOtherUserProfile() ?
                        R.string.feed_no_posts_other_profile_subtitle :
                        R.string.feed_no_posts_news_subtitle);

            emptyTitle = dialogHelper.translateResource(R.string.feed_no_posts_title);
         }

         final View title = emptyView.findViewById(R.id.titleTextView);
         if(title instanceof TextView)
         {
            ((TextView) title).setText(emptyTitle);
         }
         final View subTitle = emptyView.findViewById(R.id.subTitleTextView);
         if(subTitle instanceof TextView)
         {
            ((TextView) subTitle).setText(emptySubTitle);
         }
      }
   }

   /**
    * True in other-profile and single-post modes; setUserVisibleHint passes it to
    * setNavigationVisible.
    */
   public boolean hasFeedContent()
   {
      return isOtherUserProfile() || (getArgumentsBundle().containsKey("singlePostIdArg"));
   }

   /**
    * Checks if current feed is the user profile.
    * @return true, if current feed is the user profile.
    */
   public boolean isCurrentUserProfile()
   {
      // Reads false when the key is absent.
      return getArgumentsBundle().getBoolean("currentUserProfilePref", false);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      // Any non-OK result, such as a cancel, returns before the Intent is read.
      if(resultCode != Activity.RESULT_OK)
      {
         return;
      }

      // Null outside profile modes, so both photo branches then do nothing.
      final FeedEventSubscriber profilePresenter = getProfilePresenter();

      // The returned Uri goes into the helper first; its photoUri is then read back as a File,
      // sent as a multipart part by NetworkRequestCall, and loading starts before the call is
      // enqueued. Nothing runs unless the presenter is attached.
      if(requestCode == 8101)
      {
         if(profilePresenter != null)
         {
            FeedProfilePresenter presenter = (FeedProfilePresenter) profilePresenter;
            if(presenter.isAttached())
            {
               userPhotoSize.onPhotoUri(data.getData());
               File photo = PhotoCaptureHelper.uriToFile(userPhotoSize.photoUri);
               presenter.startLoading(false);
               ProfilePhotoUploadCallback callback = new ProfilePhotoUploadCallback(presenter);
               ApiClient dataManager = (ApiClient) presenter.networkHelper;
               MultipartBody.Part requestBody = RequestUtilsKt.toFilePart(photo);
               RequestUtilsKt.enqueueCall(new NetworkRequestCall(dataManager, requestBody),
                     dataManager.createRequestTask(callback, true), callback);
            }
         }
      }
      else if(requestCode == 8102)
      {
         // Same upload as the branch above, but the Intent data is not read: the helper's
         // permission is revoked and the photoUri it already holds is uploaded.
         if(profilePresenter != null)
         {
            FeedProfilePresenter presenter = (FeedProfilePresenter) profilePresenter;
            if(presenter.isAttached())
            {
               userPhotoSize.revokePhotoPermission();
               File photo = PhotoCaptureHelper.uriToFile(userPhotoSize.photoUri);
               presenter.startLoading(false);
               ProfilePhotoUploadCallback callback = new ProfilePhotoUploadCallback(presenter);
               ApiClient dataManager = (ApiClient) presenter.networkHelper;
               MultipartBody.Part requestBody = RequestUtilsKt.toFilePart(photo);
               RequestUtilsKt.enqueueCall(new NetworkRequestCall(dataManager, requestBody),
                     dataManager.createRequestTask(callback, true), callback);
            }
         }
      }
      else if(requestCode == 7002)
      {
         // Only a Long id is accepted; any other or missing extra skips the delete. The
         // ConsumerErrorHandlingCallback wraps DeleteFeedCallback, maps errors through
         // ErrorMessageConsumer22 and is enqueued with LoadRecordCall for that post.
         Serializable entryId = data.getSerializableExtra(SimpleDialog.EXTRA_ARG_1);
         if(entryId instanceof Long)
         {
            long postId = (Long) entryId;
            FeedPresenter presenter = (FeedPresenter) feedPresenter;
            DeleteFeedCallback callback = new DeleteFeedCallback(presenter, postId);
            ApiClient dataManager = (ApiClient) presenter.networkHelper;
            ConsumerErrorHandlingCallback call = new ConsumerErrorHandlingCallback(dataManager, callback, null, null);
            call.errorConsumer = new ErrorMessageConsumer22();
            RequestUtilsKt.enqueueCall(new LoadRecordCall(dataManager, postId), call, callback);
         }
      }
      else if(requestCode == 7011)
      {
         // Missing ids read as 0 and a missing text as null. Unlike the delete branches, this one
         // starts loading before the ServiceQueryCall carrying the CommentBody is enqueued;
         // UpdateCommentCallback is given the feed entry id.
         long feedEntryId = data.getLongExtra(UpdateFeedCommentFragment.EXTRA_FEED_ENTRY_ID, 0);
         long commentId = data.getLongExtra(UpdateFeedCommentFragment.EXTRA_COMMENT_ID, 0);
         String message = data.getStringExtra(UpdateFeedCommentFragment.EXTRA_COMMENT_TEXT);

         FeedPresenter presenter = (FeedPresenter) feedPresenter;
         presenter.startLoading(false);
         UpdateCommentCallback callback = new UpdateCommentCallback(presenter, feedEntryId);
         ApiClient dataManager = (ApiClient) presenter.networkHelper;
         CommentBody body = new CommentBody(commentId, message);
         ConsumerErrorHandlingCallback call = new ConsumerErrorHandlingCallback(dataManager, callback, null, null);
         call.errorConsumer = new ErrorMessageConsumer3();
         RequestUtilsKt.enqueueCall(new ServiceQueryCall(dataManager, body), call, callback);
      }
      else if(requestCode == 7012)
      {
         // Both extras must be Long. The comment id goes to DeleteByIdCallable, while
         // DeleteCommentCallback receives the post id.
         Serializable feedPostId = data.getSerializableExtra(SimpleDialog.EXTRA_ARG_1);
         Serializable commentId = data.getSerializableExtra(SimpleDialog.EXTRA_ARG_2);

         if((feedPostId instanceof Long) &&
               (commentId instanceof Long))
         {
            long postId = (Long) feedPostId;
            long deletedCommentId = (Long) commentId;
            FeedPresenter presenter = (FeedPresenter) feedPresenter;
            DeleteCommentCallback callback = new DeleteCommentCallback(presenter, postId);
            ApiClient dataManager = (ApiClient) presenter.networkHelper;
            ConsumerErrorHandlingCallback call = new ConsumerErrorHandlingCallback(dataManager, callback, null, null);
            call.errorConsumer = new ErrorMessageConsumer32();
            RequestUtilsKt.enqueueCall(new DeleteByIdCallable(dataManager, deletedCommentId), call, callback);
         }
      }
   }

   /**
    * Checks if current feed is the profile of the other user.
    * @return true, if current feed is the profile of the other user.
    */
   public boolean isOtherUserProfile()
   {
      // TextUtils.isEmpty treats null and "" alike, so a missing key makes this false, as does
      // own-profile mode.
      final String userJson = getArgumentsBundle().getString("profileJsonArg");
      return TextUtils.isEmpty(userJson) == false && !isCurrentUserProfile();
   }

   /**
    * Updates callbacks for FeedActivity.
    * @param register whether the listener should be registered.
    */
   public void updateListenerRegistration(final boolean register)
   {
      // Both objects exist only under a FeedActivity host.
      if(callbackList != null && (callbackItem != null))
      {
         if(register)
         {
            callbackList.listeners.remove(callbackItem);
            callbackList.listeners.remove(callbackItem);
            // Removing before adding stops repeated registrations, from onStart and
            // setUserVisibleHint(true), from stacking copies of callbackItem in the list.
            callbackList.listeners.add(callbackItem);
         }
         else
         {
            callbackList.listeners.remove(callbackItem);
         }
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      // The presenter must be created before it is wrapped, since createPresenterCallback rejects
      // null; it is attached to the lifecycle and then added to the inherited listeners list.
      feedPresenter = createFeedPresenter();
      ((LifecyclePresenter) feedPresenter).attach(this, getLifecycle());
      PresenterCallback callback = createPresenterCallback(feedPresenter);
      listeners.add(callback);

      FeedFragment.this.feedStreamFragment = null;
      if(isCurrentUserProfile())
      {
         // Own-profile mode gets a stream fragment only while a logged-in user exists; with none,
         // feedStreamFragment stays null.
         final UserInfo user = AppPreferences.getLoggedUser();
         if(user != null)
         {
            FeedFragment.this.feedStreamFragment = new OwnProfileFeedFragment();
            feedStreamFragment.getArgumentsBundle().putLong("FEED_USER_ID_ARG", user.getId());
         }
      }
      else if(isOtherUserProfile())
      {
         // The user id comes from the profile JSON in the arguments.
         long userId = getProfileFromArgs().getId();
         FeedFragment.this.feedStreamFragment = new OwnProfileFeedFragment();
         feedStreamFragment.getArgumentsBundle().putLong("FEED_USER_ID_ARG", userId);
      }

      if(feedStreamFragment != null)
      {
         // After recreation the child manager can already hold a restored stream in the container;
         // that one replaces the new instance, and only otherwise is the new one added. commitNow
         // performs the add before onCreate continues.
         final Fragment restoredStream = getChildFragmentManager().findFragmentById(R.id.feedStreamContainer);
         if(restoredStream instanceof OwnProfileFeedFragment)
         {
            FeedFragment.this.feedStreamFragment = (OwnProfileFeedFragment) restoredStream;
         }
         else
         {
            getChildFragmentManager().beginTransaction().add(R.id.feedStreamContainer, feedStreamFragment).commitNow();
         }
         // The stream's presenter is also wrapped and added to listeners, next to the main
         // presenter's callback.
         PresenterCallback streamCallback = createPresenterCallback(feedStreamFragment.presenter);
         listeners.add(streamCallback);
      }

      if(isCurrentUserProfile())
      {
         // Photo size comes from integer resources and is set up only for the own profile, the
         // only mode whose results lead to photo uploads.
         final int userPhotoWidth = getResources().getInteger(R.integer.user_photo_width);
         final int userPhotoHeight = getResources().getInteger(R.integer.user_photo_height);

         userPhotoSize = new PhotoCaptureHelper(userPhotoWidth, userPhotoHeight);
      }

      if(requireActivity() instanceof FeedActivity)
      {
         FeedActivity activity = (FeedActivity) requireActivity();

         callbackList = new KeyboardLayoutListener(activity);
         callbackItem = new FeedActivityProgressListener(activity);
      }
   }

   /**
    * Initialised at construction, so it is ready before onCreate parses profile JSON.
    */
   public final JsonHelper jsonHelper = new JsonHelper();

   public void refreshFeed(boolean displayFeedContent, boolean isOnline, boolean notifyEvent)
   {
      // The child stream is shown only when displayFeedContent is true.
      com.google.android.gms.internal.measurement.FragmentUtils.setShown(getChildFragmentManager(), feedStreamFragment, displayFeedContent);

      final FeedAdapter adapter = feedAdapter;
      // Remember the load-more state when going offline and restore it once back online
      if(!isOnline && adapter.canLoad)
      {
         // The canLoad guard records the state only on the first offline call. Example: online
         // with load-more on gives cachedFlag=true; a second offline call sees canLoad=false and
         // keeps true instead of storing the disabled state.
         adapter.cachedFlag = adapter.recyclerView.isLoadMoreEnabled();
      }
      adapter.canLoad = isOnline;
      if(!isOnline)
      {
         adapter.recyclerView.disableLoadmore();
      }
      else
      {
         // Null means nothing was saved, for example online to online, so the load-more state
         // stays unchanged; a saved value is applied once and then cleared.
         Boolean savedState = adapter.cachedFlag;
         if(savedState != null)
         {
            if(savedState)
            {
               adapter.recyclerView.reenableLoadmore();
            }
            else
            {
               adapter.recyclerView.disableLoadmore();
            }
            adapter.cachedFlag = null;
         }
      }
      // Offline shows an empty list while entries stays intact, so the same entries return when
      // online.
      adapter.visibleEntries = adapter.canLoad ? adapter.entries : new ArrayList<>();
      adapter.rebuildItems();
      adapter.notifyDataSetChanged();
      adapter.onEntriesChanged();
      // Posted to the recycler view so it runs after the current update rather than inline.
      adapter.recyclerView.post(new LayoutRunnable(adapter, 0));
      if(notifyEvent)
      {
         // Other subscribers get a FeedRefreshEvent only when notifyEvent is true.
         EasyhuntApp.eventBus.post(new FeedRefreshEvent());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      // This fragment adds no options menu.
      setHasOptionsMenu(false);
      return inflater.inflate(R.layout.fragment_feed, container, false);
   }

   public Unbinder unbinder;

   @Override
   public void onDestroyView()
   {
      super.onDestroyView();
      // Drops every pending runnable from updateProfileState and hideLoading before unbind nulls
      // the view fields they would use.
      handler.removeCallbacksAndMessages(null);
      unbinder.unbind();
   }

   @Override
   public void onSaveInstanceState(Bundle outState)
   {
      // Restored in onViewCreated, which falls back to POSTS when the value is missing.
      outState.putSerializable("activeStream", activeStream);
      final FeedEventSubscriber profilePresenter = getProfilePresenter();
      if(profilePresenter != null)
      {
         FeedProfilePresenter presenter = (FeedProfilePresenter) profilePresenter;
         // Keeps the profile description editor's mode and text across recreation; onViewCreated
         // writes them back into the presenter.
         outState.putBoolean("editProfileDescriptionMode", presenter.isEditProfileDescriptionMode);
         outState.putString("editedProfileDescription", presenter.editedProfileDescription);
      }
      FeedEventListener presenter = feedPresenter;
      SinglePostFeedFragment singlePostPresenter = presenter instanceof SinglePostFeedFragment ?
            (SinglePostFeedFragment) presenter :
            null;
      if(singlePostPresenter != null)
      {
         long postId = ((SinglePostFeedFragment) singlePostPresenter).postId;
         // Writing the id into the arguments lets createFeedPresenter rebuild the single-post mode
         // after recreation.
         getArgumentsBundle().putLong("singlePostIdArg", postId);
      }
   }

   @Override
   public void onStart()
   {
      super.onStart();
      // Registration here pairs with the removal in onStop.
      updateListenerRegistration(true);
   }

   @Override
   public void onStop()
   {
      super.onStop();
      updateListenerRegistration(false);
   }

   /**
    * Binds the views and sets up the feed list.
    * @param view      a fragment view.
    * @param savedInstanceState a state of the fragment.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      // Binding must come first, since every later step uses the bound fields.
      unbinder = ButterKnife.bind(this, view);

      if(feedScrollView != null)
      {
         // Load-more on scroll is wired only when the layout contains the scroll view.
         feedScrollView.setOnScrollChangeListener(new FeedLoadMoreScrollListener(this));
      }

      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
      feedAdapter = new FeedAdapter(recyclerView, feedPresenter);
      feedAdapter.setHasStableIds(false);
      recyclerView.setHasFixedSize(false);
      recyclerView.setAdapter(feedAdapter);
      if(recyclerView != null)
      {
         // Swipe refresh is enabled from the online state at creation only; isSwipeRefreshEnabled
         // reports the current state.
         final boolean online = isOnline();
         final SwipeRefreshLayout swipeRefreshLayout = recyclerView.mSwipeRefreshLayout;
         if(swipeRefreshLayout != null)
         {
            swipeRefreshLayout.setEnabled(online);
         }
      }

      // The empty layout is picked per mode, in the same own, other, news order used for its texts
      // in updateEmptyView.
      final int emptyStateView;
      if(isCurrentUserProfile())
      {
         emptyStateView = R.layout.feed_profile_my_empty_view;
      }
      else if(isOtherUserProfile())
      {
         emptyStateView = R.layout.feed_profile_other_empty_view;
      }
      else
      {
         emptyStateView = R.layout.feed_news_empty_view;
      }
      recyclerView.setEmptyView(emptyStateView, 0);

      updateEmptyView();

      // Load-more starts enabled; refreshFeed may later turn it off while offline.
      recyclerView.reenableLoadmore();

      recyclerView.setOnLoadMoreListener(new FeedPagingCallback(this));

      recyclerView.setDefaultOnRefreshListener(new com.google.android.material.button.FeedRefreshListener(this));

      scrollToTopHelper = new FabScrollTracker(scrollToTopFAB);
      recyclerView.setScrollViewCallbacks(scrollToTopHelper);
      scrollToTopFAB.setOnClickListener(new ScrollToTopClickListener(this));

      if(savedInstanceState != null)
      {
         // The saved stream falls back to POSTS when absent.
         activeStream = (FeedStream) savedInstanceState.getSerializable("activeStream");
         if(activeStream == null)
         {
            activeStream = FeedStream.POSTS;
         }

         FeedEventSubscriber subscriber = getProfilePresenter();

         if(subscriber != null)
         {
            // Edit mode defaults to false and the edited text to "", so a restored presenter never
            // gets null here.
            boolean isEditMode = savedInstanceState.getBoolean("editProfileDescriptionMode", false);
            FeedProfilePresenter presenter = (FeedProfilePresenter) subscriber;
            presenter.isEditProfileDescriptionMode = isEditMode;
            presenter.editedProfileDescription = savedInstanceState.getString("editedProfileDescription", "");
         }
      }


      ((FeedPresenter) feedPresenter).setFeedStream(activeStream);
      // Runs after the stream has been set on the presenter.
      super.onViewCreated(view, savedInstanceState);
   }

   @Override
   public void hideLoading()
   {
      super.hideLoading();
	  if(loadingMoreView != null)
	  {
         loadingMoreView.setVisibility(View.GONE);
	  }
      // The refresh runs through handler after this call returns, and onDestroyView drops it if
      // the view goes first.
      handler.post(new FeedRefreshRunnable(this));
   }

   @Override
   public void setUserVisibleHint(boolean visible)
   {
      super.setUserVisibleHint(visible);
      // The hint is read back after super; title and navigation change only when visible, while
      // listener registration follows every call.
      if(getUserVisibleHint())
      {
         setNavigationVisible(hasFeedContent());
         showActivityMessage(getFeedTitle());
      }

      updateListenerRegistration(visible);
      if(feedPresenter != null)
      {
         // The presenter is notified on every call, visible or not, once it exists.
         feedPresenter.onDataReady();
      }
   }

   /** A handler for passing back to UI thread. */
   public final Handler handler = new Handler();

   /**
    * Hides the small loading-more row, if the layout has one.
    */
   public void hideLoadingMore()
   {
      // A null check is needed, since unbind clears this field.
      if(loadingMoreView != null)
      {
         loadingMoreView.setVisibility(View.GONE);
      }
   }

   /**
    * Pull-to-refresh is allowed only while online, as set up in onViewCreated.
    */
   public boolean isSwipeRefreshEnabled()
   {
      // Tracks the live network state, while the swipe layout keeps the value set in
      // onViewCreated.
      return isOnline();
   }

   public boolean isRefreshing()
   {
      // False when the view or its swipe layout is missing.
      final SwipeRefreshLayout swipeRefreshLayout = recyclerView != null ? recyclerView.mSwipeRefreshLayout : null;
      return swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
   }

   public void stopRefreshing()
   {
      // Does nothing after unbind has cleared the recycler view.
      if(recyclerView != null)
      {
         recyclerView.setRefreshing(false);
      }
   }
}
