/*
 * Gets a photo from the camera or an image picker, then normalizes it. startCapture points the
 * camera app at a new file through a FileProvider URI, and startPickImage launches a picker.
 * resolvePhotoUri then rotates and downsamples the current photo into another new file. photoUri
 * holds the current photo, and outputUri holds the shared URI whose write grant
 * revokePhotoPermission withdraws before resolving. Results come back under request codes 8101 for
 * picking and 8102 for capture.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.application.hunting.utils.MediaUtils;

import java.io.File;
import java.util.Iterator;

import app.injection.AppComponent;
import app.loader.ImageHelper;

public final class PhotoCaptureHelper {
	public final int maxWidth;
	public final int maxHeight;
	public final Context context;
	public Uri photoUri;
	public Uri outputUri;
	
	public PhotoCaptureHelper(int maxWidth, int maxHeight) {
		this.context = AppComponent.getInstance().getContext();
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}
	
	 public static Bitmap decodeBitmap(Uri uri) {
		 File file = uriToFile(uri);
		 return file != null ? BitmapFactory.decodeFile(file.getPath()) : null;
	 }
	 
	 /**
	  * Uses the URI's path component directly as a file path; a null URI or a null path gives
	  * null.
	  */
	 public static File uriToFile(Uri uri) {
		String pt = null;
		if (uri != null) {
			String path = uri.getPath();
			if (path != null) {
				pt = path;
			}
		}
		 File file;
		 if(pt != null)
			 file = new File(pt);
		 else
			 file = null;
		 return file;
	 }
	 
	 public static void startPickImage(Fragment host) {
		 String action;
		 label18: {
			 if (Build.VERSION.SDK_INT < 33) {
				 int levels = Build.VERSION.SDK_INT;
				 // Checking levels < 30 first means getExtensionVersion is not called below API
				 // 30. The system picker is used on API 33 and above, or on API 30–32 with R
				 // extension version 2 or higher; every other case falls back to GET_CONTENT.
				 if (levels < 30 || SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) < 2) {
					 action = "android.intent.action.GET_CONTENT";
					 break label18;
				 }
			 }
			 
			 action = "android.provider.action.PICK_IMAGES";
		 }
		 
		 Intent intent = new Intent(action);
		 intent.setType("image/*");
		 host.startActivityForResult(intent, 8101);
	 }
	 
	 public final void onPhotoUri(Uri uri) {
		this.photoUri = uri;
		resolvePhotoUri();
	}
	
	public final void revokePhotoPermission() {
		if (this.outputUri != null) {
			Context context = AppComponent.getInstance().getContext();
			// Flag 2 is the write-URI grant, matching the grants made in startCapture.
			context.revokeUriPermission(this.outputUri, 2);
		}
		
		this.resolvePhotoUri();
	}
	
	// Copies the photo into a new image file, rotated and scaled down; on success the copy becomes the photo.
	public final void resolvePhotoUri() {
		// The sample size is computed from the current photo against maxWidth and maxHeight before
		// the copy is written.
		int imsz = ImageHelper.computeSampleSize(context, photoUri, maxWidth, maxHeight);
		File imgFile = MediaUtils.createImageFileForCamera();
		if (imgFile != null) {
			Uri imgUri = Uri.fromFile(imgFile);
			Uri newUri = imgUri;
			// If no file can be created or the copy fails, photoUri keeps pointing at the original
			// photo.
			if (ImageHelper.rotateAndSave(context, photoUri, imgUri, imsz)) {
				photoUri = newUri;
			}
		}
	}
	
	public final void startCapture(Fragment host) {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		File imageFile = MediaUtils.createImageFileForCamera();
		// Capture starts only when some activity handles the intent and a target file was created;
		// otherwise nothing is launched.
		if (intent.resolveActivity(context.getPackageManager()) != null && imageFile != null) {
			this.photoUri = Uri.fromFile(imageFile);
			// photoUri keeps the plain file URI for reading the result back here, while the
			// content URI is the one handed to the camera app.
			this.outputUri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".fileprovider", imageFile);
			intent.putExtra("output", this.outputUri);
			// Flag 2 attaches write access for the output URI to the intent; each matching package
			// is also granted it explicitly below.
			intent.setFlags(2);
			Uri uri = this.outputUri;
			if (uri != null) {
				Context appContext = AppComponent.getInstance().getContext();
				Iterator iterator = appContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).iterator();
				
				while(iterator.hasNext()) {
					ResolveInfo info = (ResolveInfo)iterator.next();
					appContext.grantUriPermission(info.activityInfo.packageName, uri, 2);
				}
				
			}
		} else {
			intent = null;
		}
		
		if (intent != null) {
			host.startActivityForResult(intent, 8102);
		}
	}
}
