package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.application.hunting.ParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        LatLng southwest = null;
        LatLng northeast = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case '\u0003': {
                    northeast = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                }
                case '\u0002': {
                    southwest = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new LatLngBounds(southwest, northeast);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLngBounds[size];
    }
}
