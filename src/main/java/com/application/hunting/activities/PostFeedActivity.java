/*
 * Guides the user from a gallery pick or camera shot through cropping to the rotation step or the
 * post step, which are shown as fragments in the content layout. onCreate builds the view binding
 * by hand and picks the first step from the "action" extra. Gallery and camera results go to
 * startCrop, which may downsample the image into a temp copy and then launches CropImageActivity
 * with request 6709. The crop result is stored in imageUri after its EXIF rotation is applied, and
 * openNextStepOnResume defers showing the next fragment until onResume. Temp files live in the
 * external pictures directory when storage is mounted, otherwise in MediaUtils' temp directory,
 * and onDestroy deletes that directory.
 */
package com.application.hunting.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.ui.bindings.LoginAndSymbolCallback;
import app.ui.bindings.ToolbarBinding;
import app.loader.ImageHelper;
import app.ui.insets.InsetsListener;
import snackbar.SnackbarHelper;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.fragments.feed.PostFeedFragment;
import com.application.hunting.fragments.feed.RotateImageFragment;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.utils.MediaUtils;
import com.application.hunting.utils.SnackbarBuilder;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import androidx.core.view.ViewCompat;

/**
 * The activity for creating new huntfeedannotations
 */

public class PostFeedActivity extends EHCommonActivity {

	/**
	 * URI of the cropped image; while it is non-null the next-step menu item is visible and
	 * showPostStep opens the rotation step rather than the post step.
	 */
	public Uri imageUri;
	/**
	 * "file:" URI string of the temp file that startCrop hands to the cropper as its output.
	 */
	public String croppedImageUri;
	/**
	 * "file:" URI string of the camera's target file, read back when request 2 returns.
	 */
	public String tempPhotoUri;
	/**
	 * Showing a fragment is deferred to onResume because onActivityResult runs before the activity
	 * resumes, and a commit made then could fail the fragment manager's state-loss check.
	 */
	public boolean openNextStepOnResume = false;
	/**
	 * Set when startCrop hits a SecurityException; onResume reports it once and then clears it.
	 */
	public boolean securityViolation = false;
	/**
	 * Built in onCreate; the toolbar, title, offline-indicator and loading methods all read it, so
	 * they must not run before onCreate.
	 */
	public ToolbarBinding binding;

	/**
	 * Deletes a directory recursively.
	 * 
	 * @param fileOrDirectory
	 */
	public static void deleteRecursively(final File fileOrDirectory) {
		// Children are deleted first because File.delete fails on a non-empty directory; the root
		// itself is deleted last, so for a directory holding a.jpg and b.jpg those two go and then
		// the directory.
		if (fileOrDirectory != null) {
			if (fileOrDirectory.isDirectory()) {
				for (final File child : fileOrDirectory.listFiles()) {
					deleteRecursively(child);
				}
			}
			fileOrDirectory.delete();
		}
	}

	@Override
	public final TextView getOfflineModeIndicator() {
		// The offline indicator is the TextView that onCreate wrapped in the
		// LoginAndSymbolCallback.
		return (TextView) binding.callbackHolder.target;
	}

	@Override
	public final Toolbar getToolbar() {
		return binding.toolbar;
	}

