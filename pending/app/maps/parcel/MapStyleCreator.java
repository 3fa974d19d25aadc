package app.maps.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.measurement.internal.zzpa;

public final class MapStyleCreator implements Parcelable.Creator {
    public final int type;
    public MapStyleCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        return switch (type) {
            case 0 -> new MapStyleOptions[size];
            default -> new zzpa[size];
        };
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String style = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0002':
                            style = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                MapStyleOptions mapStyleOptions = new MapStyleOptions();
                mapStyleOptions.c = style;
                return mapStyleOptions;
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long creationTime = 0L;
                byte[] data = null;
                String name = null;
                Bundle bundle = null;
                String source = null;
                long updateTime = 0L;
                int status = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        case '\u0007':
                            source = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0006':
                            updateTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0005':
                            status = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0004':
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case '\u0003':
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            data = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case '\u0001':
                            creationTime = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzpa(creationTime, data, name, bundle, status, updateTime, source);
            }
        }
    }
}
