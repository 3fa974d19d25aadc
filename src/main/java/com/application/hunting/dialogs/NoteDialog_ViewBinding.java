/*
 * Supplies the ButterKnife bindings for NoteDialog and is returned by its ButterKnife.bind call.
 * Besides filling the three view fields, it ties text changes on the note field to a
 * NoteTextWatcher built around the dialog. unbind() undoes all of this when the dialog is
 * destroyed.
 */
package com.application.hunting.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;
import app.ui.dialogs.NoteTextWatcher;

/**
 * Binds three views and attaches a NoteTextWatcher to the edit text. unbind() detaches the watcher.
 */
public class NoteDialog_ViewBinding implements Unbinder {
  public NoteDialog target;

  public View view;

  public NoteTextWatcher textWatcher;

  public NoteDialog_ViewBinding(final NoteDialog target, View source) {
    this.target = target;

    target.scrollView = (ScrollView) ButterKnifeUtils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    View view;
    // The assignment inside the call captures the view before the cast, so the field and the
    // watcher get the same object.
    target.noteEditText = (EditText) ButterKnifeUtils.castView(view = ButterKnifeUtils.findRequiredView(source, R.id.noteEditText, "field 'noteEditText' and method 'onTextChanged'"), R.id.noteEditText, "field 'noteEditText'", EditText.class);
    // The edit text is kept here so unbind() can remove the watcher from the same view after target's
    // field is nulled.
    this.view = view;
    // One watcher is created per binding. Without its removal in unbind(), the edit text would
    // keep a reference to the dialog after the fields are cleared.
    textWatcher = new NoteTextWatcher(target);
    ((TextView) view).addTextChangedListener(textWatcher);
    target.charactersLeftTextView = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.characters_left_text_view, "field 'charactersLeftTextView'"), R.id.characters_left_text_view, "field 'charactersLeftTextView'", TextView.class);
  }

  @Override
  public final void unbind() {
    final NoteDialog target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    // Nulling target first makes any second unbind call throw at the check above.
    this.target = null;

    target.scrollView = null;
    target.noteEditText = null;
    target.charactersLeftTextView = null;

    ((TextView) view).removeTextChangedListener(textWatcher);
    // Dropping both references lets the watcher and the view be collected with the dialog.
    textWatcher = null;
    view = null;
  }
}
