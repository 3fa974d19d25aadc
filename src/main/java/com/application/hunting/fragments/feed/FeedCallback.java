/*
 * Adapts one held object to four callback interfaces, and each method casts target to the type it
 * needs, so an instance only works through the interface that matches what it was built with. As a
 * location notifier it forwards a LocationAvailability, and as a Retrofit callback it settles a
 * CompletableFuture. As a supplier it loads flag overrides once from a Context's device-protected
 * storage and keeps them in w6_2.a. As a ResponseCallback it closes a PostFeedFragment's host
 * activity, then either shows the error or announces the new feed entry on the app event bus.
 */
package com.application.hunting.fragments.feed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import app.holder.FeedEntryFlagHolder;
import network.ResponseCallback;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.feed.post.PostReceiversFragment;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.common.base.Optional;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;
import retrofit2.Response;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public final class FeedCallback implements ListenerHolder.Notifier, com.google.common.base.Supplier, retrofit2.Callback, ResponseCallback {
  /**
   * Its runtime type decides which methods can run; calling a method meant for another role fails
   * with ClassCastException.
   */
  public final Object target;

  public FeedCallback(Object target) {
    this.target = target;
  }

  /**
   * Requires target to be a LocationAvailability and listener a LocationCallback; the stored
   * availability is passed on unchanged.
   */
  @Override
  public void notifyListener(Object listener) {
    ((LocationCallback) listener).onLocationAvailability((LocationAvailability) target);
  }

  @Override
  public void onNotifyListenerFailed() {
  }

  @Override
  public void onResponse(retrofit2.Call call, Response response) {
    // isSuccessful is true for HTTP 200 through 299, so only such replies complete the future with
    // their body, which may be null; any other status completes it exceptionally with an
    // HttpException that wraps the response.
    final boolean f = response.isSuccessful();
    // Requires target to be a CompletableFuture.
    final CompletableFuture future = (CompletableFuture) target;
    if (f) {
      future.complete(response.body());
      return;
    }
    future.completeExceptionally(new HttpException(response));
  }

  /**
   * Network or conversion failures reach whoever waits on the future as its exception.
   */
  @Override
  public void onFailure(retrofit2.Call call, Throwable t) {
    ((CompletableFuture) target).completeExceptionally(t);
  }

  @Override
  public Object get() {
    Object flagsHolder = g7_2.f;
    Context context = (Context) target;
    Optional overrides = w6_2.a;
    // Checks w6_2.a once without the lock and again inside it, so only the first caller to find it
    // null builds the overrides, and later callers return the stored result.
    if (overrides == null) {
      synchronized (w6_2.class) {
        overrides = w6_2.a;
        if (overrides == null) {
          String str1 = Build.TYPE;
          String str2 = Build.TAGS;
          ArrayMap defaults = y6_2.a;
          // Overrides are only read on eng/userdebug builds signed with dev or test keys
          if (!str1.equals("eng") && !str1.equals("userdebug")
              || !str2.contains("dev-keys") && !str2.contains("test-keys")) {
            overrides = Optional.absent();
          } else {
            // Device-protected storage can be read even before the user unlocks the device, so the
            // file is looked up there.
            if (!context.isDeviceProtectedStorage()) {
              context = context.createDeviceProtectedStorageContext();
            }
            // Relaxes StrictMode for the disk access below; the finally block restores the
            // previous policy even when reading throws.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            try {
              StrictMode.allowThreadDiskWrites();
              File file1;
              try {
                // A RuntimeException from getDir counts as no file and yields Optional.absent
                // instead of failing the lookup.
                file1 = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
              } catch (RuntimeException e) {
                file1 = null;
              }
              Optional fileOptional;
              if (file1 != null && file1.exists()) {
                fileOptional = Optional.of(file1);
              } else {
                fileOptional = Optional.absent();
              }
              if (!fileOptional.isPresent()) {
                overrides = Optional.absent();
              } else {
                File file = (File) fileOptional.get();
                try (BufferedReader bufferedReader1 =
                         new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                  SimpleArrayMap master = new SimpleArrayMap(0);
                  HashMap<String, String> hashMap = new HashMap<>();
                  while (true) {
                    String line = bufferedReader1.readLine();
                    if (line == null) {
                      break;
                    }
                    // Each line holds: package, flag name and value, the last two URI-encoded
                    String[] arrayOfString = line.split(" ", 3);
                    // Lines with fewer than three space-separated parts are skipped, and the limit
                    // of 3 keeps any further spaces inside the value; for example 'pkg my%20flag
                    // a%20b' gives package 'pkg', flag 'my flag' and value 'a b'.
                    if (arrayOfString.length != 3)
                      continue;
                    String string1 = new String(arrayOfString[0]);
                    String string2 = Uri.decode(new String(arrayOfString[1]));
                    // The cache is keyed by the raw encoded text, so a value repeated on many
                    // lines is decoded only once.
                    String value = hashMap.get(arrayOfString[2]);
                    if (value == null) {
                      String string = new String(arrayOfString[2]);
                      value = Uri.decode(string);
                      // Cache short values and values that needed no decoding
                      if (value.length() < 1024 || value == string) {
                        hashMap.put(string, value);
                      }
                    }
                    // Flags are grouped per package; a later line with the same package and flag
                    // replaces the earlier value.
                    SimpleArrayMap packageFlags = (SimpleArrayMap) master.get(string1);
                    if (packageFlags == null) {
                      packageFlags = new SimpleArrayMap(0);
                      master.put(string1, packageFlags);
                    }
                    packageFlags.put(string2, value);
                  }
                  file.toString();
                  context.getPackageName();
                  overrides = Optional.of(new s6_2(master));
                } catch (IOException iOException) {
                  // An I/O error escapes as an unchecked exception before w6_2.a is assigned, so
                  // the next call tries to read the file again.
                  throw new RuntimeException(iOException);
                }
              }
            } finally {
              StrictMode.setThreadPolicy(policy);
            }
          }
          // Absent results are stored too, so later calls skip the build-type check and the file
          // lookup.
          w6_2.a = overrides;
        }
      }
    }
    return overrides;
  }

  @Override
  public void onError(EHAPIError error) {
    // Requires target to be a PostFeedFragment; onError and onSuccess both finish the host
    // activity before anything else.
    PostFeedFragment postFeedFragment = (PostFeedFragment) target;
    postFeedFragment.finishHostActivity();
    // Cancelling queued croutons first lets this alert appear at once rather than after earlier
    // messages.
    Crouton.cancelAllCroutons();
    Crouton.makeText(postFeedFragment.requireActivity(), error.getErrorMessage(), Style.ALERT).show();
  }

  @Override
  public void onSuccess(Object result) {
    FeedEntry entry = (FeedEntry) result;
    PostFeedFragment postFeedFragment = (PostFeedFragment) target;
    postFeedFragment.finishHostActivity();
    String receiversKey = PostReceiversFragment.EXTRA_SELECTED_TEAM_ID;
    // The receivers fragment is removed by its tag before back is simulated.
    postFeedFragment.removeFragment("com.application.hunting.feed.post.PostReceiversFragment");
    if (postFeedFragment.requireActivity() != null)
      postFeedFragment.requireActivity().onBackPressed();
    // The entry is posted with a true flag for subscribers on the app event bus.
    EasyhuntApp.eventBus.post(new FeedEntryFlagHolder(entry, true));
  }
}
