/*
 * Converts between parcels and two record types. createFromParcel builds StreetViewPanoramaLink
 * when kind is 0 and zzbh otherwise, and the static writeToParcel writes a zzbh in the same field
 * layout the zzbh branch reads. The zzbh record nests a zzbf, which is decoded through
 * zzbf.CREATOR. Reading walks field headers until the end given by the object header, skipping
 * unknown ids, while writing opens a header, writes fields 2 to 5, then closes the header it
 * opened.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzbh;

import app.common.AppHelpers;

public final class StreetViewLinkCreator implements Parcelable.Creator {
    // 0 builds StreetViewPanoramaLink, any other value builds zzbh
    public final int kind;

    public StreetViewLinkCreator(int i) {
        this.kind = i;
    }


    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new StreetViewPanoramaLink[i];
            default:
                return new zzbh[i];
        }
    }


    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String panoId = null;
                float bearing = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    // A link record has only id 2, a string, and id 3, a float; any other id is
                    // skipped.
                    if (c == 2) {
                        panoId = SafeParcelReader.createString(parcel, header);
                    } else if (c != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bearing = SafeParcelReader.readFloat(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StreetViewPanoramaLink(panoId, bearing);
            default:
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                zzbf params = null;
                String origin = null;
                long time = 0;
                while (parcel.dataPosition() < objectEnd) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 2) {
                        name = SafeParcelReader.createString(parcel, fieldHeader);
                    } else if (fieldId == 3) {
                        // Field 3 is a nested record decoded by zzbf's own creator, and it stays
                        // null when the field is absent.
                        params = (zzbf) SafeParcelReader.createParcelable(parcel, fieldHeader, zzbf.CREATOR);
                    } else if (fieldId == 4) {
                        origin = SafeParcelReader.createString(parcel, fieldHeader);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    } else {
                        // Only id 5 reaches this branch, and it reads a long, which stays 0 when
                        // the field is missing.
                        time = SafeParcelReader.readLong(parcel, fieldHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                return new zzbh(name, params, origin, time);
        }
    }

    /**
     * Field ids and their order mirror the zzbh branch of createFromParcel, so a record written
     * here reads back with the same four values.
     */
    public static void writeToParcel(zzbh event, Parcel parcel, int i) {
        String name = event.c;
        // start is the handle returned by beginWriteHeader and must be passed back to
        // finishWriteHeader after the last field.
        int start = AppHelpers.beginWriteHeader(parcel, 20293);
        AppHelpers.writeString(parcel, 2, name);
        AppHelpers.writeParcelable(parcel, 3, event.e, i);
        AppHelpers.writeString(parcel, 4, event.r);
        // The long is written as a simple header declaring 8 bytes, the size of a Java long,
        // followed by the raw value, which matches readLong on the read side.
        AppHelpers.writeSimpleHeader(parcel, 5, 8);
        parcel.writeLong(event.s);
        AppHelpers.finishWriteHeader(parcel, start);
    }
}
