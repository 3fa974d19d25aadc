/*
 * Inflates R.layout.item_garmin_device rows as GarminDeviceHolder instances and gives each holder
 * the presenter as its listener.
 */
package zalvotor;

import android.view.View;

import com.application.hunting.R;

import java.util.List;

import recycler.BaseItemAdapter;
import recycler.RecyclerHolder;

import app.devices2.DevicesPresenter;
import app.devices2.MapEventListener;

public final class GarminDeviceAdapter extends BaseItemAdapter {
    public final MapEventListener mapListener;

    public GarminDeviceAdapter(List list, DevicesPresenter devicesPresenter) {
        super(list, R.layout.item_garmin_device, null);
        // The presenter is stored as a MapEventListener; GarminDeviceHolder later casts it back to
        // DevicesPresenter.
        this.mapListener = devicesPresenter;
    }

    @Override
    public final RecyclerHolder createHolder(View view) {
        BaseGarminDeviceHolder baseGarminDeviceHolder = new GarminDeviceHolder(view);
        baseGarminDeviceHolder.listener = this.mapListener;
        return baseGarminDeviceHolder;
    }
}
