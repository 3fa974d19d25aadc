/*
 * Rebuilds a zzbd from a SafeParcel-encoded Parcel. It reads the object header to learn where the
 * object ends, then takes one field header at a time, reading two ints and two longs by id and
 * skipping unknown ids. Finally it checks that reading stopped exactly at that end.
 */
package location.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzbd;

public final class LocationRequestCreator implements Parcelable.Creator<zzbd> {

    @Override
    public final zzbd createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults when absent: 1 for fields 1 and 2, and -1 for fields 3 and 4.
        int i = 1;
        int i2 = 1;
        long j = -1L;
        long j2 = -1L;
        // Each reader call moves past its field, so if an id appears twice, the later value
        // overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits name the field. Ids other than 1 to 4 are skipped.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                i2 = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 3) {
                j = SafeParcelReader.readLong(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                j2 = SafeParcelReader.readLong(parcel, readInt);
            }
        }
        // Throws if reading stopped anywhere but end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field id order.
        return new zzbd(
                i,
                i2,
                j,
                j2);
    }

    @Override
    public final zzbd[] newArray(int i) {
        return new zzbd[i];
    }
}
