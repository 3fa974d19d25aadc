package app.maps.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class GroundOverlayOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        LatLng latLng = null;
        LatLngBounds latLngBounds = null;
        float width = 0.0f;
        float height = 0.0f;
        float bearing = 0.0f;
        float zIndex = 0.0f;
        float transparency = 0.0f;
        float anchorU = 0.0f;
        float anchorV = 0.0f;
        boolean clickable = false;
        boolean visible = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case '\r': {
                    clickable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case '\f': {
                    anchorV = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case '\u000b': {
                    anchorU = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case '\n': {
                    transparency = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case '\t': {
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case '\b': {
                    zIndex = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case '\u0007': {
                    bearing = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case '\u0006': {
                    latLngBounds = (LatLngBounds)SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                }
                case '\u0005': {
                    height = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case '\u0004': {
                    width = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case '\u0003': {
                    latLng = (LatLng)SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                }
                case '\u0002': {
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions();
        groundOverlayOptions.w = true;
        groundOverlayOptions.x = 0.0f;
        groundOverlayOptions.y = 0.5f;
        groundOverlayOptions.z = 0.5f;
        groundOverlayOptions.A = false;
        groundOverlayOptions.c = new DropTableExecutor(IObjectWrapper.Stub.asInterface(iBinder));
        groundOverlayOptions.e = latLng;
        groundOverlayOptions.r = width;
        groundOverlayOptions.s = height;
        groundOverlayOptions.t = latLngBounds;
        groundOverlayOptions.u = bearing;
        groundOverlayOptions.v = zIndex;
        groundOverlayOptions.w = visible;
        groundOverlayOptions.x = transparency;
        groundOverlayOptions.y = anchorU;
        groundOverlayOptions.z = anchorV;
        groundOverlayOptions.A = clickable;
        return groundOverlayOptions;
    }

    @Override
    public final Object[] newArray(int size) {
        return new GroundOverlayOptions[size];
    }
}
