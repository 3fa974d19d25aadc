/*
 * Decodes a Tile record: width from id 2, height from id 3 and raw bytes from id 4, skipping other
 * ids and checking that the read ended exactly at the record end.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.Tile;

public final class TileCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Tile[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int height = 0;
        int width = 0;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 2) {
                width = SafeParcelReader.readInt(parcel, header);
            } else if (c == 3) {
                height = SafeParcelReader.readInt(parcel, header);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                data = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes data first, then width and height, unlike the field-id order.
        // Absent fields give null data and zero sizes.
        return new Tile(data, width, height);
    }
}
