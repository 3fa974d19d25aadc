/*
 * Forwards clicks that DebouncingOnClickListener lets through, via doClick, to the
 * PostReceiversFragment's onClick with the same view.
 */
package app.feed.receivers;

import android.view.View;

import com.application.hunting.feed.post.PostReceiversFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class FragmentClickListener extends DebouncingOnClickListener {
   public final PostReceiversFragment fragment;

   public FragmentClickListener(PostReceiversFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void doClick(View view) {
      fragment.onClick(view);
   }
}
