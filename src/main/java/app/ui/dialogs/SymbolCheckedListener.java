/*
 * Relays a checkbox toggle to the app event bus as a FlaggedError carrying the dialog's device id
 * and the new checked state, then dismisses that dialog.
 */
package app.ui.dialogs;

import android.widget.CompoundButton;

import com.application.hunting.EasyhuntApp;

public final class SymbolCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final DogTrackerDialog fragment;


  public SymbolCheckedListener(DogTrackerDialog fragment) {
    this.fragment = fragment;
  }


  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    EasyhuntApp.eventBus.post(new FlaggedError(this.fragment.deviceId, checked));
    this.fragment.dismiss();
  }
}
