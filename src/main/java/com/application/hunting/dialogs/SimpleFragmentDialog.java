/*
 * Hosts another fragment, produced by a serializable FragmentBuilder stored in the arguments,
 * either inside a dialog or embedded directly in an activity. In dialog mode onCreateDialog builds
 * the alert dialog and then adds the fragment. In embedded mode onCreateView sets the back arrow
 * and toolbar title, inflates the container layout and adds the fragment. While resumed it listens
 * on the event bus and dismisses itself when an event matches the class stored under
 * "CLOSE_DIALOG_EVENT_ARG".
 */
package com.application.hunting.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.EHCommonActivity;

import java.io.Serializable;

import app.injection.AppComponent;

public class SimpleFragmentDialog extends SimpleDialog {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }


    public static SimpleFragmentDialog newInstance(FragmentBuilder fragmentBuilder, String title) {
        int timeoutMillis = EasyhuntApp.timeoutMillis;
        String cancelButton = AppComponent.getInstance().getContext().getString(R.string.cancel_button);

        SimpleFragmentDialog dialog = new SimpleFragmentDialog();

        // Margin -1 keeps the default background, the message is null, and the only labelled
        // button is the cancel button.
        Bundle args = createArgs(title, -1, null, "", cancelButton);
        args.putSerializable("FRAGMENT_BUILDER_ARG", fragmentBuilder);
        dialog.setArguments(args);
        // Null is not Serializable, so nothing is stored in the arguments and onCreate installs
        // the default answer handler.
        dialog.setCallbacks(null);

        return dialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_simple_fragment;
    }

    public final void addFragmentToContainer() {
        if (rootView != null) {
            ViewGroup fragmentContainer = rootView.findViewById(R.id.fragment_container);
            // The tag check stops a second copy from being added when the child fragment manager
            // already holds one, for example after the view is rebuilt.
            if (getChildFragmentManager().findFragmentByTag("FRAGMENT_INSIDE_DIALOG_TAG") == null) {
                Fragment fragment = null;
                Bundle args = this.getArguments();
                if (args != null) {
                    Serializable fragmentBuilderSerizable = args.getSerializable("FRAGMENT_BUILDER_ARG");
                    // If the builder is missing or of another type, no fragment is created and the
                    // container stays empty.
                    if (fragmentBuilderSerizable instanceof FragmentBuilder) {
                        FragmentBuilder fragmentBuilder = (FragmentBuilder) fragmentBuilderSerizable;
                        fragment = fragmentBuilder.createFragment();
                    }
                }

                if (fragmentContainer != null && fragment != null) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragment_container, fragment, "FRAGMENT_INSIDE_DIALOG_TAG");
                    // commit is asynchronous, so the child fragment is attached after this method
                    // returns rather than during it.
                    transaction.commit();
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is not resized for the soft keyboard, and clearing both focus flags
                // lets input fields inside the hosted fragment take focus and bring up the
                // keyboard.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment is not shown as a dialog, onCreateDialog does not run, so the
        // container view is inflated and filled here instead.
        if (!getShowsDialog()) {
            if (requireActivity() instanceof EHCommonActivity) {
                ((EHCommonActivity) requireActivity()).setBackArrowVisible(true);
            }
            Bundle args = this.getArguments();
            String title = args != null ? args.getString("TITLE") : null;
            if (requireActivity() instanceof EHCommonActivity) {
                ((EHCommonActivity) requireActivity()).setToolbarTitle(dialogHelper.translateText(title));
            }
            rootView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_simple_fragment, null);
            addFragmentToContainer();
        }
        super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        int timeoutMillis = EasyhuntApp.timeoutMillis;
        // Unregistered in onPause and registered again in onResume, so close events only arrive
        // while the fragment is resumed.
        AppComponent.getInstance().getEventBus().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        int timeoutMillis = EasyhuntApp.timeoutMillis;
        AppComponent.getInstance().getEventBus().register(this);
    }

    public void onEventMainThread(Object eventObj) {
        // When the arguments hold no event class, every event is ignored; otherwise any instance
        // of that class, including subclasses, dismisses the dialog.
        Class<?> closeEventClass = (Class<?>) getArgs().getSerializable("CLOSE_DIALOG_EVENT_ARG");
        if (closeEventClass != null && closeEventClass.isInstance(eventObj)) {
            dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs after the base class has put the inflated layout into rootView, which
        // addFragmentToContainer needs.
        addFragmentToContainer();
        return dialog;
    }


    /**
     * Serializable so the builder can travel in the argument bundle and rebuild the hosted
     * fragment after the dialog is recreated.
     */
    public interface FragmentBuilder extends Serializable {

        Fragment createFragment();

    }
}
