/*
 * Binds the recycler view of ConversationParticipantsFragment and attaches a
 * ParticipantsClickListener to the view with id fragment_conversation_item_readers. unbind
 * reverses both.
 */
package com.application.hunting.syledor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.syledor.conversation.ParticipantsClickListener;

public class ConversationParticipantsFragment_ViewBinding implements Unbinder {
  public ConversationParticipantsFragment target;

  /**
   * Kept so that unbind can remove the click listener attached here.
   */
  public View clickableView;

  public ConversationParticipantsFragment_ViewBinding(final ConversationParticipantsFragment target, View source) {
    this.target = target;

    View view;
    target.participantsRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.conversation_readers_recycler_view, "field 'participantsRecyclerView'", RecyclerView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.fragment_conversation_item_readers, "method 'onButtonClick'");
    clickableView = view;
    view.setOnClickListener(new ParticipantsClickListener(target, 0));
  }

  @Override
  public void unbind() {
    ConversationParticipantsFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.participantsRecyclerView = null;

    // Removing the listener means the view no longer holds a listener built around the fragment.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