	@Override
	public final void setToolbarTitle(final String text) {
		binding.titleView.setText(text);
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_post_feed, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == R.id.postNextStepAction) {
			showPostStep(imageUri);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onCloseRequested() {
		finish();
	}

	@Override
	public final void showLoading() {
		// The loading state is the root of the loading layout found in onCreate, shown or hidden
		// as a whole.
		binding.textInputLayout.root.setVisibility(View.VISIBLE);
	}

	@Override
	public final void hideLoading() {
		binding.textInputLayout.root.setVisibility(View.GONE);
	}

	@Override
	public final void onBackStackChanged() {
		refreshToolbar();
		final int count = getSupportFragmentManager().getBackStackEntryCount();
		// The close button is shown only while the back stack is empty.
		binding.backButton.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
		// only the fragment on top of the back stack shows its menu
		final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
		final int backStackCount = fragmentManager.getBackStackEntryCount();
		if (backStackCount > 0) {
			// Back stack entry names are used as fragment tags; with three entries, indexes 0 and
			// 1 get false and index 2, the top, gets true.
			for (int i = 0; i < backStackCount; i++) {
				final Fragment fragment = fragmentManager
						.findFragmentByTag(fragmentManager.getBackStackEntryAt(i).getName());
				if (fragment != null) {
					fragment.setUserVisibleHint(i == backStackCount - 1);
				}
			}
		}
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent result) {
		super.onActivityResult(requestCode, resultCode, result);

		// Requests 9162 and 1 deliver the picked image as the result's data URI and go straight to
		// cropping.
		if (requestCode == 9162 && resultCode == RESULT_OK) {
			startCrop(result.getData());
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			// The camera returns no data, so the file is found again from tempPhotoUri; the write
			// grant made on its FileProvider URI in onCreate is revoked before the plain file URI
			// is cropped.
			Uri uri = Uri.parse(tempPhotoUri);
			File f = new File(uri.getPath());
			Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", f);
			revokeUriPermission(contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			startCrop(uri);
		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			startCrop(result.getData());
		} else if (requestCode == 6709) {

			if (resultCode == RESULT_OK) {
				Uri uri1 = (Uri) result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
				uri1.toString();
				// The cropper reports its output file in EXTRA_OUTPUT, which becomes the image
				// used by the next step.
				imageUri = result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
				Bitmap bitmapOrg = null;
				try {
					final Uri output = imageUri;
					final ExifInterface exif = new ExifInterface(imageUri.getPath());
					final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_UNDEFINED);
					bitmapOrg = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
					final Bitmap rotateBitmap = ImageHelper.rotateBitmap(bitmapOrg, orientation);
					// The image is written back to the output only when rotateBitmap returned a
					// different, non-null bitmap, that is when the EXIF orientation required a
					// turn.
					if (rotateBitmap != null && !bitmapOrg.equals(rotateBitmap)) {
						ImageHelper.saveBitmap(this, rotateBitmap, output);
					}
				} catch (final IOException e) {
					// On a read or write failure the image stays unrotated, and the flow still
					// moves to the next step.
					e.printStackTrace();
				}

				openNextStepOnResume = true;
			} else if (resultCode == 404) {
				Toast.makeText(this, "Crop error: " + ((Throwable) result.getSerializableExtra("error")).getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {
				// take is back to no image selected
				finish();
			}
		} else {
			// Any other request, or a gallery or camera result that is not RESULT_OK, for example
			// a cancelled pick, closes the activity.
			finish();
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the camera file path so that a result arriving after the activity was
			// recreated can still find the photo.
			tempPhotoUri = savedInstanceState.getString("tempPhotoUri");
		}

		final LayoutInflater layoutInflater = getLayoutInflater();
		final View rootView = layoutInflater.inflate(R.layout.activity_post_feed, null, false);
		// id of the view that is reported when it is missing from the layout
		int missingId = R.id.layout_offline_mode_indicator;
		final View offlineModeIndicator = SnackbarHelper.findChildViewById(R.id.layout_offline_mode_indicator, rootView);
		if (offlineModeIndicator != null) {
			final LoginAndSymbolCallback callbackHolder = new LoginAndSymbolCallback(
					(TextView) offlineModeIndicator);
			missingId = R.id.loading_layout;
			final View loadingView = SnackbarHelper.findChildViewById(R.id.loading_layout, rootView);
			if (loadingView != null) {
				final com.google.android.material.internal.LoadingLayoutBinding textInputLayout = new com.google.android.material.internal.LoadingLayoutBinding(
						(RelativeLayout) loadingView);
				missingId = R.id.postFeedCloseButton;
				final ImageButton backButton = (ImageButton) SnackbarHelper.findChildViewById(R.id.postFeedCloseButton,
						rootView);
				if (backButton != null) {
					missingId = R.id.postFeedContentLayout;
					// The content layout is only checked for presence here; showFragment later
					// adds the step fragments into it.
					if ((RelativeLayout) SnackbarHelper.findChildViewById(R.id.postFeedContentLayout, rootView) != null) {
						final RelativeLayout rootLayout = (RelativeLayout) rootView;
						missingId = R.id.postFeedToolbar;
						final Toolbar toolbar = (Toolbar) SnackbarHelper.findChildViewById(R.id.postFeedToolbar, rootView);
						if (toolbar != null) {
							missingId = R.id.postFeedToolbarTitle;
							final TextView titleView = (TextView) SnackbarHelper
									.findChildViewById(R.id.postFeedToolbarTitle, rootView);
							if (titleView != null) {
								binding = new ToolbarBinding(rootLayout, callbackHolder, textInputLayout, backButton,
										toolbar, titleView);
								final InsetsListener insetsListener = new InsetsListener(null);
								ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
								setContentView(binding.rootView);
								setSupportActionBar(this.binding.toolbar);
								this.setupActionBar();
								this.binding.backButton.setOnClickListener(new CloseClickListener(this));

								// The action extra picks the first step: 997 gallery, 998 camera,
								// 999 straight to the post step without an image. A recreated
								// activity waits for the step's result instead.
								if (savedInstanceState == null && getIntent().hasExtra("action")) {
									final int action = getIntent().getExtras().getInt("action");
									switch (action) {
									case 997:
										// Gallery picks use request 1; if no app can pick an
										// image, a toast is shown and the activity stays empty.
										final Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
										try {
											startActivityForResult(intent, 1);
										} catch (final ActivityNotFoundException e) {
											Toast.makeText(PostFeedActivity.this, R.string.crop__pick_error,
													Toast.LENGTH_SHORT).show();
										}
										break;

									case 998:
										// Ensure that there's a camera activity to handle the intent
										final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
										// Without a camera app nothing is launched and the
										// activity stays on its empty screen.
										if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

											// Create the File where the photo should go
											File photoFile = null;
											try {
												// The directory chosen here is the same one
												// onDestroy deletes, so the photo goes when the
												// activity is finished.
												photoFile = File.createTempFile("temp_easyhunt", ".jpg",
														Environment.MEDIA_MOUNTED
																.equals(Environment.getExternalStorageState())
																		? this.getExternalFilesDir(
																				Environment.DIRECTORY_PICTURES)
																		: MediaUtils.getTempDir());
												photoFile.deleteOnExit();
												tempPhotoUri = "file:" + photoFile.getAbsolutePath();
											} catch (final IOException ex) {
												// Error occurred while creating the File
												ex.getMessage();
												final SnackbarBuilder snackbar = SnackbarHelper
														.make(PostFeedActivity.this);
												snackbar.text = "Failed to create photo image file.";
												snackbar.iconResId = android.R.string.ok;
												snackbar.duration = -2;
												snackbar.show();
											}
											// Continue only if the File was successfully created
											if (photoFile != null) {
												// The camera receives a FileProvider content URI
												// under the authority "<package>.fileprovider"
												// rather than a raw file path.
												final Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
												takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
												takePictureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
												final List<ResolveInfo> resInfoList = getPackageManager()
														.queryIntentActivities(takePictureIntent,
																PackageManager.MATCH_DEFAULT_ONLY);
												// Write access is granted explicitly to every app
												// that can handle the capture intent, since any of
												// them may end up writing the photo.
												for (final ResolveInfo resolveInfo : resInfoList) {
													final String packageName = resolveInfo.activityInfo.packageName;
													grantUriPermission(packageName, contentUri,
															Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
												}
												startActivityForResult(takePictureIntent, 2);
											}
										}
										break;

									case 999:
										// imageUri is still null here, so onResume opens the post
										// step with no image.
										openNextStepOnResume = true;
										break;

									default:
										break;
									}
								}
								return;
							}
						}
					}
				}
			}
		}
		// Reached only when a required view lookup failed; missingId names the first view that was
		// not found.
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	protected final void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// The camera's result carries no data, so its file is kept for a recreated activity.
		outState.putString("tempPhotoUri", tempPhotoUri);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// this is a temp file no other app needs, so it goes unless a recreated activity still shows it
		if (!isChangingConfigurations()) {
			// deleteRecursively also removes the directory itself, taking every temp, sampled and
			// cropped file created here with it.
			deleteRecursively("mounted".equals(Environment.getExternalStorageState()) ? this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
					: MediaUtils.getTempDir());
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Event bus registration lasts only from onResume to onPause, so events are received only
		// while the activity is in the foreground.
		EasyhuntApp.eventBus.unregister(this);
	}

	@Override
	public final boolean onPrepareOptionsMenu(final Menu menu) {
		final MenuItem nextStepItem = menu.findItem(R.id.postNextStepAction);
		// The next-step action is hidden until a cropped image exists.
		nextStepItem.setVisible(imageUri != null);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public final void onResume() {
		super.onResume();
		EasyhuntApp.eventBus.register(this);
		if (securityViolation) {
			// The flag is cleared before the dialog is shown, so the dialog appears once, and
			// answering it closes the activity.
			securityViolation = false;
			showErrorDialog(getString(R.string.dialog_security_violation_title), true);
		}
		if (openNextStepOnResume) {
			showPostStep(imageUri);
			// Cleared after use so that a later resume does not open the step again.
			openNextStepOnResume = false;
		}

	}

	public final void startCrop(Uri sourceUri) {
		try {
			// resize
			final int sampleSize = ImageHelper.computeSampleSize(this, sourceUri, 640, 640);
			if (sampleSize > 1) {
				File tempFile = null;
				try {
					tempFile = File.createTempFile("temp_easyhunt_sampled", ".jpg",
							"mounted".equals(Environment.getExternalStorageState())
									? this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : MediaUtils.getTempDir());
					tempFile.deleteOnExit();
				} catch (final IOException e) {
					e.getMessage();
				}
				// If the temp file or rotateAndSave fails, cropping continues from the original source.
				if (tempFile != null) {
					final Uri outFile = Uri.fromFile(tempFile);
					if (ImageHelper.rotateAndSave(this, sourceUri, outFile, sampleSize)) {
						// sourceUri switches to the sampled copy only when rotateAndSave reports
						// success.
						sourceUri = outFile;
					}
				}
			}

			File tempCroppedFile = null;
			try {
				tempCroppedFile = File.createTempFile("temp_easyhunt_cropped", ".jpg",
						"mounted".equals(Environment.getExternalStorageState())
								? this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : MediaUtils.getTempDir());
				tempCroppedFile.deleteOnExit();
				croppedImageUri = "file:" + tempCroppedFile.getAbsolutePath();
			} catch (final IOException e) {
				e.getMessage();
			}
			// If the crop output file could not be created, no cropper is launched and the user is
			// left on the current screen.
			if (sourceUri != null && tempCroppedFile != null) {
				final Uri output = Uri.fromFile(tempCroppedFile);
				final Intent in2 = new Intent();
				in2.setData(sourceUri);
				in2.putExtra(MediaStore.EXTRA_OUTPUT, output);
				in2.setClass(this, CropImageActivity.class);

				// The crop result comes back to onActivityResult as request 6709.
				startActivityForResult(in2, 6709);
			}

		} catch (final SecurityException e) {
			// reported to the user when the activity resumes
			e.getMessage();
			securityViolation = true;
		}
	}

	public final void showFragment(final Fragment fragment, final String tag) {
		// A fragment that is already added is left as it is; new fragments are added without a
		// back stack entry.
		if (!fragment.isAdded()) {
			final androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
			final androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
			transaction.add(R.id.postFeedContentLayout, fragment, tag);

			transaction.commit();
		}
	}

	/**
	 * Shows the message in a dialog with an OK button; with closeOnAnswer the activity finishes
	 * once the dialog is answered.
	 */
	public final void showErrorDialog(final String message, final boolean closeOnAnswer) {
		// Without closeOnAnswer there are no callbacks, so answering only dismisses the dialog.
		final app.ui.dialogs.DialogAnswerListener2 callbacks = !closeOnAnswer ? null
				: new app.ui.dialogs.DialogAnswerListener2() {
					@Override
					public void onPositiveAnswer(final androidx.appcompat.app.AlertDialog dialog) {
						finish();
					}

					@Override
					public void onNegativeAnswer(final androidx.appcompat.app.AlertDialog dialog) {
						finish();
					}
				};
		com.application.hunting.dialogs.SimpleDialog.newWithButtons("", message, getString(R.string.ok_button), "", -1, callbacks)
				.show(getSupportFragmentManager(), com.application.hunting.dialogs.SimpleDialog.TAG);
	}

	/**
	 * Shows the rotation step for the given image, or the post step when there is no image.
	 * 
	 * @param uri
	 */
	public final void showPostStep(final Uri uri) {
		if (uri != null) {
			// Open rotation step
			final String tag = RotateImageFragment.class.getName();
			Fragment fragment;
			// An existing step fragment is reused, with its arguments updated to the new image,
			// rather than being created again.
			fragment = getSupportFragmentManager().findFragmentByTag(tag);

			if (fragment == null) {
				final Bundle args = new Bundle();
				args.putParcelable("imageUriArg", uri);
				// The rotation step is told that the entry is of the IMAGE type.
				args.putInt("entryTypeArg", FeedEntry.EntryType.IMAGE.id);
				fragment = new RotateImageFragment();
				fragment.setArguments(args);
			} else {
				if (fragment instanceof RotateImageFragment) {
					((RotateImageFragment) fragment).getArguments().putParcelable("imageUriArg", uri);
				}
			}
			showFragment(fragment, tag);
		} else {
			// open post feed step
			final String tag = PostFeedFragment.class.getName();
			Fragment fragment;
			fragment = getSupportFragmentManager().findFragmentByTag(tag);

			if (fragment == null) {
				// In this branch uri is always null, so the post step is created without an image.
				fragment = PostFeedFragment.newInstanceForCreate(uri);
			} else {
				if (fragment instanceof PostFeedFragment) {
					((PostFeedFragment) fragment).getArguments().putParcelable("imageUriArg", uri);
				}
			}
			showFragment(fragment, tag);
		}
	}

	@Override
	public final int getContentLayoutId() {
		// Same container that showFragment adds the step fragments to.
		return R.id.postFeedContentLayout;
	}
}
