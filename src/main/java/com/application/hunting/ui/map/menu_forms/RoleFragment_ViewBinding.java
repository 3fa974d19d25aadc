/*
 * Connects RoleFragment to its layout: the constructor stores the recycler view in the fragment's
 * field and puts a FragmentClickListener2 on the root layout, keeping that view so unbind can
 * remove the listener. unbind may run only once; a second call throws IllegalStateException.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

import app.syledor.conversation.FragmentClickListener2;

public class RoleFragment_ViewBinding implements Unbinder {
  public RoleFragment target;

  public View rootLayoutView;

  public RoleFragment_ViewBinding(final RoleFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // RecyclerView.
    target.rolesRecyclerView = Utils.findRequiredViewAsType(source, R.id.roles_recycler_view, "field 'rolesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_role_root_layout, "method 'onButtonClick'");
    rootLayoutView = view;
    view.setOnClickListener(new FragmentClickListener2(target, 1));
  }

  @Override
  public final void unbind() {
    RoleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rolesRecyclerView = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
