/*
 * Binds GarminDeviceItem rows on top of BaseItemHolder's text-field binding. bindItem and
 * bindTextFieldsItem both route to bindDevice. bindDevice casts the item, binds it through the
 * superclass, and shows the label_3 view only for device types with multiple trackers. A click on
 * button_1 calls the onDetailsClicked hook, which does nothing here, and only when a listener is
 * set. updateBackground gives the inner layout a pressed colour slightly darker than the item's
 * colour.
 */
package zalvotor;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;
import com.application.hunting.map.etrackers.adapters.GarminDeviceItem;

import androidx.core.graphics.ColorUtils;

import recycler.BaseItemHolder;

import app.devices2.MapEventListener;

public class BaseGarminDeviceHolder extends BaseItemHolder {
    public MapEventListener listener;
    public final TextView multiTrackerLabel;

    public BaseGarminDeviceHolder(View view) {
        super(view);
        // Sets the superclass's itemHeight and numberFieldMinWidth from dimension resources.
        itemHeight = this.rootView.getResources().getDimensionPixelSize(R.dimen.garmin_handheld_list_item_height);
        numberFieldMinWidth = this.rootView.getResources().getDimensionPixelSize(R.dimen.garmin_handheld_device_number_field_min_width);
        this.multiTrackerLabel = (TextView) view.findViewById(R.id.label_3);
    }

    public final void bindDevice(GarminDeviceItem garminDeviceItem) {
        super.bindTextFieldsItem(garminDeviceItem);
        View view = this.multiTrackerLabel;
        if (view != null) {
            // Visibility 0 is VISIBLE and 8 is GONE, so the label takes no space for device types
            // with a single tracker.
            view.setVisibility(garminDeviceItem.getGarminDevice().getGarminDeviceType().hasMultipleTrackers() ? 0 : 8);
        }
    }

    public void onDetailsClicked() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.listener != null) {
            if (view.getId() == R.id.button_1) {
                onDetailsClicked();
            }
        }
    }

    @Override
    public final void bindItem(Item item) {
        // Items passed here must be GarminDeviceItem; any other type throws ClassCastException.
        bindDevice((GarminDeviceItem) item);
    }

    @Override
    public final void bindTextFieldsItem(TextFieldsButtonsItem item) {
        bindDevice((GarminDeviceItem) item);
    }

    @Override
    public final void updateBackground() {
        super.updateBackground();
        View view = this.innerLayout;
        if (view != null) {
            int backgroundColor = ((GarminDeviceItem) this.item).getBackgroundColor();
            // Blends 7% toward opaque black (-16777216 is 0xFF000000); for example, white
            // 0xFFFFFFFF becomes 0xFFEDEDED, since 255 × 0.93 = 237.15.
            int b = ColorUtils.blendARGB(backgroundColor, -16777216, 0.07f);
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(b));
            // The empty state set matches every state, so it has to come after the pressed entry,
            // or it would shadow that entry.
            stateListDrawable.addState(new int[0], new ColorDrawable(backgroundColor));
            view.setBackground(stateListDrawable);
        }
    }
}
