/*
 * Decodes safe-parcel records into StreetViewPanoramaCamera when kind is 0, otherwise into zzbf,
 * and makes arrays of the matching type. The camera branch reads three floats from ids 2, 3 and 4,
 * and the other branch reads a single Bundle from id 2. Both skip unknown ids and check they
 * stopped exactly at the record's end.
 */
package app.maps.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.measurement.internal.zzbf;

public final class StreetViewCameraCreator implements Parcelable.Creator {
    // 0 builds StreetViewPanoramaCamera, any other value builds zzbf
    public final int kind;

    public StreetViewCameraCreator(int i) {
        this.kind = i;
    }


    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new StreetViewPanoramaCamera[i];
            default:
                return new zzbf[i];
        }
    }


    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                int end = SafeParcelReader.validateObjectHeader(parcel);
                float zoom = 0.0f;
                float tilt = 0.0f;
                float bearing = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The low 16 bits of the header give the field id. The third test is inverted:
                    // ids other than 2, 3 and 4 are skipped, so the last branch runs only for id
                    // 4.
                    char c = (char) header;
                    if (c == 2) {
                        zoom = SafeParcelReader.readFloat(parcel, header);
                    } else if (c == 3) {
                        tilt = SafeParcelReader.readFloat(parcel, header);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bearing = SafeParcelReader.readFloat(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Absent fields stay 0.0f, e.g. a record with only id 2 gives a camera with that
                // zoom and zero tilt and bearing.
                return new StreetViewPanoramaCamera(zoom, tilt, bearing);
            default:
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < objectEnd) {
                    int fieldHeader = parcel.readInt();
                    if ((char) fieldHeader != 2) {
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    } else {
                        // bundle stays null when id 2 is missing, and a repeated id 2 replaces the
                        // earlier bundle.
                        bundle = SafeParcelReader.createBundle(parcel, fieldHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                return new zzbf(bundle);
        }
    }

}
