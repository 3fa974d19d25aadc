/*
 * Gathers the views of a form screen into one immutable holder whose fields are set only by its
 * constructor. These are title-bar buttons, two edit texts, several action buttons, a checkbox, a
 * scroll view and a content panel.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class FormScreenBinding {
   public final RelativeLayout rootView;
   public final Button actionButton;
   public final Button cancelButton;
   public final ImageButton clearButton;
   public final LinearLayout contentPanel;
   public final EditText firstEditText;
   public final TextView hintView;
   public final ImageButton menuButton;
   public final CheckBox rememberCheckBox;
   public final Button saveButton;
   public final EditText secondEditText;
   public final ScrollView scrollView;
   public final Button submitButton;
   public final TextView titleView;
   public final ImageButton backButton;
   /**
    * Unlike the other fields, this one is not an android.widget type but a LoadingLayoutBinding
    * object, which the caller passes in whole.
    */
   public final com.google.android.material.internal.LoadingLayoutBinding textInputLayout;

   /**
    * All sixteen arguments are copied to the fields of the same name, without checks. The order
    * here starts with root, title, back and menu and differs from the field order, so build
    * instances by this signature.
    */
   public FormScreenBinding(RelativeLayout rootView, TextView titleView, ImageButton backButton, ImageButton menuButton, com.google.android.material.internal.LoadingLayoutBinding textInputLayout, Button saveButton, TextView hintView, Button cancelButton, ScrollView scrollView, EditText firstEditText, EditText secondEditText, Button submitButton, ImageButton clearButton, LinearLayout contentPanel, Button actionButton, CheckBox rememberCheckBox) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.backButton = backButton;
      this.menuButton = menuButton;
      this.textInputLayout = textInputLayout;
      this.saveButton = saveButton;
      this.hintView = hintView;
      this.cancelButton = cancelButton;
      this.scrollView = scrollView;
      this.firstEditText = firstEditText;
      this.secondEditText = secondEditText;
      this.submitButton = submitButton;
      this.clearButton = clearButton;
      this.contentPanel = contentPanel;
      this.actionButton = actionButton;
      this.rememberCheckBox = rememberCheckBox;
   }
}
