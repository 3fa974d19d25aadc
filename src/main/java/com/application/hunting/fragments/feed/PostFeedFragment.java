/*
 * Screen for writing a feed post: either a new one with optional local image and text, or an edit
 * of an existing entry. The factory methods store all inputs in the arguments bundle, and
 * onViewCreated reads them to fill the preview and the description. The post action opens
 * PostReceiversFragment with request code 7001. When it returns OK with a team id,
 * onActivityResult either uploads a new post through syncManager.postFeed or enqueues an update
 * request. The post action is enabled only while canSubmit holds. Event bus registration follows
 * onResume and onPause, so ThrowableHolder errors reach the fragment only while it is resumed.
 */
package com.application.hunting.fragments.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.EHCommonActivity;
import com.application.hunting.feed.post.PostReceiversFragment;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.UpdateRecordCallable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import app.map.BaseMapFragment;
import app.network.dto.FeedCreateRequest;
import app.network.dto.TeamFeedDescription;
import app.errors2.ThrowableHolder;
import app.ui.util.AppUtils;

import java.io.File;

public class PostFeedFragment extends BaseMapFragment {
    /**
     * Bundle keys written by the factory methods and read back in onViewCreated, canSubmit and
     * onActivityResult.
     */
    private static final String MODE_ARG = "modeArg";
    private static final String IMAGE_URI_ARG = "imageUriArg";
    private static final String DESCRIPTION_ARG = "descriptionArg";
    private static final String ENTRY_TYPE_ARG = "entryTypeArg";
    private static final String AVAILABLE_FOR_FOLLOWERS_ARG = "availableForFollowersArg";
    private static final String FEED_ID_ARG = "feedIdArg";
    private static final String REMOTE_IMAGE_URL_ARG = "remoteImageUrlArg";
    private static final String ARG_TEAM_ID = "teamIdArg";
    @BindView(R.id.postImagePreview)
    ImageView postImagePreview;
    @BindView(R.id.postDescription)
    EditText postDescription;
    /**
     * Set in onViewCreated. Methods that may run earlier fall back to the MODE_ARG argument
     * instead.
     */
    public Mode mode;
    public Unbinder unbinder;
    public MenuItem postMenuItem;
    /**
     * Stays null in create mode. In update mode it is set from the entry, then recomputed from the
     * chosen team.
     */
    public Boolean availableForFollowers;
    /**
     * 0 means no team. onViewCreated sets -1 when editing a post that has no team and is not open
     * to followers. A receivers result replaces the value.
     */
    public long selectedTeamId = 0L;

    public PostFeedFragment() {
    }

