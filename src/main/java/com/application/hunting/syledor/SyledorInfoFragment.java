/*
 * Shows one conversation: its participants line, its list of items and a subject/message form
 * whose reply button either posts a new item or, when editingItem is set, updates that item.
 * onViewCreated binds the views, creates a ConversationInfoPresenter for the conversation's id,
 * attaches it and loads; onStart then refreshes it and onStop unregisters it. Each reply request
 * is tracked in one of the presenter's callback fields, and a new request cancels the previous one
 * of its kind. The toolbar's delete action opens a confirmation SimpleDialog, and tapping a
 * collapsed participants line posts the participant list on the app event bus.
 */
package com.application.hunting.syledor;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.dao.EHSyledorConversationParticipant;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.SaveConversationItemConsumer;
import com.application.hunting.network.retrofit2.ConversationItemIdFunction;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.PostConversationCall;
import com.application.hunting.network.retrofit2.UpdateConversationItemConsumer;
import com.application.hunting.network.retrofit2.LoadConversationItemFunction;
import com.application.hunting.network.retrofit2.UpdateItemCallable;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.utils.ToolbarColorUpdater;

import app.presenter.PresenterView;

import app.injection.AppComponent;

import java.util.ArrayList;
import java.util.List;

import app.syledor.conversation.ConversationInfoPresenter;
import app.syledor.conversation.ParticipantsText;
import app.syledor.conversation.SyledorConfirmListener;
import app.syledor.conversation.ConversationLongIdCallback;
import app.syledor.conversation.ConversationIdCallback;
import app.syledor.conversation.ParticipantNameSpan;

import app.strings.TranslationManager;

import app.adapters.ConversationItemAdapter;

import app.map.BaseMapFragment;

import androidx.core.util.Pair;

import app.model3.ItemListHolder;

import app.login.NetworkLoginManager;

import app.ui.util.AppUtils;

import network.BaseCallback;

public class SyledorInfoFragment extends BaseMapFragment implements View.OnClickListener, PresenterView
{
	public final TranslationManager	resourceHelper	= TranslationManager.getInstance();

	@BindView(R.id.message_edit_text)
	public EditText						messageEditText;
	@BindView(R.id.subject_edit_text)
	public EditText						subjectEditText;
	@BindView(R.id.participants_in_conversation_text_view)
	public TextView						participantsTextView;
	@BindView(R.id.messages_recycler_view)
	public RecyclerView					conversationItemsRecyclerView;
	@BindView(R.id.reply_button)
	public Button						replyButton;
	@BindView(R.id.cancel_button)
	public Button						cancelButton;

	public Unbinder						unbinder;

	/**
	 * Must be set before onViewCreated so the presenter gets its id; updateParticipantsText and a
	 * new reply also read it and throw NullPointerException if it is null.
	 */
	public EHSyledorConversation		conversation;
	/**
	 * While non-null, a reply press updates this item instead of posting a new one; the reply
	 * branch resets it to null once the update is queued.
	 */
	public EHSyledorConversationItem	editingItem;

	public Menu							optionsMenu;
	/** Menu of the comment popup while it is shown, null otherwise. */
	public Menu							menu;

	public ConversationInfoPresenter	presenter;
	public ConversationItemAdapter		conversationPresenter;

	public SyledorInfoFragment()
	{
		AppComponent.getInstance();
	}

