/*
 * Screen for writing a conversation with a subject, a message and a grid of attached photos.
 * getUserId reads USER_ID_ARG and decides the flow. When it is 0, the menu offers a next action
 * that posts the entered data as a LabeledEntry on the event bus; otherwise sendConversation hands
 * the data to the sync manager through SyledorCreatePresenter. Photos are added from a popup menu
 * on the attach button and arrive in onActivityResult, where the URI held by PhotoCaptureHelper is
 * appended to the grid adapter. Both flows first pass validateInputs, which requires a non-empty
 * subject and message.
 */
package com.application.hunting.syledor;

import app.ui.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.media.ConversationPhotoMenuListener;
import androidx.room.MenuItemUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.dialogs.SimpleDialog;

import app.presenter.PresenterView;

import eventbus.EventHub;

import java.util.ArrayList;
import java.util.Collections;

import app.syledor.conversation.ConversationCreateCallback;
import app.syledor.conversation.SyledorCreatePresenter;

import network.BaseCallback;

import app.strings.TranslationManager;

import app.adapters.AttachmentGridAdapter;

import app.map.BaseMapFragment;

import app.model3.LabeledEntry;

import app.media.PhotoCaptureHelper;

public class SyledorCreateFragment extends BaseMapFragment implements PresenterView {

    @BindView(R.id.subject_edit_text) public EditText subjectEditText;
    @BindView(R.id.message_edit_text) public EditText messageEditText;
    @BindView(R.id.gallery_grid) public GridView attachmentGrid;
    @BindView(R.id.attach_syledor_file_button) public Button attachButton;

    public AttachmentGridAdapter attachmentAdapter;

    public Unbinder unbinder;

    public PhotoCaptureHelper mediaPicker;

    /**
     * Kept across view recreations. onViewCreated builds a presenter only while this is still
     * null, then attaches it to the current view and lifecycle.
     */
    public SyledorCreatePresenter draft = null;

    public Menu menu;

    public final TranslationManager resourceHelper = TranslationManager.getInstance();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_syledor_create, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        if (this.draft == null) {
            SyledorCreatePresenter presenter = new SyledorCreatePresenter();
            // conversationId holds the user id taken from the arguments. sendConversation later
            // sends it as the only entry of the recipient list.
            presenter.conversationId = getUserId();
            this.draft = presenter;
        }
        this.draft.attach(this, getLifecycle());

        this.attachmentAdapter = new AttachmentGridAdapter(getContext());
        this.attachmentGrid.setAdapter(attachmentAdapter);

