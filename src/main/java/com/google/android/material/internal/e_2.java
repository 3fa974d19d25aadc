package com.google.android.material.internal;

import app.map.layer.CameraLayerProvider;
import app.map.markers.GameCameraMapItem;
import app.map.markers.MapItem;
import app.map.markers.MapItemSelectionListener;
import app.presenter.BasePresenter;
import app.velvodex.ui.ReportInfoPresenter2;
import network.ResponseCallback;

import com.application.hunting.network.error.EHAPIError;

/**
 * Serves two callers, and owner's type must match the role used:
 * <ul>
 * <li>with a CameraLayerProvider, a selected game camera marker opens its info window;</li>
 * <li>with a BasePresenter, it is the callback of a report comment deletion: the loading
 * indicator goes away, and a report screen reloads its comments after a success.</li>
 * </ul>
 */
public final class e_2 implements MapItemSelectionListener, ResponseCallback {

    public final Object owner;

    public e_2(CameraLayerProvider layer) {
        this.owner = layer;
    }

    public e_2(BasePresenter presenter) {
        this.owner = presenter;
    }

    /** Only game camera markers open an info window; other item types are ignored. */
    @Override
    public void onItemSelected(MapItem mapItem) {
        if (mapItem instanceof GameCameraMapItem) {
            ((CameraLayerProvider) owner).showInfoWindow(mapItem, 40.0F);
        }
    }

    @Override
    public void onSuccess(Object result) {
        BasePresenter presenter = (BasePresenter) owner;
        presenter.hideLoading();
        if (presenter instanceof ReportInfoPresenter2) {
            ((ReportInfoPresenter2) presenter).reloadComments();
        }
    }

    /** The error itself is reported by the request's error consumer. */
    @Override
    public void onError(EHAPIError error) {
        ((BasePresenter) owner).hideLoading();
    }
}
