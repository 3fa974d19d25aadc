package app.widgets;

import android.view.View;

import com.application.hunting.R;

/**
 * View binding of the sign-up input field layout: an edit text and its error text view.
 */
public final class ProgressListener {

    public final View rootView;
    public final View editText;
    public final View errorTextView;

    private ProgressListener(View rootView, View editText, View errorTextView) {
        this.rootView = rootView;
        this.editText = editText;
        this.errorTextView = errorTextView;
    }

    /**
     * Binds the included input field.
     *
     * @throws NullPointerException when the layout lacks one of the views
     */
    public static ProgressListener bind(View rootView) {
        int id = R.id.signupInputFieldEditText;
        View editText = rootView.findViewById(id);
        if (editText != null) {
            id = R.id.signupInputFieldErrorTextView;
            View errorTextView = rootView.findViewById(id);
            if (errorTextView != null) {
                return new ProgressListener(rootView, editText, errorTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
