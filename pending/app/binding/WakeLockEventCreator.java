/*
 * Rebuilds a WakeLockEvent from a safe-parcel stream. createFromParcel reads the object header to
 * learn where the object ends, then reads one field header at a time and sends each field id to
 * the matching typed reader. Ids it does not know are skipped, and any field missing from the
 * parcel keeps its zero, false or null default. Once the loop finishes, it checks that reading
 * stopped exactly at the end and only then calls the constructor. newArray supplies typed arrays
 * to the Parcelable machinery.
 */
package app.binding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Locals are named after the parcel field ids they are read from
        String stringField17 = null;
        long longField2 = 0;
        String stringField4 = null;
        String stringField10 = null;
        String stringField12 = null;
        int intField14 = 0;
        int intField5 = 0;
        int intField11 = 0;
        ArrayList list = null;
        long longField8 = 0;
        String stringField13 = null;
        float f = 0.0f;
        long longField16 = 0;
        boolean booleanField18 = false;
        // end is the absolute data position just past this object, so the loop reads only this
        // object's fields even when more data follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intField1 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id; the
            // full header still goes to each reader so it can consume the field's encoded length.
            switch ((char) header) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    longField2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    intField5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    list = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 8:
                    longField8 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    intField11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    stringField13 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    intField14 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    longField16 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    stringField17 = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    booleanField18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Any id without a case, such as 3, 7 or 9, is skipped by its encoded size, so
                    // a parcel carrying extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading stopped exactly at end, which catches a field whose length
        // disagrees with the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's parameter order, not field-id order: the third is
        // field 11 and the sixth is the list from field 6, so a new field must be placed by
        // parameter position.
        return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, list, stringField12, longField8, intField14, stringField10, stringField13, f, longField16, stringField17, booleanField18);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i empty slots, which the Parcelable machinery fills as it reads
        // elements.
        return new WakeLockEvent[i];
    }
}
