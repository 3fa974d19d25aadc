package app.maps.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.application.hunting.ParcelReader;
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
                int end = ParcelReader.validateObjectHeader(parcel);
                String style = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0002':
                            style = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                MapStyleOptions mapStyleOptions = new MapStyleOptions();
                mapStyleOptions.c = style;
                return mapStyleOptions;
            }
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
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
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        case '\u0007':
                            source = ParcelReader.createString(parcel, header);
                            break;
                        case '\u0006':
                            updateTime = ParcelReader.readLong(parcel, header);
                            break;
                        case '\u0005':
                            status = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0004':
                            bundle = ParcelReader.createBundle(parcel, header);
                            break;
                        case '\u0003':
                            name = ParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            data = ParcelReader.createByteArray(parcel, header);
                            break;
                        case '\u0001':
                            creationTime = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzpa(creationTime, data, name, bundle, status, updateTime, source);
            }
        }
    }
}
