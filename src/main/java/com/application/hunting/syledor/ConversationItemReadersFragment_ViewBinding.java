/*
 * Binds the recycler view of ConversationItemReadersFragment and puts a
 * ConversationReadersClickListener on the view with id fragment_conversation_item_readers. unbind
 * undoes both.
 */
package com.application.hunting.syledor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.syledor.conversation.ConversationReadersClickListener;

public class ConversationItemReadersFragment_ViewBinding implements Unbinder {
  public ConversationItemReadersFragment target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  public View clickableView;

  public ConversationItemReadersFragment_ViewBinding(final ConversationItemReadersFragment target, View source) {
    this.target = target;

    View view;
    target.readersRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.conversation_readers_recycler_view, "field 'readersRecyclerView'", RecyclerView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.fragment_conversation_item_readers, "method 'onButtonClick'");
    clickableView = view;
    view.setOnClickListener(new ConversationReadersClickListener(target));
  }

  @Override
  public void unbind() {
    ConversationItemReadersFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readersRecyclerView = null;

    // Removing the listener means the view no longer holds a listener built around the fragment.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
