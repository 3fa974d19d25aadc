/*
 * Connects LanguageFragment to its layout by setting its recycler view field and adding a click
 * listener on the root layout. unbind clears the field and removes the listener, and may run only
 * once.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.quaterel.LanguageButtonClickListener;
import binding.ButterKnifeUtils;

public class LanguageFragment_ViewBinding implements Unbinder {
  public LanguageFragment target;

  public View rootLayoutView;

  public LanguageFragment_ViewBinding(final LanguageFragment target, View source) {
    this.target = target;

    View view;
    target.languagesRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.languages_recycler_view, "field 'languagesRecyclerView'", RecyclerView.class);
    // The root layout is kept only so its listener can be removed on unbind.
    view = ButterKnifeUtils.findRequiredView(source, R.id.fragment_language_root_layout, "method 'onButtonClick'");
    rootLayoutView = view;
    view.setOnClickListener(new LanguageButtonClickListener(target));
  }

  @Override
  public final void unbind() {
    LanguageFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languagesRecyclerView = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
