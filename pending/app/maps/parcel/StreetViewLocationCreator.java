package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.application.hunting.ParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

/**
 * Reads a StreetViewPanoramaLocation. Ids 2, 3 and 4 hold links, position and panoId, and other
 * ids are skipped.
 */
public final class StreetViewLocationCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaLocation[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        StreetViewPanoramaLink[] links = null;
        LatLng position = null;
        String panoId = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 2) {
                // Field 2 is a typed array of links. If absent, links stays null.
                links = (StreetViewPanoramaLink[]) ParcelReader.readTypedArray(parcel, header, StreetViewPanoramaLink.CREATOR);
            } else if (c == 3) {
                position = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
            } else if (c != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                panoId = ParcelReader.readString(parcel, header);
            }
        }
        // Checked after the loop, once the position has reached end.
        ParcelReader.validateEnd(parcel, end);
        return new StreetViewPanoramaLocation(links, position, panoId);
    }
}
