/*
 * On a positive answer, posts a MessageError with the owner's deviceId on the app event bus, then
 * dismisses the owning DogTrackerDialog.
 */
package app.ui.dialogs;

import com.application.hunting.EasyhuntApp;

public final class DogTrackerConfirmListener extends DialogAnswerAdapter {
  public final DogTrackerDialog owner;

  public DogTrackerConfirmListener(DogTrackerDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog dialog) {
    EasyhuntApp.eventBus.post(new MessageError(owner.deviceId));
    owner.dismiss();
  }
}
