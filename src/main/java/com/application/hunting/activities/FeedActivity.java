package com.application.hunting.activities;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.team.members.DogDetailsFragment;
import com.application.hunting.team.members.UserListFragment;
import com.application.hunting.firebase.messaging.CloudMessagingService;
import com.application.hunting.team.TeamNavigationTabs;
import com.application.hunting.common.ui.dialogs.helpers.LogoutDialogHelper;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.JsonIdCallable;
import com.application.hunting.network.retrofit2.JsonLongCallable;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.feed.FeedLikersFragment;
import com.application.hunting.fragments.feed.PostFeedFragment;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.google.gson.Gson;

import android.net.Uri;

import app.errors.ErrorTypeHolder;
import app.syledor.conversation.UserInfoFragment;
import com.application.hunting.ui.map.menu_forms.InviteMemberFragment;
import com.application.hunting.team.guest_codes.GuestCodeDetailsFragment;
import app.events.GuestCodeDetailsEvent;
import searchevents.ShowUserDetailsEvent;
import dao.DeleteDogEvent;
import dao.DogLinkAlt;
import dao.GuestCodeEvent;
import dao.LocationEntity;
import app.calendar.model.EventWithId;
import app.calendar.model.IdPair;
import com.application.hunting.team.calendar.CalendarEventFragment;
import events.ShowMemberEvent;
import invites.InviteSentEvent;
import requests.InviteMemberRequest;
import menuevents.CallPhoneEvent;
import menuevents.SendSmsEvent;
import app.holder.FeedEntryHolder;
import app.holder.FinalUserHolder;
import app.holder.IdHolder;
import app.holder.LongHolder;
import com.application.hunting.ui.BigImageFragment;
import events.ProfileImageClickEvent;
import images.ImageUrlHelper;
import app.errors2.OfflineErrorEvent;
import app.holder.UserProfileChangedEvent;
import com.application.hunting.ui.EditCurrentUserFragment;
import navigation.ViewUserProfileEvent;
import app.holder.MutableFeedEntryHolder;
import app.holder.NullableIdHolder;
import app.events.ReportPostedEvent;
import com.application.hunting.feed.report.ReportFragment;
import events.ReportUserEvent;
import app.holder.BlockedUsersClearedEvent;
import app.holder.IdValue;
import app.holder.IdWrapper;
import app.holder.UserCell;
import com.application.hunting.fragments.feed.BaseFeedFragment;
import com.application.hunting.network.retrofit2.CombineListsFunction;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.GetByLongCall;
import com.application.hunting.network.retrofit2.JoinListAndResultBiFunction;
import com.application.hunting.network.retrofit2.QueryByTimestampCallable;
import com.application.hunting.network.retrofit2.SendJsonCallable;
import com.application.hunting.utils.UnfollowCallback;
import com.application.hunting.utils.FollowUserCallback;
import app.model.ids.ConstantIdHolder;
import app.model.ids.FinalIdHolder;
import app.velvodex.events.ReportUpdatedEvent;
import app.velvodex.ui.HuntingReportCreateFragment;
import app.velvodex.ui.ReportInfoFragment;
import app.database.HuntingDb;
import app.errors.ErrorReporter;
import com.application.hunting.network.error.EHAPIError;
import events.ReportItemsUploadedEvent;
import events.ReportSavedEvent;
import network.BaseCallback;
import app.holder.MutableUserCell;
import app.holder.UserBox;
import app.holder.UserWrapper;
import app.login.NetworkLoginManager;
import app.permissions.NotificationPermissionHelper;
import app.strings.TranslationManager;
import app.ui.bindings.FeedScreenBinding;
import hotchemi.android.rate.AppRate;
import session.LogoutEvent;
import holder.FeedRefreshEvent;

/**
 * The home screen after login. A pager holds the tabs NEWSFEED, TEAM and MY_POSTS; the bottom
 * bar switches them and opens the add-post menu (gallery, camera or text only). Other screens
 * (search, profiles, reports) are shown over the pager in the content container. The toolbar
 * has search and a button to the map.
 */
