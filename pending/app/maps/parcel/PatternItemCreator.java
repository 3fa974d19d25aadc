package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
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
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Float length = null;
                int patternType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            length = SafeParcelReader.readFloatObject(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            patternType = SafeParcelReader.readInt(parcel, header);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PatternItem(patternType, length);
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<zzpa> arrayList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            arrayList = SafeParcelReader.createTypedList(parcel, header, zzpa.CREATOR);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzpe(arrayList);
            }
        }
    }
}
