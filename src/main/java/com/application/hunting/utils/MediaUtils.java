/*
 * Gathers unrelated static helpers and an abstract callback for font results. The static methods
 * build Firebase library-version components, create a temporary JPEG file for the camera, compute
 * a grown capacity for an array-backed store, and report coroutine errors. Subclasses implement
 * onFontRequestFailed and onFontRetrieved. postOnMainThread hands a failure reason to
 * onFontRequestFailed on the main thread.
 */
package com.application.hunting.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;


import com.application.hunting.EasyhuntApp;

import com.google.firebase.components.Component;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import kotlin.coroutines.CoroutineContext;

import app.injection.AppComponent;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CancellationException;


public abstract class MediaUtils {
    /**
     * The component always supplies this one library version.
     */
    public static Component<?> provideNetworkService(final String connectionIdentification, String externalUrl) {
        return LibraryVersionComponent.create(connectionIdentification, externalUrl);
    }

    /**
     * Unlike provideNetworkService, the version string is not fixed; the given extractor derives
     * it from a Context.
     */
    public static Component<?> provideContextService(final String endpointURL,
            LibraryVersionComponent.VersionExtractor<Context> extractor) {
            return LibraryVersionComponent.fromContext(endpointURL, extractor);
    }

    public static File createImageFileForCamera(){
        String state = Environment.getExternalStorageState();
        File tempDir = null;
        // App-specific external pictures storage is used only when media is mounted.
        // getExternalFilesDir may still return null, and then getTempDir below is used instead.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            int i = EasyhuntApp.timeoutMillis;
            tempDir = AppComponent.getInstance().getContext().getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES);
        }
        if (tempDir == null) {
            tempDir = getTempDir();
        }
        File image = null;
        try {
            // createTempFile inserts a unique part between the prefix and suffix, giving names of
            // the form img_<digits>.jpg.
            image = File.createTempFile(
                    "img_",  /* prefix */
                    ".jpg",         /* suffix */
                    tempDir      /* directory */
            );
            image.deleteOnExit();
        } catch (IOException e) {
            // After an IOException the method returns null, so callers must check the result.
            Log.getStackTraceString(e);
        }
        return image;
    }

    public static int newCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        // Grows by about half plus one, so old capacity 10 gives 16. If that is still below
        // minCapacity, it jumps to the smallest power of two at or above it: for minimum 40,
        // highestOneBit(39) is 32, shifted to 64.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // A negative result from int overflow, for example a minimum above 2^30 shifting past the
        // sign bit, becomes Integer.MAX_VALUE.
        return (newCapacity < 0) ? Integer.MAX_VALUE : newCapacity;
    }

    public static File getTempDir() {
        // if external storage is not available, use the app's private files dir
        Context context = EasyhuntApp.appContext;
        File privateDir = context.getFilesDir();

        File tempDir = new File(privateDir, "temp_dir");
        if (tempDir.exists() && tempDir.isFile())
        {
            // some inconsistent state, better delete the file
            tempDir.delete();
        }

        if (!tempDir.exists())
        {
            // create temp dir
            tempDir.mkdir();
        }

        return tempDir;
    }

    public void postOnMainThread(int reason) {
        Handler handler = new Handler(Looper.getMainLooper());
         // The handler on the main looper lets any thread call this; the callback runs later on
         // the main thread, not before this method returns.
         handler.post(() -> MediaUtils.this.onFontRequestFailed(reason));
    }

    public abstract void onFontRequestFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface);

    public static final void reportCoroutineException(Throwable error, CoroutineContext context) {
        // Cancellation is the normal way a coroutine stops and is not reported.
        if (error instanceof CancellationException) {
            return;
        }
        try {
            ActivityErrorUtils.reportError(error);
        } catch (Throwable handlerError) {
            // If reporting itself throws, that error is attached to the original as suppressed,
            // and the original goes to the fallback handler with the coroutine context.
            error.addSuppressed(handlerError);
            ActivityErrorUtils.handleCoroutineException(error, context);
        }
    }
}
