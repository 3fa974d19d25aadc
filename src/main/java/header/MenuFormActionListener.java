package header;

import android.view.View;

import app.devices2.GarminDeviceDetailsFragment;
import app.ui.handlers.ViewClickListener;

import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.model.brilario.GarminDevice;

import java.util.List;

/**
 * Header action of the Garmin handheld form: reads the form and has the presenter save it. A new
 * handheld is built from the device number, name and chosen type; a saved one takes the new name.
 */
public final class MenuFormActionListener implements ViewClickListener {
    public final GarminDeviceDetailsFragment fragment;

    public MenuFormActionListener(GarminDeviceDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The number is parsed below, so an invalid form sends nothing.
        if (fragment.binding == null || !fragment.isFormValid()) {
            return;
        }
        String name = fragment.binding.noteEditText.getText().toString().trim();
        GarminDevice device = fragment.presenter.device;
        if (device == null || !device.isSaved()) {
            device = new GarminDevice();
            device.setDeviceNumber(Long.parseLong(fragment.binding.nameEditText.getText().toString()));
            List<GarminDeviceType> types = (List<GarminDeviceType>) fragment.deviceTypes;
            int position = fragment.binding.categorySpinner.getSelectedItemPosition();
            GarminDeviceType type = position >= 0 && position < types.size()
                    ? types.get(position) : GarminDevice.getDefaultGarminDeviceType();
            device.setDeviceModel(type.name());
            device.setKeepConnectionOpen(fragment.binding.enabledCheckBox.isChecked());
        }
        device.setName(name);
        fragment.presenter.saveDevice(device);
    }
}
