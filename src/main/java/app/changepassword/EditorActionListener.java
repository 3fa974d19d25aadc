/*
 * Submits the password change on Enter or the keyboard's Done action, if the fragment's form is
 * valid.
 */
package app.changepassword;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.application.hunting.login.change_password.ChangePasswordFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener
{

    public final ChangePasswordFragment fragment;

    public EditorActionListener(ChangePasswordFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {

        // Done usually arrives with a null KeyEvent, hence the null check.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {

            boolean isFormValid = this.fragment.isFormValid();

            if (isFormValid) {
                this.fragment.submitPasswordChange();
            }
        }

        // Returning false leaves the action unconsumed, so default handling still runs.
        return false;
    }

}
