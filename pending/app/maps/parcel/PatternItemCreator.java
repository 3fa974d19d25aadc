package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.application.hunting.ParcelReader;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.measurement.internal.zzpa;
import com.google.android.gms.measurement.internal.zzpe;

import java.util.ArrayList;

public final class PatternItemCreator implements Parcelable.Creator {
    public final int type;
    public PatternItemCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        return switch (type) {
            case 0 -> new PatternItem[size];
            default -> new zzpe[size];
        };
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Float length = null;
                int patternType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            length = ParcelReader.readFloatObject(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            patternType = ParcelReader.readInt(parcel, header);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PatternItem(patternType, length);
            }
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList<zzpa> arrayList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            arrayList = ParcelReader.createTypedList(parcel, header, zzpa.CREATOR);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzpe(arrayList);
            }
        }
    }
}
