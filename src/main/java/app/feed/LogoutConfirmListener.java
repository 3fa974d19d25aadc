/*
 * Dialog listener that turns a positive answer into a PositiveAnswerEvent posted on the app event
 * bus. Other answers keep the adapter's behavior.
 */
package app.feed;

import androidx.appcompat.app.AlertDialog;

import app.holder.PositiveAnswerEvent;
import app.ui.dialogs.DialogAnswerAdapter;

import com.application.hunting.EasyhuntApp;

public final class LogoutConfirmListener extends DialogAnswerAdapter {

    @Override
    public final void onPositiveAnswer(AlertDialog dialog)
    {
        EasyhuntApp.eventBus.post(new PositiveAnswerEvent());
    }

}
