package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.application.hunting.ParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * Reads a StreetViewPanoramaOrientation. Id 2 is tilt and id 3 is bearing. Any other id is
 * skipped, and missing values stay 0.
 */
public final class StreetViewOrientationCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaOrientation[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        float tilt = 0.0f;
        float bearing = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 2) {
                tilt = ParcelReader.readFloat(parcel, header);
            } else if (c != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                bearing = ParcelReader.readFloat(parcel, header);
            }
        }
        // Checked only after every field up to end has been consumed.
        ParcelReader.validateEnd(parcel, end);
        return new StreetViewPanoramaOrientation(tilt, bearing);
    }
}
