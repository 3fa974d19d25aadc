package app.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import events.ShowFragmentEvent;
import eventbus.EventHub;
import menuevents.FeedEventBack;
import menuevents.FeedEventHideProgress;
import menuevents.FeedEventShowProgress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Two kinds of helpers. The enqueue* calls post the menu drawer's events on the app bus: show or
 * hide its progress, go back one form, or open a form. The others prepare photos: a sample size
 * for decoding, EXIF rotation, and saving as JPEG.
 */
public final class ImageHelper {

    private static final String TAG = "ImageHelper";

    private ImageHelper() {
    }

    /** Shows the menu drawer's progress. */
    public static void enqueueRefresh() {
        EventHub.defaultInstance.post(new FeedEventShowProgress());
    }

    /** Hides the menu drawer's progress. */
    public static void enqueueClear() {
        EventHub.defaultInstance.post(new FeedEventHideProgress());
    }

    /** Closes the top form of the menu drawer. */
    public static void enqueueDefault() {
        EventHub.defaultInstance.post(new FeedEventBack());
    }

    /** Opens the fragment as a new form of the menu drawer, above the open ones. */
    public static void enqueueWithFlag(Fragment fragment) {
        EventHub.defaultInstance.post(new ShowFragmentEvent(fragment, false));
    }

    /**
     * The largest power of two that keeps the decoded image at least maxWidth x maxHeight. For
     * example, 3000x2000 toward 640x640 gives 2 (1500x1000); an unreadable image gives 1.
     */
    public static int computeSampleSize(Context context, Uri uri, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot read image bounds of " + uri, e);
            return 1;
        }
        int sampleSize = 1;
        int halfWidth = options.outWidth / 2;
        int halfHeight = options.outHeight / 2;
        while (halfWidth / sampleSize >= maxWidth && halfHeight / sampleSize >= maxHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * The bitmap turned upright for the EXIF orientation, as a new bitmap; the same bitmap when no
     * turn is needed, and null when there is no memory for the copy.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            Log.w(TAG, "No memory to rotate the image", e);
            return null;
        }
    }

    /** Writes the bitmap as a JPEG (quality 90) to the URI, replacing what was there. */
    public static void saveBitmap(Context context, Bitmap bitmap, Uri uri) throws IOException {
        try (OutputStream out = context.getContentResolver().openOutputStream(uri, "wt")) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write the image to " + uri);
            }
        }
    }

    /**
     * Decodes the source with the sample size, turns it upright for its EXIF orientation and saves
     * it as a JPEG to target. False when any step fails; the source is never changed.
     */
    public static boolean rotateAndSave(Context context, Uri source, Uri target, int sampleSize) {
        ContentResolver resolver = context.getContentResolver();
        int orientation;
        try (InputStream in = resolver.openInputStream(source)) {
            if (in == null) {
                return false;
            }
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException | RuntimeException e) {
            // Without readable EXIF data the image is kept as it was taken.
            orientation = ExifInterface.ORIENTATION_UNDEFINED;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        Bitmap decoded;
        try (InputStream in = resolver.openInputStream(source)) {
            decoded = in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            Log.w(TAG, "Cannot decode " + source, e);
            return false;
        }
        if (decoded == null) {
            return false;
        }
        Bitmap upright = rotateBitmap(decoded, orientation);
        if (upright == null) {
            decoded.recycle();
            return false;
        }
        try {
            saveBitmap(context, upright, target);
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot save " + target, e);
            return false;
        } finally {
            if (upright != decoded) {
                upright.recycle();
            }
            decoded.recycle();
        }
    }
}