        int width = getResources().getInteger(R.integer.stand_photo_width);
        int height = getResources().getInteger(R.integer.stand_photo_height);
        // The target photo size comes from the stand-photo integer resources.
        this.mediaPicker = new PhotoCaptureHelper(width, height);
    }

    @OnClick
    public void onButtonClick(View view) {
        // Only the attach button is handled here; any other view id throws IllegalStateException.
        if (view.getId() == R.id.attach_syledor_file_button) {
            // No popup is shown while getContext() returns null.
            if (getContext() != null) {
                PopupMenu popup = new PopupMenu(getContext(), attachButton);
                popup.inflate(R.menu.menu_get_photo);
                popup.setOnMenuItemClickListener(new ConversationPhotoMenuListener(this, 1));
                dialogHelper.translateMenu(popup.getMenu());
                popup.show();
            }
        }
        else throw new IllegalStateException("Unexpected value: " + view.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, and other request codes, leave the attachment list
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // picked image
            if (requestCode == 8101) {
                Uri photo = data.getData();
                mediaPicker.onPhotoUri(photo);
                // The adapter gets mediaPicker.photoUri after onPhotoUri has processed the picked
                // URI, not the URI returned in data.
                attachmentAdapter.items.add(mediaPicker.photoUri);
                attachmentAdapter.notifyDataSetChanged();
            }
            // captured image
            else if (requestCode == 8102) {
                // For a capture, data is not read. The URI already held in mediaPicker.photoUri is
                // appended after revokePhotoPermission.
                mediaPicker.revokePhotoPermission();
                attachmentAdapter.items.add(mediaPicker.photoUri);
                attachmentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true);

    }

    // Updates the feed activity when a user id is given and Y is set.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint is read after the super call has stored the new value.
        // requireActivity throws if the fragment is not attached, so this branch needs an attached
        // fragment.
        if (getUserId() != 0 && getUserVisibleHint()) {
            if (this.requireActivity() instanceof com.application.hunting.activities.FeedActivity) {
                ((com.application.hunting.activities.FeedActivity)this.requireActivity()).setBackArrowVisible(true);
            }
            if (this.requireActivity() instanceof com.application.hunting.activities.FeedActivity) {
                String message = getString(com.application.hunting.R.string.text_syledor);
                message = this.resourceHelper.translateText(message);
                ((com.application.hunting.activities.FeedActivity)this.requireActivity()).setToolbarTitle(message);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A nonzero user id shows the send menu and 0 shows the next menu. The menu is kept so
        // that refreshMenu can run onPrepareOptionsMenu again later.
        if (getUserId() != 0) {
            inflater.inflate(R.menu.menu_send_conversation, menu);
        } else {
            inflater.inflate(R.menu.menu_next, menu);
        }
        dialogHelper.translateMenu(menu);
        this.menu = menu;
    }

    // Updates the action_next menu item.
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItemUtils.setItemState(menu, R.id.action_next, true, this.isLoggedIn());
    }

    public void refreshMenu() {
        // Does nothing until onCreateOptionsMenu has stored a menu.
        if (this.menu != null) {
            this.onPrepareOptionsMenu(this.menu);
        }
    }

    // Handles the action_next menu item.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_next returns true even when validation fails, so the error dialog is shown and
        // nothing else handles the item. Other items return false and get default handling.
        if (item.getItemId() == R.id.action_next) {
            if (validateInputs()) {
                if (getUserId() == 0) {
                    EventHub eventBus = EasyhuntApp.eventBus;
                    String title = subjectEditText.getText().toString();
                    String description = messageEditText.getText().toString();
                    // The adapter's own list is passed, not a copy, so the posted entry sees any
                    // later change to the attachments.
                    ArrayList attachments = attachmentAdapter.items;
                    LabeledEntry entry = new LabeledEntry();
                    entry.label = title;
                    entry.description = description;
                    entry.children = attachments;
                    eventBus.post(entry);
                } else {
                    sendConversation();
                }
            }
            return true;
        }

        return false;
    }

    public void sendConversation() {
        // Sends only when there is a presenter and a nonzero user id. Any callback left from an
        // earlier send is cancelled first, so only the newest request's callback stays on the
        // presenter.
        if (this.draft != null && getUserId() != 0) {
            SyledorCreatePresenter presenter = this.draft;
            String subject = subjectEditText.getText().toString();
            String message = messageEditText.getText().toString();
            ArrayList attachments = attachmentAdapter.items;
            BaseCallback previousCallback = presenter.createCallback;
            if (previousCallback != null) {
                previousCallback.cancel();
            }
            // The new callback is stored before showProgress and the request, so a later send can
            // find it and cancel it.
            presenter.createCallback = new ConversationCreateCallback(presenter);
            presenter.showProgress();
            EasyhuntApp.syncManager.createConversation(subject, message, Collections.singletonList(presenter.conversationId), attachments, presenter.createCallback);
        }
    }

    public long getUserId() {
        Bundle arguments = this.requireArguments();
        // Bundle.getLong returns 0 when USER_ID_ARG is missing, which selects the next-action
        // flow. requireArguments throws when the fragment has no arguments at all.
        return arguments.getLong("USER_ID_ARG");
    }

    public Boolean validateInputs() {
        View view = getView();
        if (view != null) {
            Context context = view.getContext();
            AppUtils.hideKeyboard(context, view);
        }

        subjectEditText.clearFocus();
        messageEditText.clearFocus();
        // The subject is checked first, so when both fields are empty only the subject error
        // appears. The keyboard is hidden and focus is cleared before either check.
        if (subjectEditText.getText().toString().length() == 0) {
            showErrorDialog(getString(R.string.empty_subject_error_message));
        } else if (messageEditText.getText().toString().length() == 0) {
            showErrorDialog(getString(R.string.empty_message_error_message));
        } else {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public void showErrorDialog(String message) {
        // Nothing is shown when the fragment has no FragmentManager.
        FragmentManager fm = this.getFragmentManager();
        if (fm != null) {
            String tag = "com.application.hunting.dialogs.SimpleDialog" + ":SyledorConversationInfoEmptyField";
            SimpleDialog dialog = (SimpleDialog) fm.findFragmentByTag(tag);
            // A dialog already registered under this tag is shown again. Otherwise a new one is
            // created with an OK button and this fragment as its target, with request code 0.
            if (dialog == null) {
                dialog = SimpleDialog.newWithButtons("", message, this.getString(R.string.ok_button) , "", -1, null);
                dialog.setTargetFragment(this, 0);
            }

            dialog.show(fm, tag);
        }
    }
}
