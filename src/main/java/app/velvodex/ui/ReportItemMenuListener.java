/*
 * Handles the photo source popup on the report item form: camera capture through the fragment's
 * photo helper, picking from the gallery, or cancel, which only reports the click as handled. Any
 * other item id returns false.
 */
package app.velvodex.ui;

import androidx.appcompat.widget.PopupMenu;

import android.view.MenuItem;


import app.media.PhotoCaptureHelper;

import com.application.hunting.R;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

public final class ReportItemMenuListener implements PopupMenu.OnMenuItemClickListener {
	public final HuntingReportItemCreateFragment fragment;

	public ReportItemMenuListener(HuntingReportItemCreateFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final boolean onMenuItemClick(MenuItem item) {
		HuntingReportItemCreateFragment fragment = this.fragment;
		switch (item.getItemId()) {
			case R.id.action_take_photo: {
				fragment.photoHelper.startCapture(fragment);
				return true;
			}
			case R.id.action_choose_from_gallery: {
				PhotoCaptureHelper.startPickImage(fragment);
				return true;
			}
			case R.id.action_cancel: {
				return true;
			}
		}
		return false;
	}
}
