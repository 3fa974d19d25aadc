/*
 * Binds the conversation list layout's views onto a SyledorListFragment and sends new-button
 * clicks to a FragmentClickListener created with 0 that holds the fragment. The button view is
 * kept so that unbind, which must be called once after construction, can remove its listener; a
 * second call throws IllegalStateException.
 */
package com.application.hunting.syledor;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

import app.syledor.conversation.FragmentClickListener;

/**
 * Butterknife generated view binding class for {@link SyledorListFragment}
 */
public class SyledorListFragment_ViewBinding implements Unbinder
{
	public SyledorListFragment	target;
	public View					newButtonView;

	public SyledorListFragment_ViewBinding(final SyledorListFragment target, View source)
	{
		this.target = target;

		target.syledorConversationRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.syledor_list_recycler_view,
				"field 'syledorConversationRecyclerView'", RecyclerView.class);
		View view = Utils.findRequiredView(source, R.id.new_button, "field 'newButton' and method 'onButtonClick'");
		target.newButton = (Button) Utils.castView(view, R.id.new_button, "field 'newButton'", Button.class);
		newButtonView = view;
		view.setOnClickListener(new FragmentClickListener(target, 0));
		// The warning is bound as a plain View, so no cast is needed.
		target.noNetworkConnectionWarning = Utils.findRequiredView(source, R.id.no_network_connection_warning, "field 'noNetworkConnectionWarning'");
	}

	@Override
	public final void unbind()
	{
		SyledorListFragment target_ = this.target;
		if (target_ == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target_.syledorConversationRecyclerView = null;
		target_.newButton = null;
		target_.noNetworkConnectionWarning = null;

		// Removed through the saved view, since the fragment's newButton field has already been
		// set to null.
		newButtonView.setOnClickListener(null);
		newButtonView = null;
	}
}
