package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.application.hunting.ParcelReader;
import com.google.android.gms.maps.model.StreetViewSource;

/**
 * Reads a StreetViewSource. Only id 2 (type) is kept, and all other ids are skipped.
 */
public final class StreetViewSourceCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StreetViewSource[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                type = ParcelReader.readIntField(parcel, header);
            }
        }
        ParcelReader.validateEnd(parcel, end);
        // With no field 2, type stays 0.
        return new StreetViewSource(type);
    }
}
