/*
 * Decodes safe-parcel records into one of two types chosen by kind: PolygonOptions when kind is 0,
 * otherwise zzq. createFromParcel reads the object header to learn where the record ends, then
 * loops over field headers, dispatches on the field id and skips ids it does not know. After the
 * loop it checks that reading stopped exactly at that end, then calls the constructor. newArray
 * uses the same kind switch, so arrays match the objects produced, and because kind is final one
 * instance keeps producing a single type.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzq;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;

public final class PolygonOptionsCreator implements Parcelable.Creator {
    // 0 builds PolygonOptions, any other value builds zzq
    public final int kind;

    public PolygonOptionsCreator(int i) {
        this.kind = i;
    }


    /**
     * This switch must stay in step with createFromParcel, since storing a PolygonOptions into a
     * zzq array would throw ArrayStoreException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new PolygonOptions[i];
            default:
                return new zzq[i];
        }
    }


    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // validateObjectHeader returns the absolute parcel position where this record
                // ends, and the loop below reads fields until the data position reaches it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // holes starts as an empty list, not null, because field 3 fills it in place. A
                // record without field 3, or with a zero-size field 3, yields a polygon with no
                // holes, and a repeated field 3 appends to the same list.
                ArrayList holes = new ArrayList();
                // Any field absent from the parcel keeps the value set here, e.g. a record with
                // only field 2 builds a polygon with a null pattern, width 0, colors 0 and all
                // three flags false.
                ArrayList strokePattern = null;
                float zIndex = 0.0f;
                int strokeColor = 0;
                int fillColor = 0;
                boolean visible = false;
                boolean geodesic = false;
                boolean clickable = false;
                int strokeJointType = 0;
                float strokeWidth = 0.0f;
                ArrayList points = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header, which hold the field
                    // id. The full header still goes to the reader, which takes the field size
                    // from it. A repeated id overwrites the earlier value, except field 3.
                    switch ((char) header) {
                        case 2:
                            points = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            // The class's own loader resolves the element types that readList
                            // meets inside the list.
                            ClassLoader classLoader = PolygonOptionsCreator.class.getClassLoader();
                            int size = SafeParcelReader.readSize(parcel, header);
                            // Remember where the payload starts so the position can be set to the
                            // field end afterwards, whatever readList consumed.
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                parcel.readList(holes, classLoader);
                                // Jumping to start plus declared size keeps the loop aligned with
                                // the next header even if readList read fewer bytes than the field
                                // holds.
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            } else {
                                break;
                            }
                        case 4:
                            strokeWidth = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case 5:
                            strokeColor = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            fillColor = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            zIndex = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            visible = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            geodesic = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            clickable = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            strokeJointType = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 12:
                            strokePattern = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                            break;
                        default:
                            // Unknown ids are skipped by their encoded size, so records that carry
                            // extra fields still decode.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Fails unless the position is exactly end, which catches a field that overran the
                // record.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PolygonOptions(points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic, clickable, strokeJointType, strokePattern);
            default:
                // Same header-loop scheme for the other type: ids 1 to 4 fill a boolean, a string
                // and two ints, and the constructor takes them in the order 3, 4, 2, 1.
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                int fieldFour = 0;
                String text = null;
                int fieldThree = 0;
                while (parcel.dataPosition() < objectEnd) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            flag = SafeParcelReader.readBoolean(parcel, fieldHeader);
                            break;
                        case 2:
                            text = SafeParcelReader.createString(parcel, fieldHeader);
                            break;
                        case 3:
                            fieldThree = SafeParcelReader.readInt(parcel, fieldHeader);
                            break;
                        case 4:
                            fieldFour = SafeParcelReader.readInt(parcel, fieldHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                return new zzq(fieldThree, fieldFour, text, flag);
        }
    }

}
