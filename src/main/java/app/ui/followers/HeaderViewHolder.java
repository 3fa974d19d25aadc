/*
 * View holder for the follower header; the adapter sets its translation manager and title view
 * after construction.
 */
package app.ui.followers;

import android.view.View;
import android.widget.TextView;

import holders.SectionViewHolder;

import app.strings.TranslationManager;

public final class HeaderViewHolder extends SectionViewHolder {
   public TranslationManager headerPresenter;
   public TextView headerText;

   public HeaderViewHolder(View view) {
      super(view);
   }
}
