package app.maps.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.measurement.internal.zzpc;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;

public final class MarkerOptionsCreator implements Parcelable.Creator {
    public final int type;
    public MarkerOptionsCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        return switch (type) {
            case 0 -> new MarkerOptions[size];
            default -> new zzpc[size];
        };
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                float infoWindowAnchorU = 0.5f;
                float alpha = 1.0f;
                LatLng latLng = null;
                String title = null;
                String snippet = null;
                IBinder iBinder = null;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                float rotation = 0.0f;
                float infoWindowAnchorV = 0.0f;
                float zIndex = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u000f': {
                            zIndex = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u000e': {
                            alpha = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\r': {
                            infoWindowAnchorV = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\f': {
                            infoWindowAnchorU = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u000b': {
                            rotation = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\n': {
                            flat = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\t': {
                            visible = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\b': {
                            draggable = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            anchorV = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            anchorU = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            iBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            snippet = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            title = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            latLng = (LatLng)SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.t = 0.5f;
                markerOptions.u = 1.0f;
                markerOptions.w = true;
                markerOptions.x = false;
                markerOptions.y = 0.0f;
                markerOptions.z = 0.5f;
                markerOptions.A = 0.0f;
                markerOptions.B = 1.0f;
                markerOptions.c = latLng;
                markerOptions.e = title;
                markerOptions.r = snippet;
                DropTableExecutor icon = null;
                if (iBinder != null) {
                    icon = new DropTableExecutor(IObjectWrapper.Stub.asInterface(iBinder));
                }
                markerOptions.s = icon;
                markerOptions.t = anchorU;
                markerOptions.u = anchorV;
                markerOptions.v = draggable;
                markerOptions.w = visible;
                markerOptions.x = flat;
                markerOptions.y = rotation;
                markerOptions.z = infoWindowAnchorU;
                markerOptions.A = infoWindowAnchorV;
                markerOptions.B = alpha;
                markerOptions.C = zIndex;
                return markerOptions;
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<Integer> arrayList = null;
                readFields: while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue readFields;
                        }
                        case '\u0001': {
                            int size = SafeParcelReader.readSize(parcel, header);
                            int start = parcel.dataPosition();
                            if (size == 0) {
                                // an empty field clears any list read before
                                arrayList = null;
                                continue readFields;
                            }
                            arrayList = new ArrayList<Integer>();
                            int count = parcel.readInt();
                            for (int i = 0; i < count; ++i) {
                                arrayList.add(parcel.readInt());
                            }
                            parcel.setDataPosition(start + size);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzpc(arrayList);
            }
        }
    }
}
