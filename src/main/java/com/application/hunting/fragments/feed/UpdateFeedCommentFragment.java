/*
 * Edits an existing feed comment and hands the edited text back to the fragment that opened this
 * one. newInstance stores the feed entry id, comment id and text as arguments. onViewCreated reads
 * them, fills the input and attaches CommentTextWatcher, so each edit refreshes the options menu.
 * onPrepareOptionsMenu then sets the update action's enabled state, and onConnectivityChanged
 * repeats that step on the saved menu. Choosing the action sends the ids and text to the target
 * fragment through onActivityResult under the EXTRA_* keys.
 */
package com.application.hunting.fragments.feed;

import android.app.Activity;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;

import app.map.BaseMapFragment;
import app.ui.util.AppUtils;

public class UpdateFeedCommentFragment extends BaseMapFragment {
    public static final String TAG = UpdateFeedCommentFragment.class.getCanonicalName();
    public Unbinder unbinder;

    @BindView(R.id.feedUpdateCommentInput)
    EditText feedUpdateCommentInput;

    /**
     * Both stay 0 when there are no arguments or a key is absent, since Bundle.getLong returns 0
     * then.
     */
    public long feedEntryId;
    public long commentId;

    private static final String ARG_FEED_ENTRY_ID = "feedEntryIdArg";
    private static final String ARG_COMMENT_ID   = "commentIdArg";
    private static final String ARG_COMMENT_TEXT = "commentTextArg";

    /**
     * The arguments use private keys. The result Intent uses these public, class-name-prefixed
     * keys, so the receiving fragment can read the extras back.
     */
    public static final String EXTRA_FEED_ENTRY_ID = UpdateFeedCommentFragment.class.getCanonicalName() + ".EXTRA_FEED_ENTRY_ID";
    public static final String EXTRA_COMMENT_ID    = UpdateFeedCommentFragment.class.getCanonicalName() + ".EXTRA_COMMENT_ID";
    public static final String EXTRA_COMMENT_TEXT  = UpdateFeedCommentFragment.class.getCanonicalName() + ".EXTRA_COMMENT_TEXT";

    /**
     * Saved in onCreateOptionsMenu so that onConnectivityChanged can recheck the action; it is
     * null until the menu is created.
     */
    public Menu menu;

    /**
     * comment may be null; the input then shows empty text, so the update action is not enabled.
     */
    public static UpdateFeedCommentFragment newInstance(String comment, long feedEntryId, long commentId) {
        UpdateFeedCommentFragment fragment = new UpdateFeedCommentFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_FEED_ENTRY_ID, feedEntryId);
        args.putLong(ARG_COMMENT_ID, commentId);
        args.putString(ARG_COMMENT_TEXT, comment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_update_comment_final, menu);
        dialogHelper.translateMenu(menu);

        this.menu = menu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_feed_update_comment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Shows the edit prompt only if this fragment is the one the user sees. setUserVisibleHint
        // repeats the same step on later visibility changes.
        if (getUserVisibleHint()) {
            String message = getString(R.string.text_edit_comment);
            setNavigationVisible(true);
            showActivityMessage(message);
        }

        Bundle args = getArguments();
        if (args != null) {
            feedEntryId = args.getLong(ARG_FEED_ENTRY_ID);
            commentId   = args.getLong(ARG_COMMENT_ID);
        }

        // The watcher is attached before setText below, so loading the initial comment already
        // causes a menu refresh that re-evaluates the action.
        feedUpdateCommentInput.addTextChangedListener(new CommentTextWatcher(this));

        // load comment
        String mainComment = getArguments().getString(ARG_COMMENT_TEXT);
        feedUpdateCommentInput.setText(mainComment);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            String message = getString(R.string.text_edit_comment);
            setNavigationVisible(true);
            showActivityMessage(message);
        }

        // When isVisibleToUser is true the input takes focus and the soft keyboard is requested.
        if (isVisibleToUser) {
            feedUpdateCommentInput.requestFocus();

            Activity activity = requireActivity();
            InputMethodManager inputMethodManager =
                    (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(feedUpdateCommentInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregisterEvents in onStop.
        registerEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == R.id.updateCommentAction) {
            // Important: hide keyboard when done
            AppUtils.hideKeyboardFromActivity(requireActivity());

            // The result goes only to the fragment getTargetFragment() returns; if it is null nothing is sent,
            // yet the action still counts as handled.
            if (getTargetFragment() != null) {
                String comment = feedUpdateCommentInput.getText().toString();

                // The ids are those read from the arguments in onViewCreated, so the receiver can
                // match the new text to its comment.
                Intent data = new Intent()
                        .putExtra(EXTRA_FEED_ENTRY_ID, feedEntryId)
                        .putExtra(EXTRA_COMMENT_ID, commentId)
                        .putExtra(EXTRA_COMMENT_TEXT, comment);
                // onActivityResult is called directly, with the request code from getTargetRequestCode() and
                // RESULT_OK.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Assumes updateCommentAction is in the menu inflated by onCreateOptionsMenu; findItem
        // returns null otherwise.
        MenuItem updateCommentAction = menu.findItem(R.id.updateCommentAction);
        // only enable update when logged in and comment is not empty
        updateCommentAction.setEnabled(!TextUtils.isEmpty(feedUpdateCommentInput.getText()) && isLoggedIn());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides any keyboard still shown for the input, then ends the event handling started in
        // onStart.
        AppUtils.hideKeyboardFromActivity(requireActivity());
        unregisterEvents();
    }

    @Override
    public void onConnectivityChanged(boolean isOnline) {
        // The enabled state also depends on isLoggedIn(), so it is recomputed here rather than
        // only on text edits.
        if (menu != null) {
            onPrepareOptionsMenu(menu);
        }
    }


}
