/*
 * Rebuilds PlaceReport objects from a Parcel in safe-parcel format. It reads tagged fields until
 * it reaches the end position recorded in the object's header, then builds the report from
 * whatever fields were found.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.PlaceReport;

public final class PlaceReportCreator implements Parcelable.Creator {

    public PlaceReportCreator() {}

    public Object[] newArray(int size) {
        return new PlaceReport[size];
    }

    public Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends, and the loop
        // below keeps reading field headers until dataPosition reaches that point.
        int position = SafeParcelReader.validateObjectHeader(parcel);
        int placeId = 0;
        String placeName = null;
        String source = null;
        String placeTag = null;

        while (parcel.dataPosition() < position) {
            int param = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, and those bits select the
            // field; for example, a header whose low bits are 3 fills source.
            switch ((char) param) {
                case 1:
                    placeId = SafeParcelReader.readInt(parcel, param);
                    break;

                case 2:
                    placeName = SafeParcelReader.createString(parcel, param);
                    break;

                case 3:
                    source = SafeParcelReader.createString(parcel, param);
                    break;

                case 4:
                    placeTag = SafeParcelReader.createString(parcel, param);
                    break;

                // Fields with any other id are skipped instead of failing. A field that never
                // appears keeps its default of 0 or null.
                default:
                    SafeParcelReader.skipUnknownField(parcel, param);
                    break;
            }
        }

        // Checks that reading stopped exactly at the end position, not inside or past this object.
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new PlaceReport(placeId, placeName, source, placeTag);
    }
}
