/*
 * Binds TurnOffAppAfterFragment's recycler view, root layout click and shut-off int array, and
 * undoes the view part of that binding. The required-view lookups fail if either id is missing
 * from the layout. The array is read through the source view's context resources and stays on the
 * fragment after unbind. The recycler view reference and the root click listener are cleared.
 */
package com.application.hunting.ui.map.menu_forms;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;

import app.quaterel.TurnOffAppAfterClickHandler;

public class TurnOffAppAfterFragment_ViewBinding implements Unbinder {
  public TurnOffAppAfterFragment target;

  public View rootLayout;

  public TurnOffAppAfterFragment_ViewBinding(final TurnOffAppAfterFragment target, View source) {
    this.target = target;

    target.turnOffAfterRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.turn_off_after_recycler_view, "field 'turnOffAfterRecyclerView'", RecyclerView.class);
    rootLayout = ButterKnifeUtils.findRequiredView(source, R.id.fragment_turn_off_app_after_root_layout, "method 'onButtonClick'");
    rootLayout.setOnClickListener(new TurnOffAppAfterClickHandler(target));
    Context context = source.getContext();
    target.turnOffAfterArray = context.getResources().getIntArray(R.array.battery_shut_off_int_array);
  }

  @Override
  public void unbind() {
    TurnOffAppAfterFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turnOffAfterRecyclerView = null;

    rootLayout.setOnClickListener(null);
    rootLayout = null;
  }
}
