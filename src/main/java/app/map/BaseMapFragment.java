/*
 * Base for the app's fragments: it forwards lifecycle and visibility changes to the
 * PresenterCallback objects in listeners. It also gives subclasses helpers that reach the hosting
 * EHCommonActivity for the loading indicator, toolbar, back arrow and fragment display.
 * onViewCreated, onStart, onStop and setUserVisibleHint each post a runnable to mainHandler. That
 * runnable calls onViewReady, onStart, onStop or onVisibilityChanged on each listener, and
 * onDestroyView drops whatever is still queued. Each activity helper first checks that
 * getActivity() is an EHCommonActivity and otherwise does nothing, which also covers a detached
 * fragment, since instanceof on null is false.
 */
package app.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.application.hunting.activities.EHCommonActivity;
import com.application.hunting.utils.SnackbarBuilder;

import app.connectivity.ConnectivityListener;
import app.connectivity.ConnectivityMonitor;
import app.login.NetworkLoginManager;
import app.network.callbacks.CallbackAdapter;
import app.presenter.PresenterView;
import snackbar.SnackbarHelper;
import app.strings.HasLanguageState;
import app.strings.TranslationManager;

import java.util.ArrayList;

public abstract class BaseMapFragment extends androidx.fragment.app.Fragment implements PresenterView, ConnectivityListener, HasLanguageState {

    /**
     * Holds app.lifecycle.PresenterCallback objects; the posted runnables cast every element to
     * that type.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * This is the object getState returns.
     */
    public final CallbackAdapter subscriptions = new CallbackAdapter(2);
    /**
     * Runnables posted here run later, not inside the lifecycle callback that posts them.
     */
    public final Handler mainHandler = new Handler();
    public final TranslationManager dialogHelper;
    public final ConnectivityMonitor eventBus;

    public BaseMapFragment() {

        TranslationManager helper;
        ConnectivityMonitor monitor;

        helper = TranslationManager.getInstance();
        // The monitor is built with this fragment as its ConnectivityListener; registerEvents and
        // unregisterEvents drive its subscription.
        monitor = new ConnectivityMonitor(this);

        this.eventBus = monitor;
        this.dialogHelper = helper;
    }

