/*
 * Holds fixed references to the views of a filter form, so callers reach each view through a field
 * instead of looking it up again. The class has no behavior beyond storing what the constructor
 * receives.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.common.ui.views.TextInputLayoutWithImmutableBackground;
import com.application.hunting.ui.TextWithMarkView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every field is public and final and is assigned once in the constructor, so a binding cannot be
 * pointed at other views later. A new form view needs a new instance.
 */
public final class FilterFormBinding {
   public final Button addButton;
   public final Spinner categorySpinner;
   public final CheckBox enabledCheckBox;
   public final Group filterGroup;
   public final TextView footerView;
   public final TextView infoView;
   public final RecyclerView itemsRecyclerView;
   public final TextWithMarkView markView;
   public final TextInputEditText nameEditText;
   public final TextInputLayoutWithImmutableBackground nameInputLayout;
   public final TextInputEditText noteEditText;
   public final TextInputLayoutWithImmutableBackground noteInputLayout;

   /**
    * Arguments are stored as given, with no null checks, so a null view only shows up when a
    * caller later dereferences that field. The parameter order differs from the field order, so
    * callers must follow this signature.
    */
   public FilterFormBinding(LinearLayout rootLayout, Button addButton, TextInputEditText nameEditText, TextInputLayoutWithImmutableBackground nameInputLayout, Group filterGroup, Spinner categorySpinner, RecyclerView itemsRecyclerView, TextInputEditText noteEditText, TextInputLayoutWithImmutableBackground noteInputLayout, CheckBox enabledCheckBox, TextView infoView, TextWithMarkView markView, TextView footerView) {
      this.addButton = addButton;
      this.nameEditText = nameEditText;
      this.nameInputLayout = nameInputLayout;
      this.filterGroup = filterGroup;
      this.categorySpinner = categorySpinner;
      this.itemsRecyclerView = itemsRecyclerView;
      this.noteEditText = noteEditText;
      this.noteInputLayout = noteInputLayout;
      this.enabledCheckBox = enabledCheckBox;
      this.infoView = infoView;
      this.markView = markView;
      this.footerView = footerView;
   }
}
