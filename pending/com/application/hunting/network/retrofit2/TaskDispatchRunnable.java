package com.application.hunting.network.retrofit2;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchView;
import com.mapbox.common.LifecycleService;

import compat.FocusHelper;
import compat.ViewInsets;
import app.database.HuntingDb;

import de.greenrobot.dao.AbstractDaoSession;

import dispatch.Dispatcher;
import recreator.LifecycleCallbacks;
import recreator.RecreateHelper;
import recreator.TokenPostRunnable;
import recreator.UnregisterRunnable;
import kotlin.jvm.functions.Function1;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Runs one of several unrelated jobs chosen by taskType; target must have the type that branch
 * casts to, or a ClassCastException is thrown.
 */
public final class TaskDispatchRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskDispatchRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        FocusHelper focusHelper;
        InputMethodManager inputMethodManager;
        Object obj = this.target;
        switch (this.taskType) {
            case 0:
                AbstractDaoSession openWritableSession = HuntingDb.openWritableSession();
                // Action 1 of SaveReportsRunnable deletes and reinserts the hunt types; runInTx
                // makes both steps one transaction.
                openWritableSession.runInTx(new SaveReportsRunnable(1, openWritableSession, (List) obj));
                return;
            case 1:
                SearchView searchView = (SearchView) obj;
                View view = searchView.y;
                // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, sent only when focus was actually
                // taken. The keyboard is still requested if focus fails.
                if (view.requestFocus()) {
                    view.sendAccessibilityEvent(8);
                }
                // When searchView.O is set and a controller exists, the keyboard is shown through
                // it and the input method path is skipped.
                if (searchView.O) {
                    focusHelper = ViewInsets.getController(view);
                    if (focusHelper != null) {
                        focusHelper.delegate.show();
                        return;
                    }
                }
                inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(view, 1);
                return;
            case 2:
                Function1 databaseAction = (Function1) obj;
                LifecycleService.a(databaseAction);
                return;
            case 3:
                Activity activity = (Activity) obj;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        Class threadClass = RecreateHelper.threadClass;
                        activity.recreate();
                        return;
                    }
                    Class threadClass = RecreateHelper.threadClass;
                    // Below API 28, relaunch through the activity thread when possible, else recreate().
                    int needsRelaunch = (sdkInt == 26 || sdkInt == 27) ? 1 : 0;
                    Method method = RecreateHelper.relaunchMethod;
                    // On 26 and 27 the relaunch method is required; any missing method, token or
                    // thread object falls through to recreate().
                    if ((needsRelaunch == 0 || method != null) && (RecreateHelper.stopMethod != null || RecreateHelper.legacyStopMethod != null)) {
                        try {
                            Object token = RecreateHelper.tokenMap.get(activity);
                            if (token != null) {
                                Object mainThread = RecreateHelper.instanceMap.get(activity);
                                if (mainThread != null) {
                                    Application application = activity.getApplication();
                                    LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(activity);
                                    // Callbacks are registered before the relaunch; the token
                                    // runnable is posted first, so the same handler runs it ahead
                                    // of the unregister posted in finally.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                    RecreateHelper.handler.post(new TokenPostRunnable(lifecycleCallbacks, token));
                                    boolean relaunch = sdkInt == 26 || sdkInt == 27;
                                    try {
                                        if (relaunch) {
                                            method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Posted in finally so the callbacks are unregistered even
                                        // when invoke throws.
                                        RecreateHelper.handler.post(new UnregisterRunnable(application, lifecycleCallbacks));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // Also reached after any failure above, since every Throwable is caught and
                    // dropped.
                    activity.recreate();
                    return;
                }
                return;
            default:
                // Any taskType other than 0 to 3 expects a Dispatcher.
                Dispatcher dispatcher = (Dispatcher) obj;
                Dispatcher.dispatch(dispatcher);
                return;
        }
    }
}
