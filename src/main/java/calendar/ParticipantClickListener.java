package calendar;

import android.view.View;

import app.ui.util.AppUtils;

/**
 * Click on a participant row of the event form (outside its check boxes): closes the soft keyboard
 * that a text field of the form may have left open.
 */
public final class ParticipantClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(view.getContext(), view);
    }
}