public class FeedActivity extends EHCommonActivity {

    public static final String TAG = "FeedActivity";

    /** Tag of the people search, shown in the content container without a back stack entry. */
    public static final String SEARCH_FRAGMENT_TAG = "com.application.hunting.feed.search.SearchFragment";

    /** Pages of the pager; a tab's ordinal is its page index. */
    public enum FeedNavigationTabs {
        NEWSFEED,
        TEAM,
        MY_POSTS;

        /** The tab shown at the pager position; positions out of range give NEWSFEED. */
        public static FeedNavigationTabs forPosition(int position) {
            FeedNavigationTabs[] tabs = values();
            return position >= 0 && position < tabs.length ? tabs[position] : NEWSFEED;
        }
    }

    public FeedScreenBinding binding;
    public FeedPagerAdapter pagerAdapter;
    private ObjectAnimator overlayFadeOut;

    /**
     * Opens the new-post screen. The action picks its first step: 997 gallery, 998 camera, 999
     * text only.
     */
    public static void openPostFeed(Activity activity, int action) {
        Intent intent = new Intent(activity, PostFeedActivity.class);
        intent.putExtra("action", action);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedScreenBinding.bind(getLayoutInflater().inflate(R.layout.activity_feed, null, false));
        setContentView(binding.rootView);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        pagerAdapter = new FeedPagerAdapter(this, getSupportFragmentManager());
        binding.viewPager.setOffscreenPageLimit(FeedNavigationTabs.values().length);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(pagerAdapter);

        binding.newsFeedTab.setOnClickListener(new FeedNewsFeedTabClickListener(this));
        binding.teamTab.setOnClickListener(new TeamTabClickListener(this));
        binding.myPostsTab.setOnClickListener(new FeedMyPostsClickListener(this));
        binding.addPostButton.setOnClickListener(new FeedToggleClickListener(this));
        binding.galleryButton.setOnClickListener(new FeedRequestClickListener(this));
        binding.cameraButton.setOnClickListener(new FeedSecondRequestClickListener(this));
        binding.textOnlyButton.setOnClickListener(new FeedActivityClickListener(this));
        binding.overlayView.setOnClickListener(view -> hideBottomMenu());
        binding.searchButton.setOnClickListener(new SearchClickListener(this));
        binding.closeSearchButton.setOnClickListener(new FeedSearchOrFilterClickListener(this, 0));
        binding.mapButton.setOnClickListener(new MapNavigationClickListener(this));

        updateTabSelection(FeedNavigationTabs.forPosition(binding.viewPager.getCurrentItem()));
        updateContentState();

        if (savedInstanceState == null) {
            new NotificationPermissionHelper(this).request();
            AppRate.with(this).monitor();
            AppRate.showRateDialogIfMeetsConditions(this);
        }
        // A tapped calendar notification opens the team screen at its calendar.
        if (savedInstanceState == null && "CALENDAR".equals(getIntent().getStringExtra(CloudMessagingService.CATEGORY_EXTRA))) {
            AppPreferences.getPreferences().edit().putString("teamNavigationTabPref", TeamNavigationTabs.CALENDAR.name()).apply();
            binding.teamTab.performClick();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EasyhuntApp.eventBus.register(this);
    }

    @Override
    public void onStop() {
        EasyhuntApp.eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTabSelection(FeedNavigationTabs.forPosition(binding.viewPager.getCurrentItem()));
        // A post sent from the post screen asks for a fresh feed once it is back. The pages follow
        // events again from their start notices, which are posted, so the request is posted too.
        if (AppPreferences.getPreferences().getBoolean("forceRefreshFeedPref", false)) {
            AppPreferences.getPreferences().edit().putBoolean("forceRefreshFeedPref", false).apply();
            binding.rootView.post(() -> EasyhuntApp.eventBus.post(new FeedRefreshEvent()));
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.bottomMenu.getVisibility() != View.GONE) {
            hideBottomMenu();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG) != null) {
            removeFragment(SEARCH_FRAGMENT_TAG);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public TextView getOfflineModeIndicator() {
        return binding != null ? binding.offlineModeIndicator : null;
    }

    @Override
    public Toolbar getToolbar() {
        return binding != null ? binding.toolbar : null;
    }

    @Override
    public void setToolbarTitle(String title) {
        binding.titleView.setText(title);
    }

    @Override
    public void onCloseRequested() {
        onBackPressed();
    }

    @Override
    public void showLoading() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public int getContentLayoutId() {
        return R.id.feedContentLayout;
    }

    /** The shown screen: the content container's fragment, or else the current pager page. */
    @Override
    public Fragment currentFragment() {
        Fragment content = getSupportFragmentManager().findFragmentById(R.id.feedContentLayout);
        return content != null ? content : findTopFragment();
    }

    /** The current pager page, which stays visible (and follows events) under a shown screen. */
    public Fragment findTopFragment() {
        if (pagerAdapter == null || binding == null) {
            return null;
        }
        return (Fragment) pagerAdapter.fragments.get(binding.viewPager.getCurrentItem());
    }

    @Override
    public void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        hideBottomMenu();
        super.showFragment(fragment, tag, addToBackStack);
        // The commit runs on a later main-thread pass; the state is read after it.
        binding.rootView.post(this::updateContentState);
    }

    /**
     * Removes the fragment shown under the tag: from the back stack when it was put there,
     * otherwise (as the search is) straight from the container.
     */
    @Override
    public void removeFragment(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commit();
            }
        }
        binding.rootView.post(this::updateContentState);
    }

    @Override
    public void onBackStackChanged() {
        super.onBackStackChanged();
        updateContentState();
    }

    /** Shows the content container only while it holds a fragment, then updates the search buttons. */
    public void updateContentState() {
        boolean hasContent = getSupportFragmentManager().findFragmentById(R.id.feedContentLayout) != null;
        binding.contentLayout.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        updateSearchState();
    }

    /** Search opens from the toolbar; while it is shown the button closes it instead. */
    public void updateSearchState() {
        boolean searching = getSupportFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG) != null;
        binding.searchButton.setVisibility(searching ? View.GONE : View.VISIBLE);
        binding.closeSearchButton.setVisibility(searching ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks the tab of the shown page. The TEAM tab is activated only while the team view can be
     * opened; TeamTabClickListener shows a warning otherwise.
     */
    public void updateTabSelection(FeedNavigationTabs tab) {
        binding.newsFeedTab.setSelected(tab == FeedNavigationTabs.NEWSFEED);
        binding.teamTab.setSelected(tab == FeedNavigationTabs.TEAM);
        binding.myPostsTab.setSelected(tab == FeedNavigationTabs.MY_POSTS);
        binding.teamTab.setActivated(isTeamViewAvailable());
    }

    /** A team is chosen and can be shown: online, or its data is kept for offline use. */
    public boolean isTeamViewAvailable() {
        int teamId = AppPreferences.getTeamId();
        if (teamId == 0) {
            return false;
        }
        return NetworkLoginManager.getInstance().isOnline()
                || AppPreferences.getTeamsAvailableOffline().contains((long) teamId);
    }

    /** Opens the add-post menu over a dimmed screen. */
    public void showBottomMenu() {
        binding.overlayView.animate().cancel();
        if (overlayFadeOut != null) {
            overlayFadeOut.removeAllListeners();
            overlayFadeOut.cancel();
            overlayFadeOut = null;
        }
        binding.overlayView.setAlpha(0f);
        binding.overlayView.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(binding.overlayView, View.ALPHA, 0f, 1f).start();
        binding.bottomMenu.setVisibility(View.VISIBLE);
    }

    /** Closes the add-post menu; the overlay fades out and AnimatorEndListener hides it. */
    public void hideBottomMenu() {
        if (binding.bottomMenu.getVisibility() == View.GONE
                && binding.overlayView.getVisibility() == View.GONE) {
            return;
        }
        binding.bottomMenu.setVisibility(View.GONE);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.overlayView, View.ALPHA,
                binding.overlayView.getAlpha(), 0f);
        fadeOut.addListener(new AnimatorEndListener(this, 0));
        overlayFadeOut = fadeOut;
        fadeOut.start();
    }

    /** A tap on a user (a post's author, a follower, a comment's writer) opens that profile. */
    public void onEventMainThread(FeedUserHolder event) {
        EHFeedUser user = event.user;
        if (user == null || user.getId() == null) {
            return;
        }
        if (user.getId() == AppPreferences.getFeedProfileId()) {
            removeFragment(SEARCH_FRAGMENT_TAG);
            binding.viewPager.setCurrentItem(FeedNavigationTabs.MY_POSTS.ordinal(), false);
            return;
        }
        FeedFragment fragment = FeedFragment.newInstance();
        fragment.getArgumentsBundle().putString("profileJsonArg", new Gson().toJson(user));
        showFragment(fragment, FeedFragment.class.getName() + ":Profile:" + user.getId(), true);
    }

    /** A picture in a profile's grid opens its post on its own. */
    public void onEventMainThread(LongHolder event) {
        if (event.value == null) {
            return;
        }
        FeedFragment fragment = FeedFragment.newInstance();
        fragment.getArgumentsBundle().putLong("singlePostIdArg", event.value);
        showFragment(fragment, FeedFragment.class.getName() + ":Post:" + event.value, true);
    }

    /** A tap on a profile's picture shows it large. */
    public void onEventMainThread(ProfileImageClickEvent event) {
        showFragment(BigImageFragment.newInstance(ImageUrlHelper.getImageUrl(event.user.getId(), event.user.getImageFilename(), ""),
                event.user.fullName()), BigImageFragment.class.getName() + ":Profile", true);
    }

    /** Follow the user; the answer's new state goes out with the user's id (IdAndNameHolder), as for an unfollow. */
    public void onEventMainThread(UserWrapper event) {
        if (event.user == null) {
            return;
        }
        ApiClient client = EasyhuntApp.syncManager;
        FollowUserCallback callback = new FollowUserCallback(event.user.getId());
        RequestUtilsKt.enqueueCall(new JsonIdCallable(client, event.user.getId()),
                client.createRequestTask(callback, true), callback);
    }

    /** Stop following the user, after a confirmation. */
    public void onEventMainThread(FinalUserHolder event) {
        if (event.user == null) {
            return;
        }
        TranslationManager translations = TranslationManager.getInstance();
        String title = translations.translateResource(R.string.feed_unfollow_confirm_title);
        String message = String.format(translations.translateResource(R.string.feed_unfollow_confirm_message),
                event.user.fullName());
        SimpleDialog.newYesNoInstance(title, message, -1, new FeedUserDeleteConfirm(this, event.user))
                .show(getSupportFragmentManager(), SimpleDialog.class.getName() + ":Unfollow");
    }

    /** Allow a follower (a request's allow button, or a blocked follower's); the app then offers to follow back. */
    public void onEventMainThread(IdValue event) {
        ApiClient client = EasyhuntApp.syncManager;
        UnfollowCallback callback = new UnfollowCallback(event.id);
        RequestUtilsKt.enqueueCall(new SendJsonCallable(client, event.id, 1), client.createRequestTask(callback, true), callback);
    }

    /** The profile header's followers or following opens that list of the own profile. */
    public void showFollowList(BaseFeedFragment fragment) {
        fragment.getArgumentsBundle().putBoolean("currentUserProfilePref", true);
        showFragment(fragment, fragment.getClass().getName(), true);
        // The list is started by then, and fills once the synced users are stored.
        binding.rootView.post(() -> EasyhuntApp.eventBus.post(new BlockedUsersClearedEvent()));
    }

    /** A follow changed (IdWrapper, UserCell): the stored follow lists are synced again. */
    public void onEventMainThread(IdWrapper event) {
        EasyhuntApp.eventBus.post(new BlockedUsersClearedEvent());
    }

    public void onEventMainThread(UserCell event) {
        EasyhuntApp.eventBus.post(new BlockedUsersClearedEvent());
    }

    /** Stores the own followers and the users followed; each stored list posts SyncCompletedEvent. */
    public void onEventMainThread(BlockedUsersClearedEvent event) {
        ApiClient client = EasyhuntApp.syncManager;
        long feedId = AppPreferences.getFeedProfileId();
        RequestUtilsKt.enqueueCall(new QueryByTimestampCallable(client, feedId),
                new ErrorHandlingCallback(client, null, new CombineListsFunction(), null), null);
        RequestUtilsKt.enqueueCall(new GetByLongCall(client, feedId),
                new ErrorHandlingCallback(client, null, new JoinListAndResultBiFunction(), null), null);
    }

    /** A hunting report (its row, or its post in the feed) opens its details. */
    public void onEventMainThread(ConstantIdHolder event) {
        if (event.id == null) {
            return;
        }
        ReportInfoFragment fragment = new ReportInfoFragment();
        fragment.getArgumentsBundle().putLong("HUNTING_REPORT_ID_ARG", event.id);
        showReportScreen(fragment, ReportInfoFragment.class.getName());
    }

    /** The list's Create new report (no id), or a report's Edit, opens the report form. */
    public void onEventMainThread(FinalIdHolder event) {
        HuntingReportCreateFragment fragment = new HuntingReportCreateFragment();
        if (event.id != null) {
            fragment.getArgumentsBundle().putLong("HUNTING_REPORT_ID_ARG", event.id);
        }
        showReportScreen(fragment, HuntingReportCreateFragment.class.getName());
    }

    /** The report screens name animals and hunt types, which are fetched first when none are stored. */
    public void showReportScreen(Fragment fragment, String tag) {
        if (!HuntingDb.findAllAnimals().isEmpty() && !HuntingDb.findAllHuntTypes().isEmpty()) {
            showFragment(fragment, tag, true);
            return;
        }
        EasyhuntApp.syncManager.fetchGameTypes(new BaseCallback<Object>(null) {
            @Override
            public void onSuccess(Object result) {
                showFragment(fragment, tag, true);
            }

            @Override
            public void onError(EHAPIError error) {
                ErrorReporter.report(error, FeedActivity.this, false);
            }
        });
    }

    /** A saved report (created with its items, or changed) closes the form. */
    public void onEventMainThread(ReportItemsUploadedEvent event) {
        removeFragment(HuntingReportCreateFragment.class.getName());
    }

    public void onEventMainThread(ReportSavedEvent event) {
        removeFragment(HuntingReportCreateFragment.class.getName());
    }

    /** A deleted report closes its details; the list loads again. */
    public void onEventMainThread(ReportUpdatedEvent event) {
        removeFragment(ReportInfoFragment.class.getName());
        EasyhuntApp.eventBus.post(new ReportSavedEvent());
    }

    /** Block a follower (a follower request's block button), after a confirmation. */
    public void onEventMainThread(UserBox event) {
        confirmBlockFollower(event.user);
    }

    /** Block a follower from the followers list, after a confirmation. */
    public void onEventMainThread(MutableUserCell event) {
        confirmBlockFollower(event.user);
    }

    public void confirmBlockFollower(EHFeedUser user) {
        if (user == null) {
            return;
        }
        TranslationManager translations = TranslationManager.getInstance();
        String title = translations.translateResource(R.string.feed_block_follower_confirm_title);
        String message = String.format(translations.translateResource(R.string.feed_block_follower_confirm_message),
                user.fullName());
        SimpleDialog.newYesNoInstance(title, message, -1, new FeedUserRemoveConfirm(this, user))
                .show(getSupportFragmentManager(), SimpleDialog.class.getName() + ":BlockFollower");
    }

    /** The entry menu's Update opens the post form on the entry; the changed entry comes back as FeedEntryFlagHolder. */
    public void onEventMainThread(FeedEntryHolder event) {
        showFragment(PostFeedFragment.newInstanceForUpdate(event.entry), PostFeedFragment.class.getName(), true);
    }

    /** A like (the button, or a double tap on the picture) is sent; the liked entry is then fetched again. */
    public void onEventMainThread(IdHolder event) {
        ApiClient client = EasyhuntApp.syncManager;
        FeedLikeCallback callback = new FeedLikeCallback(this, event.id);
        RequestUtilsKt.enqueueCall(new JsonLongCallable(client, event.id), client.createRequestTask(callback, true), callback);
    }

    /** The entry's likers line lists who liked it. */
    public void onEventMainThread(MutableFeedEntryHolder event) {
        SimpleFragmentDialog.newInstance(new FeedLikersFragmentBuilder(event.entry), "")
                .show(getSupportFragmentManager(), FeedLikersFragment.class.getName());
    }

    /** The entry menu's Report asks why the post is reported. */
    public void onEventMainThread(NullableIdHolder event) {
        showReport(ReportFragment.ReportType.POST, event.id);
    }

    /** The profile menu's Report asks why the user is reported. */
    public void onEventMainThread(ReportUserEvent event) {
        showReport(ReportFragment.ReportType.USER, event.userId);
    }

    public void showReport(ReportFragment.ReportType type, Long id) {
        if (id == null) {
            return;
        }
        ReportFragment fragment = new ReportFragment();
        fragment.getArgumentsBundle().putSerializable("REPORT_TYPE_ARG", type);
        fragment.getArgumentsBundle().putLong("OBJECT_ID_ARG", id);
        showFragment(fragment, ReportFragment.class.getName(), true);
    }

    /** The report is sent: back to where it was made. */
    public void onEventMainThread(ReportPostedEvent event) {
        removeFragment(ReportFragment.class.getName());
    }

    /** The profile menu's View profile opens the own profile's details, where they are changed. */
    public void onEventMainThread(ViewUserProfileEvent event) {
        if (event.userId != null && event.userId == AppPreferences.getFeedProfileId()) {
            showFragment(new EditCurrentUserFragment(), EditCurrentUserFragment.class.getName(), true);
        }
    }

    /** The changed details are stored: the form closes. */
    public void onEventMainThread(UserProfileChangedEvent event) {
        removeFragment(EditCurrentUserFragment.class.getName());
    }

    /** A check the app makes itself failed (a wrong password): its message, as on the map. */
    public void onEventMainThread(OfflineErrorEvent event) {
        androidx.work.DialogUtils.showErrorDialog(this, event.title, event.message);
    }

    /** The profile menu's Logout asks first, with the same dialog as the map's logout. */
    public void onEventMainThread(LogoutEvent event) {
        LogoutDialogHelper.showLogoutDialog(this);
    }

    /** The logout has cleared the session: back to the login form, as from the map. */
    public void onEventMainThread(ErrorTypeHolder logoutFinished) {
        if (!EHAPIErrorType.APP_KILLED_ERROR.equals(logoutFinished.errorType)) {
            Intent intent = new Intent(this, LoginActivity.class);
            if (logoutFinished.errorType != null) {
                intent.putExtra("ErrorTypeExtra", logoutFinished.errorType);
            }
            startActivity(intent);
        }
        finish();
    }

    /** A tap on a team member or guest opens the user's details. */
    public void onEventMainThread(ShowMemberEvent event) {
        if (event.memberId == null) {
            return;
        }
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.getArgumentsBundle().putSerializable("PRESENTER_CLASS_ARG", team.TeamPresenter.class);
        fragment.getArgumentsBundle().putLong("ITEM_ID_ARG", event.memberId);
        fragment.getArgumentsBundle().putBoolean("ROUND_ICON_ARG", true);
        showFragment(fragment, UserInfoFragment.class.getName(), true);
    }

    /** A tap on a team's dog opens its details; there the owner row of a dog without one picks it. */
    public void onEventMainThread(DogLinkAlt event) {
        if (event.dog == null) {
            return;
        }
        DogDetailsFragment fragment = new DogDetailsFragment();
        Bundle args = new Bundle();
        args.putString("DOG_ARG", new Gson().toJson(event.dog));
        fragment.setArguments(args);
        showFragment(fragment, DogDetailsFragment.class.getName(), true);
    }

    /** The dog details' owner row: the users to pick the owner from; the pick closes the list. */
    public void onEventMainThread(DeleteDogEvent event) {
        SimpleFragmentDialog dialog = SimpleFragmentDialog.newInstance(new UserListFragmentBuilder(),
                TranslationManager.getInstance().translateResource(R.string.dog_owner));
        dialog.getArguments().putSerializable("CLOSE_DIALOG_EVENT_ARG", ShowUserDetailsEvent.class);
        dialog.show(getSupportFragmentManager(), UserListFragment.class.getName());
    }

    /** The user picked in that list becomes the owner of the dog the details show. */
    public void onEventMainThread(ShowUserDetailsEvent event) {
        EasyhuntApp.eventBus.post(new LocationEntity(event.userId));
    }

    /** A member's phone menu: call or text the number, as from the map. */
    public void onEventMainThread(CallPhoneEvent event) {
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", event.phoneNumber, null)),
                TranslationManager.getInstance().translateResource(R.string.text_call)));
    }

    public void onEventMainThread(SendSmsEvent event) {
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", event.phoneNumber, null)),
                TranslationManager.getInstance().translateResource(R.string.text_sms)));
    }

    /** The members list's invite button opens the invitation form. */
    public void onEventMainThread(InviteMemberRequest event) {
        showFragment(new InviteMemberFragment(), InviteMemberFragment.class.getName(), true);
    }

    /** The invitation has gone out: the form closes, back to the members. */
    public void onEventMainThread(InviteSentEvent event) {
        removeFragment(InviteMemberFragment.class.getName());
    }

    /** A tap on a guest code opens its details. */
    public void onEventMainThread(GuestCodeDetailsEvent event) {
        if (event.guestCodeId == null) {
            return;
        }
        GuestCodeDetailsFragment fragment = new GuestCodeDetailsFragment();
        fragment.getArgumentsBundle().putLong("GUEST_CODE_ID_ARG", event.guestCodeId);
        showFragment(fragment, GuestCodeDetailsFragment.class.getName(), true);
    }

    /** The guest code was deleted from its details: back to the list, which reads the codes again. */
    public void onEventMainThread(GuestCodeEvent event) {
        removeFragment(GuestCodeDetailsFragment.class.getName());
    }

    /** A tap on a calendar event opens its details, with the invitations to answer. */
    public void onEventMainThread(EventWithId event) {
        if (event.event == null) {
            return;
        }
        CalendarEventFragment fragment = new CalendarEventFragment();
        fragment.calendarEvent = event.event;
        // The details read their arguments; a feed entry's event carries the entry's id, which a
        // deletion reports back.
        Bundle arguments = fragment.getArgumentsBundle();
        if (event.eventId != null) {
            arguments.putLong("FEED_ENTRY_ID_ARG", event.eventId);
        }
        showFragment(fragment, CalendarEventFragment.class.getName(), true);
    }

    /** The event was deleted from its details: back to the calendar, which drops it from its lists. */
    public void onEventMainThread(IdPair event) {
        removeFragment(CalendarEventFragment.class.getName());
    }
}
