package app.maps.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.application.hunting.ParcelReader;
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
                int end = ParcelReader.validateObjectHeader(parcel);
                LatLng latLng = null;
                String placeId = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            name = ParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            placeId = ParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            latLng = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PointOfInterest(latLng, placeId, name);
            }
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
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
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            includeHashes = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            chimera = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            iBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            ignoreOverride = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            allowTestKeys = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            packageName = ParcelReader.createString(parcel, header);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzo(packageName, allowTestKeys, ignoreOverride, iBinder, chimera, includeHashes);
            }
        }
    }
}
