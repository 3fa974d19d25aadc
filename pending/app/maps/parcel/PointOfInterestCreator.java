package app.maps.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzo;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;

public final class PointOfInterestCreator implements Parcelable.Creator {
    public final int type;
    public PointOfInterestCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        return switch (type) {
            case 0 -> new PointOfInterest[size];
            default -> new zzo[size];
        };
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                LatLng latLng = null;
                String placeId = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            placeId = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            latLng = (LatLng)SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PointOfInterest(latLng, placeId, name);
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String packageName = null;
                boolean allowTestKeys = false;
                boolean ignoreOverride = false;
                boolean chimera = false;
                boolean includeHashes = false;
                IBinder iBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            includeHashes = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            chimera = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            iBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            ignoreOverride = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            allowTestKeys = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            packageName = SafeParcelReader.createString(parcel, header);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzo(packageName, allowTestKeys, ignoreOverride, iBinder, chimera, includeHashes);
            }
        }
    }
}
