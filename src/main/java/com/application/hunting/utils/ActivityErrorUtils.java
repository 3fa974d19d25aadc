/*
 * Holds static helpers for three jobs: finding an activity's up-navigation Intent, packing a
 * stand's fields into a Bundle, and sending RxJava and coroutine errors to a handler or to the
 * current thread's uncaught-exception handler. getUpIntent and getUpIntentForName each call
 * getParentActivityName twice. The first call finds the parent's class name, and the second checks
 * whether that parent has a parent of its own, which decides the kind of Intent built.
 * getStandArguments fills buildStandArguments from a stored stand with its edit flags cleared.
 * reportError reads the shared volatile errorHandler field, which any code may assign.
 */
package com.application.hunting.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.application.hunting.R;
import com.application.hunting.dao.EHStand;

import kotlin.coroutines.CoroutineContext;
import view.RxErrorHandler;
import app.functional.Checks;
import io.reactivex.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

public abstract class ActivityErrorUtils {

    /**
     * A null result fails the non-null check, and a non-Scheduler result fails the cast. Any
     * throwable, including these, goes through RxJava's ExceptionHelper.wrapOrThrow, so this
     * method declares no checked exception.
     */
    public static Scheduler toScheduler(Callable scheduler) {
        try {
            Object obj = scheduler.call();
            Checks.requireNonNull(obj, "Scheduler Callable result can't be null");
            return (Scheduler)obj;
        }
        catch (Throwable error) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
    }

    /**
     * The manifest-based Intent from the framework is used first; the metadata lookup below is
     * only the fallback. A NameNotFoundException for this activity's own component becomes an
     * IllegalArgumentException, while one for the parent gives null.
     */
    public static android.content.Intent getUpIntent(AppCompatActivity appCompatActivity) {
        android.content.Intent parentIntent = appCompatActivity.getParentActivityIntent();
        if (parentIntent != null) {
            return parentIntent;
        }
        String parentActivityName;
        try {
            parentActivityName = getParentActivityName(appCompatActivity, appCompatActivity.getComponentName());
        }
        catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentActivityName == null) {
            return null;
        }
        // The parent name is resolved in this activity's package. A parent that declares no parent
        // itself is treated as a root and gets an ACTION_MAIN launcher Intent; otherwise it gets a
        // plain explicit Intent.
        android.content.ComponentName componentName = new android.content.ComponentName((android.content.Context)appCompatActivity, parentActivityName);
        try {
            return getParentActivityName((android.app.Activity)appCompatActivity, componentName) == null ? android.content.Intent.makeMainActivity(componentName) : new android.content.Intent().setComponent(componentName);
        }
        catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Follows the same steps as getUpIntent's fallback but for any component, keeping that
     * component's package. A NameNotFoundException is passed to the caller instead of turning into
     * null.
     */
    public static android.content.Intent getUpIntentForName(AppCompatActivity appCompatActivity, android.content.ComponentName componentName) throws PackageManager.NameNotFoundException  {
        String parentActivityName = getParentActivityName(appCompatActivity, componentName);
        if (parentActivityName == null) {
            return null;
        }
        componentName = new android.content.ComponentName(componentName.getPackageName(), parentActivityName);
        return getParentActivityName(appCompatActivity, componentName) == null ? android.content.Intent.makeMainActivity(componentName) : new android.content.Intent().setComponent(componentName);
    }