	/**
	 * Builds the participants line from the conversation's string and its list of character
	 * ranges. Range 0 is set in bold, and each later range is tied to a participant. If the text
	 * fits in two lines, each name becomes its own clickable span. Otherwise the view is capped at
	 * two lines and the whole view becomes one click target that is handled in onClick.
	 */
	public final void updateParticipantsText()
	{
		Pair<String, ArrayList<Pair<Integer, Integer>>> strAndSpans = conversation.getParticipantsStringWithRanges();

		// Three lines are allowed at first so that a text longer than two lines shows up as a line
		// count of three and takes the collapsed branch.
		this.participantsTextView.setMaxLines(3);
		this.participantsTextView.setText(strAndSpans.first);

		if (participantsTextView.getLineCount() <= 2)
		{
			String str = strAndSpans.first;
			ArrayList<Pair<Integer, Integer>> ranges = strAndSpans.second;
			List<EHSyledorConversationParticipant> participants = conversation.getParticipants();

			ParticipantsText spannableString = new ParticipantsText(str);
			spannableString.participants = participants;
			// The first pair is applied as start and end; at least one range must exist, or get(0)
			// throws.
			Pair<Integer, Integer> firstRange = ranges.get(0);
			spannableString.setSpan(new StyleSpan(Typeface.BOLD), firstRange.first, firstRange.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Range index i is paired with participant i - 1, so ranges 1, 2, 3 map to
			// participants 0, 1, 2. The list needs as many participants as there are later ranges.
			for (int index = 1; index < ranges.size(); index++)
			{
				Pair<Integer, Integer> range = ranges.get(index);
				EHSyledorConversationParticipant participant = (EHSyledorConversationParticipant) spannableString.participants.get(index - 1);
				ParticipantNameSpan clickableSpan = new ParticipantNameSpan();
				clickableSpan.participant = participant;
				// Names are drawn in gray while offline and in orange while the login manager
				// reports that it is online.
				int colorPrimary = R.color.medium_light_gray;
				if (NetworkLoginManager.getInstance().isOnline())
				{
					colorPrimary = R.color.eh_map_orange;
				}
				int color = EasyhuntApp.appContext.getResources().getColor(colorPrimary);
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
				// These spans cover range.first up to range.first + range.second. For example, the
				// pair (10, 5) spans characters 10 to 14.
				spannableString.setSpan(clickableSpan, range.first, range.first + range.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(foregroundColorSpan, range.first, range.first + range.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			this.participantsTextView.setText(spannableString);
			// LinkMovementMethod is needed so that taps reach the clickable spans inside the text.
			this.participantsTextView.setMovementMethod(LinkMovementMethod.getInstance());
		} else
		{
			this.participantsTextView.setMaxLines(2);
			ArrayList<Pair<Integer, Integer>> strRanges = strAndSpans.second;
			String str = strAndSpans.first;
			Pair<Integer, Integer> firstRange = strRanges.get(0);
			SpannableStringBuilder spannableString = new ParticipantsText(str);
			spannableString.setSpan(new StyleSpan(Typeface.BOLD), firstRange.first, firstRange.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			this.participantsTextView.setText(spannableString);
			// In this branch the names carry no spans of their own, so a tap anywhere on the view
			// goes to onClick.
			this.participantsTextView.setOnClickListener(this);
		}

		// The tap highlight stays transparent unless the user is logged in.
		int highlightColorId = R.color.transparent;
		if (isLoggedIn())
		{
			highlightColorId = R.color.transparent_orange;
		}
		participantsTextView.setHighlightColor(EasyhuntApp.appContext.getColor(highlightColorId));
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.menu_delete_conversation, menu);
		MenuItem item = menu.findItem(R.id.action_delete);
		SpannableString spanString = new SpannableString(resourceHelper.translateResource(R.string.delete));
		spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, spanString.length(), 0);
		item.setTitle(spanString);
		dialogHelper.translateMenu(menu);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_syledor_info, container, false);
	}

	/**
	 * Both buttons are wired to this method by the view binding class. Any other view id throws
	 * IllegalStateException.
	 */
	@OnClick
	public void onButtonClick(View buttonView)
	{
		switch (buttonView.getId())
		{
			case R.id.reply_button:

				AppUtils.hideKeyboardFromActivity(getActivity());
				// Edit mode: restores the reply label and hides cancel, then sends an update for
				// the edited item with the current subject and text.
				if (editingItem != null)
				{
					replyButton.setText(TranslationManager.getInstance().translateResource(R.string.reply));
					cancelButton.setEnabled(false);
					cancelButton.setVisibility(View.INVISIBLE);

					ConversationInfoPresenter infoPresenter = this.presenter;
					Long itemId = editingItem.getId();
					Long conversationId = editingItem.getConversationId();
					Long senderId = editingItem.getSenderId();
					String subject = subjectEditText.getText().toString();
					String text = messageEditText.getText().toString();
					// Cancelling the earlier request first means only the newest update reports
					// back to the presenter.
					BaseCallback previousCallback = infoPresenter.idCallback;
					if (previousCallback != null)
					{
						previousCallback.cancel();
					}
					infoPresenter.idCallback = new ConversationIdCallback(infoPresenter, conversationId);
					infoPresenter.showLoading();
					ApiClient dataManager = EasyhuntApp.syncManager;
					ConversationIdCallback callback = infoPresenter.idCallback;
					EHSyledorConversationItem.UpdateRequest request = new EHSyledorConversationItem.UpdateRequest();
					request.id = itemId;
					request.conversationId = conversationId;
					request.senderId = senderId;
					request.text = text;
					request.subject = subject;
					// The item id, subject and text are passed to the consumer, and the item id to
					// the load function, alongside the shared callback.
					ConsumerErrorHandlingCallback requestCallback = new ConsumerErrorHandlingCallback(dataManager, callback,
							new UpdateConversationItemConsumer(itemId, subject, text), new LoadConversationItemFunction(itemId));
					RequestUtilsKt.enqueueCall(new UpdateItemCallable(dataManager, request), requestCallback, callback);

					// Cleared right away, so the next reply press posts a new item even before the
					// update finishes.
					editingItem = null;
				} else
				{
					// New item: posts the current subject and text to this conversation. Unboxing
					// the conversation id into a long throws NullPointerException if the id is
					// null.
					ConversationInfoPresenter infoPresenter = this.presenter;
					Long conversationId = conversation.getId();
					long conversationIdValue = conversationId;
					String subject = subjectEditText.getText().toString();
					String text = messageEditText.getText().toString();
					// As in the edit branch, a pending post callback is cancelled before its
					// replacement is stored and used.
					BaseCallback previousCallback = infoPresenter.longIdCallback;
					if (previousCallback != null)
					{
						previousCallback.cancel();
					}
					infoPresenter.longIdCallback = new ConversationLongIdCallback(infoPresenter, conversationIdValue);
					infoPresenter.showLoading();
					ApiClient dataManager = EasyhuntApp.syncManager;
					ConversationLongIdCallback callback = infoPresenter.longIdCallback;
					EHSyledorConversationItem.PostRequest request = new EHSyledorConversationItem.PostRequest();
					request.conversationId = conversationId;
					request.text = text;
					request.subject = subject;
					ConsumerErrorHandlingCallback requestCallback = new ConsumerErrorHandlingCallback(dataManager, callback,
							new SaveConversationItemConsumer(), new ConversationItemIdFunction());
					RequestUtilsKt.enqueueCall(new PostConversationCall(dataManager, request), requestCallback, callback);
				}
				break;
			// Leaves edit mode visually by clearing both fields and hiding cancel; no request is
			// sent.
			case R.id.cancel_button:

				AppUtils.hideKeyboardFromActivity(getActivity());
				replyButton.setText(TranslationManager.getInstance().translateResource(R.string.reply));
				cancelButton.setEnabled(false);
				cancelButton.setVisibility(View.INVISIBLE);
				subjectEditText.setText("");
				messageEditText.setText("");
				break;
			default:
				throw new IllegalStateException("Unexpected value: " + buttonView.getId());
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Binding comes first because the presenter, attached below, may use the bound views.
		unbinder = ButterKnife.bind(this, view);

		// A new presenter is made for each new view. It is given the conversation id only when a
		// conversation has been set.
		ConversationInfoPresenter infoPresenter = new ConversationInfoPresenter();
		infoPresenter.refreshOnResume = false;
		presenter = infoPresenter;
		if (conversation != null)
			infoPresenter.conversationId = conversation.getId();
		presenter.attach(this, getLifecycle());
		presenter.load();

		Toolbar toolbar = getToolbar();
		int color = EasyhuntApp.appContext.getColor(R.color.red);
		if (toolbar != null)
		{
			// Posting defers the recolouring to a later pass of the UI thread's queue, and it is
			// skipped when there is no toolbar.
			toolbar.post(new ToolbarColorUpdater(toolbar, R.id.action_delete, color));
		}
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		// Clears the bound views; calling it again without a new bind throws
		// IllegalStateException.
		unbinder.unbind();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.action_delete:
				// The dialog is shown only while the presenter is attached. The cast relies on the
				// attached view being this fragment, as onViewCreated attaches it.
				if (presenter.isAttached())
				{
					SyledorInfoFragment fragment = (SyledorInfoFragment) presenter.view;
					fragment.showDeleteDialog(fragment.getString(R.string.questionbox_delete_syledor_title),
							fragment.getString(R.string.questionbox_delete_syledor_message), 0, null);
				}
				// The delete item counts as handled even when no dialog was shown; other items
				// return false so other handlers can take them.
				break;
			default:
				return false;
		}
		return true;
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		presenter.refresh();
	}

	@Override
	public final void onStop()
	{
		super.onStop();
		presenter.unregister();
	}

	/** Deleting a comment needs the network, so it is offered only while online. */
	public final boolean isDeleteEnabled()
	{
		return isOnline();
	}

	/**
	 * The action and data are handed to the confirm listener, and the action is also used as the
	 * target request code.
	 */
	public final void showDeleteDialog(String title, String message, int action, Pair data)
	{
		FragmentManager f = getFragmentManager();
		// No dialog is shown while the fragment has no fragment manager.
		if (f != null)
		{
			// The fixed tag lets a dialog that already exists, for example one restored by the
			// fragment manager, be shown again instead of adding a second one.
			String fragmentTag = SimpleDialog.class.getName() + ":SyledorConversationInfoDelete";
			SimpleDialog simpleDialog = (SimpleDialog) f.findFragmentByTag(fragmentTag);
			if (simpleDialog == null)
			{
				simpleDialog = SimpleDialog.newWithXlMargin(title, message, new SyledorConfirmListener(this, action, data));
				simpleDialog.setTargetFragment(this, action);
				// Not cancelable, so the user has to answer through the dialog's buttons.
				simpleDialog.setCancelable(false);
			}
			simpleDialog.show(f, fragmentTag);
		}
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);

		// The toolbar title is set only when the host is a FeedActivity.
		if (isVisibleToUser)
		{
			if (getActivity() instanceof FeedActivity)
			{
				String text_syledor = getString(R.string.text_syledor);
				((FeedActivity) getActivity()).setToolbarTitle(resourceHelper.translateText(text_syledor));
			}
		}
	}

	@Override
	public final void onClick(View v)
	{
		// Only the participants view is handled; it gets this listener only when its text was
		// collapsed to two lines.
		if (v.getId() == participantsTextView.getId())
		{
			List<EHSyledorConversationParticipant> participants = this.conversation.getParticipants();
			ItemListHolder event = new ItemListHolder();
			event.items = participants;
			EasyhuntApp.eventBus.post(event);
		}
	}
}
