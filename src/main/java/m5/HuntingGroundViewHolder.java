/*
 * Row holder for a hunting ground in the offline maps list; it drives the progress bar, action
 * button and status text from the item's DownloadStatus. A tap on a download button_2 marks the
 * row TRANSITIVE and waits for the map style through OfflineRegionStyleListener. A tap on a delete
 * button_2 opens a confirmation dialog whose answer goes to HuntingGroundsFragment under request
 * code 7001. Taps need the presenter set by HuntingGroundAdapter and are ignored without it.
 */
package m5;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.login.NetworkLoginManager;
import app.ui.huntinggrounds.HuntingGroundsFragment;
import app.ui.huntinggrounds.OfflineMapsPresenter;
import app.ui.huntinggrounds.OfflineRegionStyleListener;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;

import app.ui.recycler.ItemViewHolder;

public class HuntingGroundViewHolder extends ItemViewHolder {

    public OfflineMapsPresenter downloadController;

    public HuntingGroundViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void updateProgress() {
        // DOWNLOADING shows a determinate bar at the item's progress and TRANSITIVE an
        // indeterminate one; any other status hides the bar with GONE, so it takes no space.
        DownloadStatus status = ((HuntingGroundItem) item).getDownloadStatus();
        if (status == DownloadStatus.DOWNLOADING) {
            progressBar.setIndeterminate(false);
            progressBar.setProgress(((HuntingGroundItem) item).getProgress());
            progressBar.setVisibility(View.VISIBLE);
        } else if (status == DownloadStatus.TRANSITIVE) {
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        if (downloadController == null) {
            return;
        }
        int vId = v.getId();
        if (vId == R.id.button_2) {
            // Whether button_2 downloads or deletes is read from the item, so one view serves both
            // actions.
            if (((HuntingGroundItem) item).isButton2Download()) {
                HuntingGroundItem huntingGroundItem = (HuntingGroundItem) item;
                // Show the item as pending until the map style is available
                huntingGroundItem.setProgress(0);
                huntingGroundItem.setDownloadStatus(DownloadStatus.TRANSITIVE);
                // The list is refreshed before the style request, so the row shows the pending
                // state while getStyle waits for the style to load.
                downloadController.notifyListChanged();
                downloadController.mapboxMap.getStyle(
                        new OfflineRegionStyleListener(downloadController, huntingGroundItem));
            } else if (((HuntingGroundItem) item).isButton2Delete()) {
                HuntingGroundItem huntingGroundItem = (HuntingGroundItem) item;
                // A detached presenter has no fragment to host the dialog, so the tap is dropped.
                if (downloadController.isAttached()) {
                    HuntingGroundsFragment fragment = (HuntingGroundsFragment) downloadController.view;
                    if (huntingGroundItem.getId() != null) {
                        // The id is kept on the fragment for use when the dialog answers.
                        fragment.itemIdToDelete = huntingGroundItem.getId();
                        FragmentManager fragmentManager = fragment.getParentFragmentManager();
                        String tag = "com.application.hunting.dialogs.SimpleDialog" + ":DeleteOfflineRegion";
                        // Show nothing when a dialog is already registered under this tag, so
                        // repeated taps do not create a second one.
                        fragmentManager.executePendingTransactions();
                        SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                        if (dialog == null) {
                            dialog = SimpleDialog.newWithXlMargin(
                                    fragment.getString(R.string.dialog_delete_offline_region_title),
                                    fragment.getString(R.string.dialog_delete_offline_region_message), null);
                            // Request code 7001 identifies this dialog's answer in the target
                            // fragment's onActivityResult.
                            dialog.setTargetFragment(fragment, 7001);
                            dialog.show(fragmentManager, tag);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void hideView() {
        // The view is disabled as well as hidden, so it cannot take input.
        hiddenView.setEnabled(false);
        hiddenView.setVisibility(View.GONE);
    }

    @Override
    public final void bindButton() {
        super.bindButton();

        // Orange for a download or in-progress button, red for every other button.
        int buttonBackground =
                ((HuntingGroundItem) item).isButton2Download() || ((HuntingGroundItem) item).isButton2InProgress()
                        ? R.drawable.button_orange_with_states
                        : R.drawable.button_red_with_states;
        button.setBackground(context.getDrawable(buttonBackground));
        button.setActivated(true);
        DownloadStatus status = ((HuntingGroundItem) item).getDownloadStatus();
        // A download button is also disabled while the login manager's paused flag is set; other
        // buttons ignore that flag.
        boolean isPaused = ((HuntingGroundItem) item).isButton2Download()
                && NetworkLoginManager.getInstance().paused.get();
        // Example: DOWNLOADING gives false and disables the button mid-download; DOWNLOADED on a
        // non-download button gives true even while paused.
        boolean isButtonActive = status != DownloadStatus.DOWNLOADING && status != DownloadStatus.TRANSITIVE
                && !isPaused;
        button.setEnabled(isButtonActive);
        // Empty button text makes the button INVISIBLE, which keeps its space in the row layout.
        if (TextUtils.isEmpty(((HuntingGroundItem) item).getButton2Text())) {
            button.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void bindStatus() {
        super.bindStatus();
        DownloadStatus status = ((HuntingGroundItem) item).getDownloadStatus();
        // The status text is shown only for CANCELED, DOWNLOADED, LIMIT_EXCEEDED and ERROR; every
        // other status, such as DOWNLOADING, hides it.
        if (status != DownloadStatus.CANCELED && status != DownloadStatus.DOWNLOADED
                && status != DownloadStatus.LIMIT_EXCEEDED && status != DownloadStatus.ERROR) {
            statusText.setVisibility(View.GONE);
        } else {
            // CANCELED is shown orange, DOWNLOADED green, and LIMIT_EXCEEDED or ERROR dark red.
            int colorId = status == DownloadStatus.CANCELED
                    ? R.color.eh_map_orange
                    : status == DownloadStatus.DOWNLOADED
                    ? R.color.green
                    : R.color.dark_red;
            statusText.setTextColor(EasyhuntApp.appContext.getColor(colorId));
            statusText.setVisibility(View.VISIBLE);
        }
    }

}
