/*
 * Keyboard action handler that submits the sign-up form when the Enter key or the IME Done action
 * is received.
 */
package app.map;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.application.hunting.fragments.SignUpFragment;

public final class SignUpEditorActionListener implements TextView.OnEditorActionListener {

    public final SignUpFragment fragment;

    public SignUpEditorActionListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 66 is the enter key
        if ((event != null && (event.getKeyCode() == 66)) || actionId == EditorInfo.IME_ACTION_DONE) {
            SignUpFragment.submitSignUp(fragment);
        }
        // Returning false leaves the action unconsumed, so the widget's default handling still
        // runs after submitting.
        return false;
    }
}
