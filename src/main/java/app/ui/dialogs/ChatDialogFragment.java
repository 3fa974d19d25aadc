/*
 * Shows the team chat in a dialog. It loads the team's messages from HuntingDb into one list
 * shared with ChatAdapter and keeps that list current through event bus callbacks. onCreateDialog
 * registers with the event bus and onDestroy unregisters; onResume and onPause pair the online
 * helper's subscribe and unsubscribe. When no user is logged in, onCreateDialog returns a blank
 * dialog and onStart dismisses it. Each reload clears and refills the same list and then calls
 * notifyDataSetChanged, so the adapter's reference stays valid.
 */
package app.ui.dialogs;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import app.database.HuntingDb;
import app.injection.AppComponent;
import app.model2.ErrorEvent;
import app.model2.ModelHolder;
import app.model2.UpdateAllEvent;
import app.model2.UpdateChatMessagesEvent;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.network.model.ShootObservedNotification;
import com.application.hunting.network.model.UserInfo;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ChatDialogFragment extends BaseDialogFragment {

    //Widgets
    EditText messageEditText;
    Button sendButton;
    View loadingView;
    StickyListHeadersListView chatListView;

    /**
     * Shared with ChatAdapter. Refill it in place rather than reassigning it, or the adapter keeps
     * drawing the old list.
     */
    public List chatMessages;
    ChatAdapter chatAdapter;
    /**
     * Null when nobody is logged in. ChatAdapter compares it with each message's sender to detect
     * the user's own messages.
     */
    String username;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onPause() {
        super.onPause();
        onlineHelper.unsubscribe();

    }

    @Override
    public final void onResume() {
        super.onResume();
        onlineHelper.subscribe();
    }

    @Override
    public final void onStart() {

        super.onStart();

        // Without a logged in user there is nothing to show
        if (username == null) {
            dismiss();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EasyhuntApp.eventBus.unregister(this);
    }

    /**
     * On an error the spinner is hidden but the typed text is kept.
     */
    public void onEvent(final ErrorEvent errorEvent) {
        setLoadingVisible(false);
    }

    /**
     * Clears the input and builds a message locally from the notification, using the logged-in
     * username. That message is appended after a fresh database reload, so it lands at the end of
     * the list.
     */
    public void onEvent(final ModelHolder event) {
        setLoadingVisible(false);
        messageEditText.setText("");

        final EHChatMessage chatMessage = new EHChatMessage();
        final ShootObservedNotification shootObservedNotification = event.model;
        chatMessage.setUpdated(shootObservedNotification.getUpdated());
        chatMessage.setMessage(shootObservedNotification.getMessage());
        // Latitude and longitude are widened to double for the message entity.
        chatMessage.setLatitude((double) shootObservedNotification.getLatitude());
        chatMessage.setLongitude((double) shootObservedNotification.getLongitude());
        chatMessage.setIsNotification(shootObservedNotification.isNotification());
        chatMessage.setUsername(username);
        chatMessage.setShootObservedId(shootObservedNotification.getShootObservedId());

        chatMessages.clear();
        chatMessages.addAll(HuntingDb.findChatMessagesByTeam(HuntingDb.openSession(), Long.valueOf(AppPreferences.getTeamId())));
        chatMessages.add(chatMessage);
        chatAdapter.notifyDataSetChanged();
        // Scrolls to the last row. With the new message added the list is not empty, so the index
        // is at least 0.
        chatListView.setSelection(chatMessages.size() - 1);
    }

    public void onEvent(final UpdateChatMessagesEvent updateChatMessagesEvent) {
        chatMessages.clear();
        chatMessages.addAll(HuntingDb.findChatMessagesByTeam(HuntingDb.openSession(), Long.valueOf(AppPreferences.getTeamId())));
        chatAdapter.notifyDataSetChanged();
        // After reloading chat, posts UpdateAllEvent to the app component's bus.
        AppComponent.getInstance().getEventBus().post(new UpdateAllEvent());
    }

    @Override
    public final void onConnectivityChanged(final boolean isOnline) {
        updatePositiveButton();
        updateSendButton();
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Registration happens before the early return, so onDestroy's unregister has a matching
        // register on both paths.
        EasyhuntApp.eventBus.register(this);

        // Get username from prefs
        final UserInfo user = AppPreferences.getLoggedUser();
        username = user != null ? user.getUsername() : null;
        if (username == null) {
            // A blank dialog lets the fragment still produce a dialog; onStart then dismisses it.
            return new AlertDialog.Builder(requireActivity()).create();
        }

        final View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_chat, null);
        rootView = dialogView;
        chatListView = dialogView.findViewById(R.id.listView);
        // This list becomes the adapter's backing list, and later event handlers refill it in
        // place.
        chatMessages = HuntingDb.findChatMessagesByTeam(HuntingDb.openSession(), (long) AppPreferences.getTeamId());
        chatAdapter = new ChatAdapter(this, requireActivity(), chatMessages);
        chatListView.setAdapter(chatAdapter);
        // Starts at the newest message; on an empty list this passes -1.
        chatListView.setSelection(chatMessages.size() - 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Autofill is turned off for the list and its rows on API 26 and above, where this
            // method exists.
            chatListView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        // Stops the list's view state from being saved and restored.
        chatListView.setSaveEnabled(false);
        messageEditText = dialogView.findViewById(R.id.messageEditText);
        messageEditText.setOnFocusChangeListener(new SelectLastOnFocusListener(this));

        messageEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                chatListView.setSelection(chatMessages.size() - 1);
            }
        });

        messageEditText.addTextChangedListener(new SearchTextWatcher(this));

        sendButton = dialogView.findViewById(R.id.sendButton);
        sendButton.setOnClickListener(new SubmitTextClickListener(this));
        // Sets the initial state, which is disabled until there is non-blank text and a
        // connection.
        updateSendButton();
        loadingView = dialogView.findViewById(R.id.loadingView);
        if (loadingView != null) {
            ViewCompat.setBackground(loadingView, null);
        }

        final AlertDialog chatDialog = new AlertDialog.Builder(requireActivity())
                .setView(dialogView)
                .setNegativeButton(R.string.cancel_button, new CloseOnClickListener())
                .create();
        if (chatDialog.getWindow() != null) {
            final int marginS = getResources().getDimensionPixelOffset(R.dimen.ml_padding);
            final int marginL = getResources().getDimensionPixelOffset(R.dimen.xl_padding);
            // The white background is inset by ml_padding on the left, top and right and by
            // xl_padding at the bottom.
            chatDialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.WHITE), marginS, marginS, marginS, marginL));
        }

        final UpdateAllEvent updateAllEvent = new UpdateAllEvent();
        // Posts UpdateAllEvent on the app component's bus each time the dialog is built.
        AppComponent.getInstance().getEventBus().post(updateAllEvent);
        return chatDialog;
    }

    public final void updateSendButton() {
        if (sendButton != null) {
            // Enabled only for non-blank text while online; "  " trims to empty and disables it.
            // The null check covers calls made before the button exists or when the blank dialog
            // was returned.
            sendButton.setEnabled(!TextUtils.isEmpty(messageEditText.getText().toString().trim()) && isOnline());
        }
    }

    /**
     * Does nothing when the layout has no loading view.
     */
    public final void setLoadingVisible(final boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