    /**
     * Creates new instance of PostFeedFragment
     *
     * @param imageUri image to post, or null for a text-only post
     * @return PostFeedFragment with fields set using passed arguments
     */
    public static PostFeedFragment newInstanceForCreate(Uri imageUri) {
        // With no image Uri the post is text-only, so canSubmit will require a description.
        FeedEntry.EntryType entryType = imageUri == null ? FeedEntry.EntryType.TEXT_ONLY : FeedEntry.EntryType.IMAGE;
        PostFeedFragment fragment = new PostFeedFragment();
        Bundle args = new Bundle();
        args.putInt(MODE_ARG, Mode.CREATE.id);
        args.putParcelable(IMAGE_URI_ARG, imageUri);
        args.putInt(ENTRY_TYPE_ARG, entryType.id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates new instance of PostFeedFragment for update mode
     *
     * @param entry FeedEntry object to update
     * @return PostFeedFragment with fields set using passed arguments
     */
    public static PostFeedFragment newInstanceForUpdate(FeedEntry entry) {
        PostFeedFragment fragment = new PostFeedFragment();
        Bundle args = new Bundle();
        args.putInt(MODE_ARG, Mode.UPDATE.id);
        // In update mode only the remote thumbnail URL is kept, never a local file, so editing
        // does not re-upload an image.
        args.putString(REMOTE_IMAGE_URL_ARG, entry.getThumbnailUrl());
        args.putString(DESCRIPTION_ARG, entry.description);
        args.putLong(FEED_ID_ARG, entry.id);
        args.putInt(ENTRY_TYPE_ARG, entry.getEntryType().id);
        args.putBoolean(AVAILABLE_FOR_FOLLOWERS_ARG, entry.availableForFollowers);
        args.putInt(ARG_TEAM_ID, entry.teamId);
        fragment.setArguments(args);
        return fragment;
    }

    public final boolean canSubmit() {
        // A text-only post needs a description, while an image post may have empty text. Either
        // kind is blocked while offline. The arguments must hold ENTRY_TYPE_ARG, which both
        // factories set.
        boolean hasDescription = !TextUtils.isEmpty(postDescription.getText());
        FeedEntry.EntryType entryType = FeedEntry.EntryType.byId(getArguments().getInt(ENTRY_TYPE_ARG));
        boolean canSubmitText = hasDescription || entryType == FeedEntry.EntryType.IMAGE;
        return canSubmitText && isOnline();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returning false lets other handlers process every other menu item.
        if (item.getItemId() != R.id.postFeedAction) {
            return false;
        }
        AppUtils.hideKeyboardDelayed(requireActivity());
        // An existing receivers dialog under this tag is reused. Only a newly created one receives
        // the current selectedTeamId.
        Fragment dlg = getFragmentManager().findFragmentByTag("com.application.hunting.feed.post.PostReceiversFragment");
        if (dlg == null) {
            PostReceiversFragment receiversFragment = new PostReceiversFragment();
            dlg = receiversFragment;
            receiversFragment.getArgumentsBundle().putLong("ARG_SELECTED_TEAM_ID", selectedTeamId);
        }
        // The request code 7001 is what onActivityResult checks before acting on the result.
        dlg.setTargetFragment(this, 7001);
        showDialogFragment(dlg, "com.application.hunting.feed.post.PostReceiversFragment");
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would not be invoked.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_post_feed, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields. The returned unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        // The watcher is added only when submission is blocked at this point. For example, a new
        // text-only post starts empty, so it gets the watcher. In update mode the description has
        // not been filled in yet at this check.
        if (!canSubmit()) {
            postDescription.addTextChangedListener(new TextChangeWatcher(this, 0));
        }
        mode = Mode.fromId(getArguments().getInt(MODE_ARG));
        if (mode == Mode.CREATE) {
            Object uriExtra = getArguments().getParcelable(IMAGE_URI_ARG);
            // A missing or non-Uri image argument means a text-only create, so the preview is
            // hidden.
            if (uriExtra == null || !(uriExtra instanceof Uri)) {
                postImagePreview.setVisibility(View.GONE);
            } else {
                postImagePreview.setImageURI((Uri) uriExtra);
            }
        } else {
            String remoteImageUrl = getArguments().getString(REMOTE_IMAGE_URL_ARG);
            FeedEntry.EntryType entryType = FeedEntry.EntryType.byId(getArguments().getInt(ENTRY_TYPE_ARG));
            // The remote image is loaded only for IMAGE entries that have a URL. Otherwise the
            // preview is hidden.
            if (entryType == FeedEntry.EntryType.IMAGE && remoteImageUrl != null) {
                postImagePreview.setVisibility(View.VISIBLE);
                Picasso.get().load(remoteImageUrl).into(postImagePreview);
            } else {
                postImagePreview.setVisibility(View.GONE);
            }
            postDescription.setText(getArguments().getString(DESCRIPTION_ARG));
            availableForFollowers = getArguments().getBoolean(AVAILABLE_FOR_FOLLOWERS_ARG);
            int teamId = getArguments().getInt(ARG_TEAM_ID);
            // For example, an entry with teamId 0 and availableForFollowers false becomes -1, so
            // it stays distinct from the open-to-followers value 0.
            if (teamId <= 0 && availableForFollowers != null && availableForFollowers == false) {
                teamId = -1;
            }
            selectedTeamId = (long)teamId;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppUtils.hideKeyboardFromActivity(requireActivity());
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            setNavigationVisible(true);
            // The hint can arrive before onViewCreated sets mode. In that case the mode is read
            // from the arguments, and CREATE is used when the key is absent.
            Mode localMode = mode == null ? Mode.fromId(getArguments().getInt(MODE_ARG, Mode.CREATE.id)) : mode;
            int titleRes = localMode == Mode.CREATE ? R.string.create_post : R.string.update;
            showActivityMessage(getString(titleRes));
        }
        // Focus and the soft keyboard are requested on the description each time the fragment
        // becomes visible.
        if (isVisibleToUser) {
            postDescription.requestFocus();
            ((InputMethodManager) requireActivity().getSystemService("input_method"))
                    .showSoftInput(postDescription, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both unregistrations mirror onResume, so events stop while paused.
        EasyhuntApp.eventBus.unregister(this);
        unregisterEvents();
    }

    @Override
    public final void onResume() {
        super.onResume();
        EasyhuntApp.eventBus.register(this);
        registerEvents();
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        // postMenuItem is null until onPrepareOptionsMenu has run, so connectivity changes before
        // then are ignored.
        if (postMenuItem == null) {
            return;
        }
        postMenuItem.setEnabled(canSubmit());
    }

    public void onEventMainThread(ThrowableHolder error) {
        // Any error event only hides the host's loading overlay, through finishHostActivity.
        finishHostActivity();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_post_feed_final, menu);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The post-step and rotate actions are hidden, leaving the post action relabelled as
        // continue.
        MenuItem nextItem = menu.findItem(R.id.postNextStepAction);
        if (null != nextItem) {
            nextItem.setVisible(false);
        }
        MenuItem continueItem = menu.findItem(R.id.rotateContinueAction);
        if (null != continueItem) {
            continueItem.setVisible(false);
        }
        postMenuItem = menu.findItem(R.id.postFeedAction);
        postMenuItem.setTitle(R.string.continue_button);
        if (postMenuItem != null) {
            postMenuItem.setEnabled(canSubmit());
        }
        dialogHelper.translateMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the bound views. Calling it again would throw, because the binding refuses a
        // second unbind.
        unbinder.unbind();
    }

    /**
     * Only hides the loading overlay, and only when the host is an EHCommonActivity. Other hosts
     * are left untouched.
     */
    public final void finishHostActivity() {
        if (requireActivity() instanceof EHCommonActivity) {
            EHCommonActivity activity = (EHCommonActivity)requireActivity();
            activity.hideLoading();
        }
    }

    /**
     * Removes the host activity's fragment shown under the tag, with its back stack entry when the
     * host shows its screens on one; nothing happens when there is none.
     */
    public final void removeFragment(String tag) {
        if (requireActivity() instanceof EHCommonActivity) {
            ((EHCommonActivity) requireActivity()).removeFragment(tag);
        } else {
            com.google.android.gms.internal.measurement.FragmentUtils.removeByTag(requireActivity(), tag);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other requests, or cancelled ones, are ignored.
        if (requestCode != 7001 || resultCode != Activity.RESULT_OK) {
            return;
        }
        // Without a team id extra nothing is sent, even when the result is OK.
        if (data.hasExtra(PostReceiversFragment.EXTRA_SELECTED_TEAM_ID)) {
            selectedTeamId = data.getLongExtra(PostReceiversFragment.EXTRA_SELECTED_TEAM_ID, selectedTeamId);
            Mode mode = this.mode == null ? Mode.fromId(getArguments().getInt(MODE_ARG, Mode.CREATE.id)) : this.mode;
            if (mode == Mode.CREATE) {
                PostFeedCallback postFeedCallback = new PostFeedCallback(this);
                AppUtils.hideKeyboardFromActivity(requireActivity());
                // hide overlays
                if (requireActivity() instanceof EHCommonActivity) {
                    ((EHCommonActivity)requireActivity()).hideLoading();
                }
                Object uriExtra = getArguments().getParcelable(IMAGE_URI_ARG);
                String description = postDescription.getText().toString();
                TeamFeedDescription feedDescription = new TeamFeedDescription(description, selectedTeamId);
                JsonObject json = new JsonObject();
                json.addProperty("description", feedDescription.description);
                // The team id is left out when it is null or 0. For example, team 5 gives
                // {"description":"...","teamId":5}, while team 0 gives only the description.
                if (feedDescription.teamId != null && feedDescription.teamId != 0) {
                    json.addProperty("teamId", feedDescription.teamId);
                }
                Gson gson = new Gson();
                String descriptionJson = gson.toJson(json);
                if (uriExtra != null && uriExtra instanceof Uri) {
                    // The image is sent as a File built from the Uri's path.
                    File file = new File(((Uri)uriExtra).getPath());
                    EasyhuntApp.syncManager.postFeed(descriptionJson, file, postFeedCallback);
                } else {
                    EasyhuntApp.syncManager.postFeed(descriptionJson, null, postFeedCallback);
                }
            } else {
                long feedId = getArguments().getLong(FEED_ID_ARG);
                String description = postDescription.getText().toString();
                // The post is open to followers only when no team is chosen. Both -1 and real team
                // ids give false.
                availableForFollowers = selectedTeamId == 0;
                FeedCallback callback = new FeedCallback(this);
                AppUtils.hideKeyboardFromActivity(requireActivity());
                // hide overlays
                if (requireActivity() instanceof EHCommonActivity) {
                    ((EHCommonActivity)requireActivity()).hideLoading();
                }
                ApiClient dataManager = EasyhuntApp.syncManager;
                FeedCreateRequest userFeed = new FeedCreateRequest(feedId, description, availableForFollowers, selectedTeamId);
                // createRequestTask builds a wrapped callback from the plain one, and both are
                // passed to enqueueCall.
                ConsumerErrorHandlingCallback wrappedCallback = dataManager.createRequestTask(callback, true);
                RequestUtilsKt.enqueueCall(new UpdateRecordCallable(dataManager, userFeed), wrappedCallback, callback);
            }
        }
    }

    public enum Mode {
        UPDATE(1),
        CREATE(2);

        /**
         * The number stored in the arguments bundle under MODE_ARG.
         */
        int id;

        Mode(int id) {
            this.id = id;
        }

        /**
         * A missing MODE_ARG reads as 0, which matches no constant, so that case and any other
         * unknown id return CREATE.
         */
        public static Mode fromId(int id) {
            for (Mode mode : values()) {
                if (mode.id == id) {
                    return mode;
                }
            }
            // default CREATE
            return CREATE;
        }
    }

}
