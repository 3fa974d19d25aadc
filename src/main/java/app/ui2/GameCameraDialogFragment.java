package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.ui.BigImageFragment;

import app.gallery.GalleryAdapter;
import app.velvodex.ui.CommentAddCallback;
import app.injection.AppComponent;
import app.map.HuntingMapFragment;
import app.presenter.PresenterView;
import app.ui.dialogs.BaseDialogFragment;
import app.ui.dialogs.CloseDialogClickListener;
import app.ui.dialogs.DismissListener;
import app.ui.huntinggrounds.HuntingGroundsMenuListener;

import java.util.HashMap;

/**
 * Displays a small dialog containing thumbnails of the images of a game camera.
 */
public class GameCameraDialogFragment extends BaseDialogFragment implements PresenterView {

    /**
     * The key to check if big image is displayed.
     */
    private static final String IS_BIG_IMAGE_SHOWN_KEY = "IS_BIG_IMAGE_SHOWN_KEY";

    /**
     * The tag of the {@link BigImageFragment}
     */
    public static final String BIG_IMAGE_FRAGMENT_TAG = "com.application.hunting.ui.BigImageFragment:GameCameraDialog";

    /**
     * The images list view.
     */
    public RecyclerView imageList;

    /**
     * The game camera presenter.
     */
    public GameCameraPresenter presenter;

    /**
     * The images adapter.
     */
    public GalleryAdapter imageAdapter;

    /**
     * The pagination listener.
     */
    public ImagePaginationListener paginationListener;

    /**
     * Notified when the dialog is dismissed.
     */
    public DismissListener dismissListener;

    /**
     * Indicates if big image is shown.
     */
    public boolean bigImageShown = false;

    public GameCameraDialogFragment() {
        AppComponent.getInstance().getClass();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.getClass();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (bigImageShown) {
            BigImageFragment bigImageFragment = (BigImageFragment) requireActivity().getSupportFragmentManager().findFragmentByTag(BIG_IMAGE_FRAGMENT_TAG);
            if (bigImageFragment != null) {
                bigImageFragment.imageRequest = new HuntingGroundsMenuListener(this);
            }

            this.getDialog().hide();
        }
    }

    /**
     * Called when game camera details dialog is about to save instance state.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean(IS_BIG_IMAGE_SHOWN_KEY, bigImageShown);
    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showErrorCode(int errorCode) {

    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showMessage(String message) {

    }

    /**
     * Called once game camera details dialog has been dismissed.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);

        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    /**
     * Creates the game camera images dialog.
     */
    @Override
    public final Dialog onCreateDialog(Bundle initialState) {
        if (initialState != null) {
            bigImageShown = initialState.getBoolean(IS_BIG_IMAGE_SHOWN_KEY, false);
        }

        FragmentActivity activity = requireActivity();
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_game_camera_images, null);
        rootView = view;

        // Obtains references to the required views.
        imageList = view.findViewById(R.id.image_list_recycler_view);

        // Creates the dialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        AlertDialog alertDialog = dialogBuilder.setView(view).setTitle(requireArguments().getString("GAME_CAMERA_NAME_ARG")).setNegativeButton(R.string.cancel_button, new CloseDialogClickListener()).create();

        // Creates the game camera details presenter object.
        Long gameCameraId = requireArguments().getLong("GAME_CAMERA_ID_ARG");
        presenter = new GameCameraPresenter();
        presenter.gameCameraId = gameCameraId;
        presenter.attach(this, getLifecycle());

        presenter.getClass();
        presenter.onStop();

        // Map shared with the images adapter.
        HashMap imagesWithCountByDate = new HashMap();

        // Sets up the images list.
        CommentAddCallback callback = new CommentAddCallback(this);

        // Creates the images adapter.
        GalleryAdapter galleryAdapter = new GalleryAdapter();
        galleryAdapter.photosByDate = null;
        galleryAdapter.rows = null;
        galleryAdapter.imageWidth = 0;
        AppComponent.getInstance().getClass();
        galleryAdapter.owner = callback;
        galleryAdapter.photosByDate = imagesWithCountByDate;
        galleryAdapter.buildRows();

        imageAdapter = galleryAdapter;
        galleryAdapter.setHasStableIds(true);

        // Gets the gallery columns number.
        Resources resources = getContext().getResources();
        int columnsCount = resources.getInteger(R.integer.game_camera_images_number_of_columns);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columnsCount);
        layoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(this, columnsCount));

        // Sets up the recycler view
        imageList.setLayoutManager(layoutManager);
        imageList.setAdapter(imageAdapter);

        //Sets up the pagination listener.
        GridLayoutManager paginationLayoutManager = (GridLayoutManager) imageList.getLayoutManager();
        Integer photosCount = imagesWithCountByDate.size();

        ImagePaginationListener endlessScrollListener = new ImagePaginationListener(this, paginationLayoutManager, photosCount);
        paginationListener = endlessScrollListener;
        imageList.addOnScrollListener(endlessScrollListener);

        return alertDialog;
    }
}
