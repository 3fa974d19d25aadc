/*
 * Decodes safe-parcel records into PolylineOptions when kind is 0 and into zzs otherwise, and
 * newArray chooses the matching element type. Each branch of createFromParcel reads the object
 * header to get the record's end and walks the field headers. It stores each known field id into a
 * local and skips the rest, then checks the end was hit exactly before passing the locals to the
 * constructor. Fields missing from the parcel reach the constructor with the defaults declared at
 * the top of each branch.
 */
package app.maps.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzs;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public final class PolylineOptionsCreator implements Parcelable.Creator {
    // 0 builds PolylineOptions, any other value builds zzs
    public final int kind;

    public PolylineOptionsCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // end is the absolute parcel position just past this record.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // When its field is absent, points, the caps and pattern stay null and numbers
                // stay zero, e.g. a record with only ids 2 and 3 builds a polyline with those
                // points and width, color 0 and all flags false.
                ArrayList points = null;
                Cap startCap = null;
                Cap endCap = null;
                ArrayList pattern = null;
                float width = 0.0f;
                float zIndex = 0.0f;
                int color = 0;
                boolean visible = false;
                boolean geodesic = false;
                boolean clickable = false;
                int jointType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast isolates the low 16 bits, the field id. The full header goes
                    // to the reader, which takes the field size from it. If an id appears twice,
                    // the later value replaces the earlier one.
                    switch ((char) header) {
                        case 2:
                            points = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            width = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case 4:
                            color = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            zIndex = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case 6:
                            visible = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            geodesic = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            clickable = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            // Ids 9 and 10 both decode a Cap through Cap.CREATOR, so only the id
                            // tells start from end; swapping them would swap the caps.
                            startCap = (Cap) SafeParcelReader.createParcelable(parcel, header, Cap.CREATOR);
                            break;
                        case 10:
                            endCap = (Cap) SafeParcelReader.createParcelable(parcel, header, Cap.CREATOR);
                            break;
                        case 11:
                            jointType = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 12:
                            pattern = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                            break;
                        default:
                            // Skipping unknown ids by their declared size keeps the loop aligned
                            // with the next header.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Fails unless reading stopped exactly at end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field-id order, 2 through 12.
                return new PolylineOptions(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap, jointType, pattern);
            default:
                // Second record type: id 1 is a string, id 2 a binder, and ids 3 and 4 two
                // booleans; the constructor takes them in id order.
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                String text = null;
                IBinder binder = null;
                boolean secondFlag = false;
                while (parcel.dataPosition() < objectEnd) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            text = SafeParcelReader.createString(parcel, fieldHeader);
                            break;
                        case 2:
                            // The binder is kept raw, and no interface is resolved from it here.
                            binder = SafeParcelReader.readIBinder(parcel, fieldHeader);
                            break;
                        case 3:
                            firstFlag = SafeParcelReader.readBoolean(parcel, fieldHeader);
                            break;
                        case 4:
                            secondFlag = SafeParcelReader.readBoolean(parcel, fieldHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                return new zzs(text, binder, firstFlag, secondFlag);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new PolylineOptions[i];
            default:
                return new zzs[i];
        }
    }
}
