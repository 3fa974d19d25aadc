/*
 * Fills the Garmin device form when the presenter's combined data arrives. It takes the available
 * types from GarminDeviceType and stores them in the fragment. For an existing device it writes
 * the number, name and connection flag, and posts the collar list to the fragment's handler.
 * Whether a device exists decides the layout: the number field is editable and the type spinner
 * can appear only when adding, while the button wired to the fragment's click handler appears only
 * for an existing device. It ends by marking the presenter's form as populated.
 */
package app.devices2;

import android.text.InputFilter;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.network.model.brilario.GarminDevice;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import spinner.SpinnerTextAdapter;
import io.reactivex.functions.Consumer;
import androidx.core.util.Pair;

public final class GarminDeviceFormUpdater implements Consumer {

    public final DevicePresenter presenter;

    public GarminDeviceFormUpdater(DevicePresenter devicepresenter)
    {
        presenter = devicepresenter;
    }

    @Override
    public final void accept(Object obj)
    {
        DevicePresenter devicePresenter = presenter;
        Pair result = (Pair) obj;
        // Loading is hidden even when no view is attached; everything after this needs the
        // fragment, so a detached presenter stops here.
        devicePresenter.hideLoading();
        if (!devicePresenter.isAttached())
            return;
        GarminDeviceDetailsFragment garmindevicedetailsfragment = (GarminDeviceDetailsFragment) devicePresenter.view;
        List<GarminDeviceType> list = GarminDeviceType.getAvailableTypes();
        GarminDevice device = devicePresenter.device;
        garmindevicedetailsfragment.deviceTypes = list;
        // Default type for a new device; it is replaced by the device's own type when a device
        // exists.
        GarminDeviceType type = GarminDevice.getDefaultGarminDeviceType();
        MenuFormHeaderFragment menuformheaderfragment = (MenuFormHeaderFragment) garmindevicedetailsfragment.getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        if (menuformheaderfragment != null)
            menuformheaderfragment.setActionEnabled(garmindevicedetailsfragment.isFormValid());
        if (device != null)
        {
            type = device.getGarminDeviceType();
            garmindevicedetailsfragment.binding.nameEditText.setText(Long.toString(device.getDeviceNumber()));
            garmindevicedetailsfragment.binding.infoView.setText(R.string.text_garmin);
            garmindevicedetailsfragment.binding.noteEditText.setText(device.getName());
            garmindevicedetailsfragment.binding.enabledCheckBox.setChecked(device.isKeepConnectionOpen());
            List<ZalvoTor> list1 = device.getTrackers();
            // Collars are applied on a later handler turn by GarminDeviceListUpdater, not in this
            // call.
            garmindevicedetailsfragment.handler.post(new GarminDeviceListUpdater(garmindevicedetailsfragment, list1));
        }
        TextInputLayout nameInputLayout = garmindevicedetailsfragment.binding.nameInputLayout;
        // Both follow device == null: the number can be typed and show errors only when adding,
        // while an existing device's number is fixed.
        nameInputLayout.setErrorEnabled(device == null);
        garmindevicedetailsfragment.binding.nameEditText.setEnabled(device == null);
        TextView textview = garmindevicedetailsfragment.binding.nameEditText;
        // Adds a 10-character limit after whatever filters the field already has, by copying them
        // into an array one longer; with one existing filter the new array holds two, with the
        // limit last.
        InputFilter.LengthFilter lengthfilter = new InputFilter.LengthFilter(10);
        InputFilter[] filters = textview.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = lengthfilter;
        textview.setFilters(newFilters);
        // In these calls, 8 is View.GONE and 0 is View.VISIBLE.
        garmindevicedetailsfragment.binding.markView.setVisibility(8);
        garmindevicedetailsfragment.binding.infoView.setVisibility(8);
        // Position of the device's type in the list, or -1 when it is absent; -1 is clamped to 0
        // below, so the first type gets selected.
        int i = garmindevicedetailsfragment.deviceTypes.indexOf(type);
        ArrayList arraylist = new ArrayList();
        for (GarminDeviceType garmindevicetype : (List<GarminDeviceType>) garmindevicedetailsfragment.deviceTypes)
        {
            arraylist.add(garmindevicetype.getTranslation());
        }

        int j;
        // j is 1 when there is at least one type to show; with none, the type group is hidden and
        // the spinner is not set up.
        if (arraylist.size() > 0)
            j = 1;
        else
            j = 0;
        garmindevicedetailsfragment.binding.filterGroup.setVisibility(j != 0 ? 0 : 8);
        if (j != 0)
        {
            Spinner spinner = garmindevicedetailsfragment.binding.categorySpinner;
            ArrayAdapter spinnertextadapter = new SpinnerTextAdapter(spinner, arraylist);
            spinnertextadapter.setDropDownViewResource(R.layout.spinner_custom_dropdown_item);
            if (i < 0)
                i = 0;
            spinner.setAdapter(spinnertextadapter);
            spinner.setSelection(i);
            // The selection can be changed only with two or more types; with exactly one it is
            // shown but fixed.
            spinner.setEnabled(arraylist.size() > 1);
        }

        // An existing device never shows the type group, even when types were found.
        if (device != null)
        {
            garmindevicedetailsfragment.binding.filterGroup.setVisibility(8);
        }
        // The check box set from isKeepConnectionOpen above is hidden in every case.
        garmindevicedetailsfragment.binding.enabledCheckBox.setVisibility(8);
        garmindevicedetailsfragment.binding.addButton.setVisibility(device == null ? 8 : 0);
        garmindevicedetailsfragment.binding.addButton.setOnClickListener(garmindevicedetailsfragment);
        // Uses isFormValid at this moment; for an existing device the fields were just filled, so
        // it reflects those values.
        garmindevicedetailsfragment.binding.addButton.setEnabled(garmindevicedetailsfragment.isFormValid());
        // Set last, after every field has been filled.
        devicePresenter.formPopulated = true;
    }
}
