/*
 * Rebuilds a LocationResult from a safe-parcel whose only known field, id 1, is a typed list of
 * Location objects. Any other field id is skipped. The read is then checked to end at the header's
 * end position, and the list goes to LocationResult.create.
 */
package location.service;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator<LocationResult> {

    @Override
    public final LocationResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // An empty list is kept when field 1 is absent.
        List<Location> locations = Collections.emptyList();
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Compares only the low 16 bits of the header, where the field id sits.
            if ((char) readInt != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                locations = SafeParcelReader.createTypedList(parcel, readInt, Location.CREATOR);
            }
        }
        // Fails when the last field read past the end taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return LocationResult.create(locations);
    }

    @Override
    public final LocationResult[] newArray(int i) {
        return new LocationResult[i];
    }
}
