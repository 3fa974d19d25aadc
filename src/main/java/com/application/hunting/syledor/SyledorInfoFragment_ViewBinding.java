/*
 * Binds the conversation-detail layout's views onto a SyledorInfoFragment and wires its reply and
 * cancel buttons. Reply clicks go to a SyledorInfoClickListener and cancel clicks to a
 * FragmentClickListener2 created with 0, each holding the fragment. Both button views are kept in
 * fields so that unbind can detach their listeners after it clears the fragment's view fields.
 * unbind must be called once after construction; a second call throws IllegalStateException.
 */
package com.application.hunting.syledor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

import app.syledor.conversation.SyledorInfoClickListener;
import app.syledor.conversation.FragmentClickListener2;

/**
 * Butterknife generated view binding class for {@link SyledorInfoFragment}
 */
public class SyledorInfoFragment_ViewBinding implements Unbinder
{
	public SyledorInfoFragment	target;
	public View					replyButtonView;
	public View					cancelButtonView;

	public SyledorInfoFragment_ViewBinding(final SyledorInfoFragment target, View source)
	{
		this.target = target;

		target.participantsTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.participants_in_conversation_text_view,
				"field 'participantsTextView'", TextView.class);
		target.conversationItemsRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.messages_recycler_view,
				"field 'conversationItemsRecyclerView'"), R.id.messages_recycler_view, "field 'conversationItemsRecyclerView'",
				RecyclerView.class);
		target.subjectEditText = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.subject_edit_text, "field 'subjectEditText'"),
				R.id.subject_edit_text, "field 'subjectEditText'", EditText.class);
		target.messageEditText = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.message_edit_text, "field 'messageEditText'"),
				R.id.message_edit_text, "field 'messageEditText'", EditText.class);
		View view = Utils.findRequiredView(source, R.id.reply_button, "field 'replyButton' and method 'onButtonClick'");
		target.replyButton = (Button) Utils.castView(view, R.id.reply_button, "field 'replyButton'", Button.class);
		replyButtonView = view;
		view.setOnClickListener(new SyledorInfoClickListener(target));
		// The local view variable is reused for the cancel button after the reply view has been
		// saved in replyButtonView.
		view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onButtonClick'");
		target.cancelButton = (Button) Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
		cancelButtonView = view;
		view.setOnClickListener(new FragmentClickListener2(target, 0));
	}

	@Override
	public final void unbind()
	{
		SyledorInfoFragment target_ = this.target;
		if (target_ == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling target first makes any repeated unbind fail at the check above instead of
		// clearing the fields twice.
		this.target = null;

		target_.participantsTextView = null;
		target_.conversationItemsRecyclerView = null;
		target_.subjectEditText = null;
		target_.messageEditText = null;
		target_.replyButton = null;
		target_.cancelButton = null;

		// The listeners are removed through the saved views, because the fragment's button fields
		// have just been set to null.
		replyButtonView.setOnClickListener(null);
		replyButtonView = null;
		cancelButtonView.setOnClickListener(null);
		cancelButtonView = null;
	}
}