    public final void showActivityMessage(String message) {
        EHCommonActivity activity;
        Context context;
        TranslationManager helper;
        String translatedMessage;

        context = getActivity();

        if (context instanceof EHCommonActivity) {

            activity = (EHCommonActivity) getActivity();

            // Only the activity's current fragment sets the toolbar title, so fragments that are
            // not current leave it alone.
            if (this.equals(activity.currentFragment())) {

                context = getActivity();
                EHCommonActivity activity1 = (EHCommonActivity) context;
                helper = this.dialogHelper;

                // Callers pass untranslated text; TranslationManager turns it into the shown title
                // here.
                translatedMessage = helper.translateText(message);
                activity1.setToolbarTitle(translatedMessage);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message, so listener runnables still
        // queued at this point never run.
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        Handler handler;
        StartListenersRunnable runnable;

        super.onStart();
        handler = this.mainHandler;
        runnable = new StartListenersRunnable(this);

        handler.post(runnable);
    }

    @Override
    public void onStop() {
        Handler handler;
        StopRunnable runnable;

        super.onStop();
        handler = this.mainHandler;
        runnable = new StopRunnable(this);

        handler.post(runnable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Handler handler;
        ResumeListenersRunnable runnable;

        // Listeners get onViewReady with the visibility hint as it is when the runnable runs, not
        // as it is now.
        handler = this.mainHandler;
        runnable = new ResumeListenersRunnable(this);

        handler.post(runnable);
    }

    @Override
    public void showLoading() {
        if (getActivity() instanceof EHCommonActivity) {
            ((EHCommonActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {

        Context context;
        context = getActivity();
        if (context instanceof EHCommonActivity) {
            EHCommonActivity activity = (EHCommonActivity) getActivity();
            activity.hideLoading();
        }
    }

    @Override
    public CallbackAdapter getState() {
        return this.subscriptions;
    }

    @Override
    public final void showErrorCode(int code) {

        // code is a string resource id; getString resolves it, and the text is always shown as an
        // error.
        String errorMessage = getString(code);
        showMessage(errorMessage, true);
    }

    /**
     * Only hides the activity's loading indicator; no empty view is shown here.
     */
    @Override
    public void showEmptyState() {
        Context context;

        context = getActivity();
        if (context instanceof EHCommonActivity) {
            EHCommonActivity activity = (EHCommonActivity) getActivity();
            activity.hideLoading();
        }
    }

    @Override
    public void showMessage(String string) {
        // Messages shown through this one-argument form are always styled as errors.
        this.showMessage(string, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Handler handler;
        NotifyListenersRunnable runnable;

        super.setUserVisibleHint(isVisibleToUser);

        handler = this.mainHandler;
        // The runnable carries isVisibleToUser as given here, not a hint read later.
        runnable = new NotifyListenersRunnable(this, isVisibleToUser);

        handler.post(runnable);
    }

    /**
     * Subclasses override this to react; the base class ignores connectivity changes.
     */
    @Override
    public void onConnectivityChanged(boolean bl) {
        // default no-op
    }

    public final void closeFragment(String message) {
        Context context;

        context = getActivity();
        if (context instanceof EHCommonActivity) {
            EHCommonActivity activity = (EHCommonActivity) getActivity();
            activity.removeFragment(message);
        }
    }

    /**
     * Never returns null: when the fragment has no arguments, an empty Bundle is created and
     * attached. The attached bundle is returned, so values put into it become the fragment's
     * arguments.
     */
    public final Bundle getArgumentsBundle() {
        Bundle bundle;
        bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            setArguments(bundle);
        }
        return getArguments();
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar;
        Context context;

        context = getActivity();
        if (context instanceof EHCommonActivity) {
            EHCommonActivity activity = (EHCommonActivity) getActivity();

            toolbar = activity.getToolbar();
        } else {
            // Callers must handle null when the host is not an EHCommonActivity.
            toolbar = null;
        }
        return toolbar;
    }

    public final boolean isSessionActive() {

        return NetworkLoginManager.getInstance().paused.get();
    }

    /**
     * isLoggedIn and isOnline both return NetworkLoginManager.isOnline(), so they can't differ.
     */
    public final boolean isLoggedIn() {

        return NetworkLoginManager.getInstance().isOnline();
    }

    public final boolean isOnline() {
        return NetworkLoginManager.getInstance().isOnline();
    }

    public final void showDialogFragment(androidx.fragment.app.Fragment fragment, String string) {

        Context context;
        EHCommonActivity activity;

        context = getActivity();
        if (context instanceof EHCommonActivity) {
            activity = (EHCommonActivity) getActivity();
            activity.showFragment(fragment, string, true);
        }
    }

    public final void setNavigationVisible(boolean visible) {

        Context context;
        EHCommonActivity activity;

        context = this.getActivity();
        if (context instanceof EHCommonActivity) {

            activity = (EHCommonActivity) this.getActivity();
            // As with the title, only the activity's current fragment changes the back arrow.
            if (this.equals(activity.currentFragment())) {

                activity = (EHCommonActivity) this.getActivity();
                activity.setBackArrowVisible(visible);
            }
        }
    }

    public final void scheduleWork(String string, String string1) {

        Context context;
        context = this.getContext();

        // Nothing is scheduled while getContext() is null.
        if (context != null) {
            androidx.work.DialogUtils.showErrorDialog(this.getContext(), string, string1);
        }
    }

    public void showMessage(String message, boolean error) {

        // A detached fragment shows no snackbar.
        if (this.getActivity() != null) {
            SnackbarBuilder builder = SnackbarHelper.make(this.getActivity());
            builder.text = message;
            if (error) {
                builder.showError();
            } else {
                builder.show();
            }
        }
    }

    public final void registerEvents() {
        this.eventBus.subscribe();
    }

    public final void unregisterEvents() {
        this.eventBus.unsubscribe();
    }
}
