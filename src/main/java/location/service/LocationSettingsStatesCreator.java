/*
 * Rebuilds LocationSettingsStates from a safe-parcel holding six boolean fields with ids 1 to 6.
 * Each id maps to its own local, and any other id is skipped by its size. Once the read is checked
 * to have ended at the header's end position, the six values are passed to the constructor in id
 * order.
 */
package location.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsStatesCreator implements Parcelable.Creator<LocationSettingsStates> {

    @Override
    public final LocationSettingsStates createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every flag defaults to false, so a field the writer left out reads as false.
        boolean l = false;
        boolean l2 = false;
        boolean l3 = false;
        boolean l4 = false;
        boolean l5 = false;
        boolean l6 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; the
            // whole header still goes to readBoolean.
            switch ((char) readInt) {
                case 1:
                    l = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 2:
                    l2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    l3 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    l4 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    l5 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    l6 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows field ids 1 to 6; swapping two would silently mix up the flags.
        return new LocationSettingsStates(l, l2, l3, l4, l5, l6);
    }

    @Override
    public final LocationSettingsStates[] newArray(int i) {
        return new LocationSettingsStates[i];
    }
}
