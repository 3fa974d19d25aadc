/*
 * Connects EditZalvoTorFragment to its inflated layout. The constructor looks up each required
 * view by id under source, casts it and stores it in the fragment's fields. It also adds text
 * watchers to the name and device id fields, and click listeners to the delete button and the root
 * layout. The views that got listeners are kept here, so unbind can remove those listeners after
 * it has cleared the fragment's fields.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ViewClickDispatcherC;
import app.quaterel.DeviceIdWatcher;
import app.quaterel.ZalvoTorNameWatcher;

import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.activities.MapReportZalvoTorClickRouter;
import com.application.hunting.ui.TextWithMarkView;

import binding.ButterKnifeUtils;

/**
 * Binds the fragment's views and listeners. unbind() undoes every binding and can run only once.
 */
public class EditZalvoTorFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks that the bindings are gone.
   */
  public EditZalvoTorFragment target;

  /**
   * The views are kept apart from the fragment's fields because unbind nulls those fields before
   * it removes the listeners.
   */
  public View zalvoTorNameView;
  public ZalvoTorNameWatcher nameWatcher;
  public View deviceIdView;
  public DeviceIdWatcher deviceIdWatcher;
  public View deleteButtonView;
  public View rootLayoutView;

  public EditZalvoTorFragment_ViewBinding(final EditZalvoTorFragment target, View source) {
    this.target = target;

    target.scrollView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    View view;
    // The lookup description pairs this field with onZalvoTorNameChanged, which the watcher
    // serves.
    view = ButterKnifeUtils.findRequiredView(source, R.id.zalvotor_name_edit_text, "field 'zalvoTorNameEditText' and method 'onZalvoTorNameChanged'");
    target.zalvoTorNameEditText = ButterKnifeUtils.castView(view, R.id.zalvotor_name_edit_text, "field 'zalvoTorNameEditText'", EditText.class);
    zalvoTorNameView = view;
    nameWatcher = new ZalvoTorNameWatcher(target);
    ((TextView) view).addTextChangedListener(nameWatcher);
    target.zalvoTorNameErrorTextView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.zalvotor_name_error_text_view, "field 'zalvoTorNameErrorTextView'"), R.id.zalvotor_name_error_text_view, "field 'zalvoTorNameErrorTextView'", TextView.class);
    // The description pairs this field with onDeviceIdChanged, the method that starts device
    // number lookups.
    view = ButterKnifeUtils.findRequiredView(source, R.id.device_id_edit_text, "field 'deviceIdEditText' and method 'onDeviceIdChanged'");
    target.deviceIdEditText = ButterKnifeUtils.castView(view, R.id.device_id_edit_text, "field 'deviceIdEditText'", EditText.class);
    deviceIdView = view;
    deviceIdWatcher = new DeviceIdWatcher(target);
    ((TextView) view).addTextChangedListener(deviceIdWatcher);
    target.deviceIdErrorTextView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.device_id_error_text_view, "field 'deviceIdErrorTextView'"), R.id.device_id_error_text_view, "field 'deviceIdErrorTextView'", TextView.class);
    target.deviceNumberEditText = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.device_number_edit_text, "field 'deviceNumberEditText'"), R.id.device_number_edit_text, "field 'deviceNumberEditText'", EditText.class);
    target.zalvoTorTeamsRecyclerView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.zalvotor_teams_recycler_view, "field 'zalvoTorTeamsRecyclerView'"), R.id.zalvotor_teams_recycler_view, "field 'zalvoTorTeamsRecyclerView'", RecyclerView.class);
    target.trackColorLabel = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.track_color_label, "field 'trackColorLabel'"), R.id.track_color_label, "field 'trackColorLabel'", TextWithMarkView.class);
    target.trackColorSpinner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.track_color_spinner, "field 'trackColorSpinner'"), R.id.track_color_spinner, "field 'trackColorSpinner'", Spinner.class);
    target.trackColorSpinnerClickArea = ButterKnifeUtils.findRequiredView(source, R.id.track_color_spinner_click_area, "field 'trackColorSpinnerClickArea'");
    target.inactiveTextView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.inactive_text_view, "field 'inactiveTextView'"), R.id.inactive_text_view, "field 'inactiveTextView'", TextView.class);
    // The description pairs this button with onDeleteButtonClick.
    view = ButterKnifeUtils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'onDeleteButtonClick'");
    target.deleteButton = ButterKnifeUtils.castView(view, R.id.delete_button, "field 'deleteButton'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new MapReportZalvoTorClickRouter(target, 2));
    // The root layout is not stored in the fragment; only its listener is set here, and its
    // description names onButtonClick.
    view = ButterKnifeUtils.findRequiredView(source, R.id.fragment_edit_zalvotor_root_layout, "method 'onButtonClick'");
    rootLayoutView = view;
    view.setOnClickListener(new ViewClickDispatcherC(target, 3));
  }

  /**
   * Clearing target first makes a second call throw. The fragment's view fields are then nulled,
   * and the watchers and click listeners are removed from the views kept here.
   */
  @Override
  public void unbind() {
    EditZalvoTorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.zalvoTorNameEditText = null;
    target.zalvoTorNameErrorTextView = null;
    target.deviceIdEditText = null;
    target.deviceIdErrorTextView = null;
    target.deviceNumberEditText = null;
    target.zalvoTorTeamsRecyclerView = null;
    target.trackColorLabel = null;
    target.trackColorSpinner = null;
    target.trackColorSpinnerClickArea = null;
    target.inactiveTextView = null;
    target.deleteButton = null;

    ((TextView) zalvoTorNameView).removeTextChangedListener(nameWatcher);
    nameWatcher = null;
    zalvoTorNameView = null;
    ((TextView) deviceIdView).removeTextChangedListener(deviceIdWatcher);
    deviceIdWatcher = null;
    deviceIdView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