    public static String getParentActivityName(android.app.Activity activity, android.content.ComponentName componentName) throws PackageManager.NameNotFoundException  {
        PackageManager packageManager = activity.getPackageManager();
        int sdkInt = Build.VERSION.SDK_INT;
        // The lookup flags depend on the API level, and the resulting ActivityInfo must carry
        // metaData for the fallback below to work.
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, sdkInt >= 29 ? 269222528 : 787072);
        String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        android.os.BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        // Without the manifest attribute, the support-library meta-data key is the only other
        // source of a parent name.
        String parentName = metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentName == null) {
            return null;
        }
        // A leading dot marks a name relative to the package, so ".MainActivity" in package
        // "com.example.app" becomes "com.example.app.MainActivity".
        if (parentName.charAt(0) == '.') {
            parentName = new StringBuilder().append(activity.getPackageName()).append(parentName).toString();
        }
        return parentName;
    }

    /**
     * Every value is stored under a key read from a string resource, so readers must look keys up
     * through the same resources. Null strings and null parcelables are stored as null entries.
     */
    public static Bundle buildStandArguments(Context context, String stand, String num, String desc, String direction,
                                             String renovation, String type, String icon, String fontIcon,
                                             String cimg, long id, double actualLatitude, double actualLongitude, boolean locationChanged,
                                             Location selfLocation, Uri uri, boolean deleteImage) {
        Bundle arguments = new Bundle();
        arguments.putString(context.getString(R.string.stand_arguments_name), stand);
        arguments.putString(context.getString(R.string.stand_arguments_number), num);
        arguments.putString(context.getString(R.string.stand_arguments_description), desc);
        arguments.putString(context.getString(R.string.stand_arguments_directions), direction);
        arguments.putString(context.getString(R.string.stand_arguments_todo), renovation);
        arguments.putString(context.getString(R.string.stand_arguments_type), type);
        arguments.putString(context.getString(R.string.stand_arguments_iconColor), icon);
        arguments.putString(context.getString(R.string.stand_arguments_fontColor), fontIcon);
        arguments.putString(context.getString(R.string.stand_arguments_imageFilename), cimg);
        arguments.putLong(context.getString(R.string.stand_arguments_id), id);
        arguments.putDouble(context.getString(R.string.stand_arguments_actualLatitude), actualLatitude);
        arguments.putDouble(context.getString(R.string.stand_arguments_actualLongitude), actualLongitude);
        arguments.putBoolean(context.getString(R.string.stand_arguments_locationChanged), locationChanged);
        arguments.putParcelable(context.getString(R.string.stand_arguments_self_location), selfLocation);
        arguments.putParcelable(context.getString(R.string.stand_arguments_new_image_uri), uri);
        arguments.putBoolean(context.getString(R.string.stand_arguments_delete_image), deleteImage);
        return arguments;
    }

    /**
     * Builds arguments for an unchanged stand: locationChanged and deleteImage are false and no
     * new image URI is set.
     */
    public static Bundle getStandArguments(Context context, EHStand dbStand, double actualLatitude, double actualLongitude, Location selfLocation) {
        return buildStandArguments(
                context,
                dbStand.getName(),
                dbStand.getNum(),
                dbStand.getDescription(),
                dbStand.getDirections(),
                dbStand.getRenovation(),
                dbStand.getType(),
                dbStand.getColor(),
                dbStand.getFontColor(),
                dbStand.getImageFilename(),
                dbStand.getId(),
                actualLatitude,
                actualLongitude,
                false,
                selfLocation,
                null,
                false
        );
    }

    /**
     * reportError tries this handler first; while it is null, errors go straight to the thread's
     * uncaught-exception handler. Being volatile, a value set on one thread is seen by every other
     * thread.
     */
    public static volatile RxErrorHandler errorHandler;

    /**
     * Gives the throwable to each platform coroutine exception handler in turn, and an
     * ExceptionSuccessfullyProcessed from any handler ends all processing. If a handler fails some
     * other way, that failure is reported and the loop moves on. Finally the original throwable,
     * tagged with its coroutine context, goes to the current thread's uncaught-exception handler.
     */
    public static final void handleCoroutineException(Throwable throwable, CoroutineContext context) {
        for (CoroutineExceptionHandler handler : CoroutineExceptionHandlerImplKt.getPlatformExceptionHandlers()) {
            try {
                // lets the checked ExceptionSuccessfullyProcessed be caught below
                if (false) {
                    throw (ExceptionSuccessfullyProcessed) null;
                }
                handler.handleException(context, throwable);
            }
            catch (ExceptionSuccessfullyProcessed processed) {
                return;
            }
            catch (Throwable handlerError) {
                Throwable reported;
                // A handler that rethrows the very throwable it got is reported with that
                // throwable as is. Any other handler failure is wrapped, with the original added
                // as suppressed, so both stack traces appear.
                if(throwable == handlerError) {
                    reported = throwable;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    reported.addSuppressed(throwable);
                }

                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, reported);
                continue;
            }
        }

        // Attaching the context is best effort, so a failure here must not stop the report below.
        try{
            throwable.addSuppressed(new DiagnosticCoroutineContextException(context));
        } catch (Throwable ignored) {
        }

        Thread thread1 = Thread.currentThread();
        thread1.getUncaughtExceptionHandler().uncaughtException(thread1, throwable);
    }

    /**
     * Normalises the error first: null becomes a NullPointerException, and any type not listed is
     * wrapped, so an IOException becomes UndeliverableException(IOException) while an
     * IllegalStateException passes unchanged. If errorHandler accepts the error without throwing,
     * nothing else happens. If it throws, that failure is printed and reported, and then the error
     * itself still goes to the uncaught-exception handler.
     */
    public static void reportError(Throwable error) {
        RxErrorHandler errorHandler = ActivityErrorUtils.errorHandler;
        if(error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if(!(error instanceof OnErrorNotImplementedException) && !(error instanceof MissingBackpressureException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof CompositeException)) {
            error = new UndeliverableException(error);
        }

        if(errorHandler != null) {
            try {
                errorHandler.accept(error);
                return;
            } catch(Throwable handlerError) {
                handlerError.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, handlerError);
            }
        }

        error.printStackTrace();
        Thread thread2 = Thread.currentThread();
        thread2.getUncaughtExceptionHandler().uncaughtException(thread2, error);
    }
}
