/*
 * Binds the views of the create-message layout onto a SyledorCreateFragment and routes
 * attach-button clicks to a CreateButtonClickListener that holds that fragment. The constructor
 * looks up each required view by id and casts it to the field's type. unbind must be called once
 * after construction: it clears the fragment's fields and detaches the click listener, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.application.hunting.syledor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

import app.syledor.conversation.CreateButtonClickListener;

/**
 * Butterknife generated view binding class for {@link SyledorCreateFragment}
 */
public class SyledorCreateFragment_ViewBinding implements Unbinder
{
	public SyledorCreateFragment		target;
	public View						attachButtonView;

	public SyledorCreateFragment_ViewBinding(final SyledorCreateFragment target, View source)
	{
		this.target = target;

		target.subjectEditText = (EditText) Utils.findRequiredViewAsType(source, R.id.new_subject_edit_text, "field 'subjectEditText'",
				EditText.class);
		target.messageEditText = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.new_message_edit_text,
				"field 'messageEditText'"), R.id.new_message_edit_text, "field 'messageEditText'", EditText.class);
		View view = Utils.findRequiredView(source, R.id.attach_syledor_file_button, "field 'attachButton' and method 'onButtonClick'");
		target.attachButton = (Button) Utils.castView(view, R.id.attach_syledor_file_button, "field 'attachButton'",
				Button.class);
		// Kept separately from the fragment's field so that unbind can still reach the view and
		// remove its listener after it has nulled attachButton.
		attachButtonView = view;
		view.setOnClickListener(new CreateButtonClickListener(target));
		target.attachmentGrid = (GridView) Utils.castView(Utils.findRequiredView(source, R.id.pictures_grid, "field 'attachmentGrid'"),
				R.id.pictures_grid, "field 'attachmentGrid'", GridView.class);
	}

	@Override
	public final void unbind()
	{
		SyledorCreateFragment target_ = this.target;
		if (target_ == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target_.subjectEditText = null;
		target_.messageEditText = null;
		target_.attachButton = null;
		target_.attachmentGrid = null;

		attachButtonView.setOnClickListener(null);
		attachButtonView = null;
	}
}
