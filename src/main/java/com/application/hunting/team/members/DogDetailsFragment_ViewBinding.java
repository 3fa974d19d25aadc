/*
 * Binds DogDetailsFragment's views after the base class binds its own: the required delete button,
 * which also gets a click adapter, and the header layout. unbind reverses this, clearing both
 * fields and the click listener before delegating to the base class.
 */
package com.application.hunting.team.members;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.application.hunting.R;
import com.application.hunting.ui.IconTitleDetailsFragment_ViewBinding;

import team.presenters.FragmentButtonClickAdapter;

import butterknife.internal.Utils;

public class DogDetailsFragment_ViewBinding extends IconTitleDetailsFragment_ViewBinding {
  public DogDetailsFragment target;

  /**
   * Held so that unbind can detach the click listener from the same view.
   */
  public View delete_dog;

  public DogDetailsFragment_ViewBinding(final DogDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no delete_button, so the fragment's layout must
    // contain it.
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'onButtonClick'");
    target.deleteButton = (Button)Utils.castView(view, R.id.delete_button, "field 'deleteButton'", Button.class);
    delete_dog = view;
    view.setOnClickListener(new FragmentButtonClickAdapter(target));
    target.navBar = (LinearLayout)Utils.castView(Utils.findRequiredView(source, R.id.header_layout, "field 'navBar'"), R.id.header_layout, "field 'navBar'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    DogDetailsFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteButton = null;
    target.navBar = null;

    delete_dog.setOnClickListener(null);
    delete_dog = null;

    super.unbind();
  }
}
