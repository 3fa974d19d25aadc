package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.application.hunting.ParcelReader;
import com.google.android.gms.maps.model.Tile;

/**
 * Reads a Tile. Id 2 is width, id 3 is height and id 4 is the byte data.
 */
public final class TileCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Tile[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int height = 0;
        int width = 0;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 2) {
                width = ParcelReader.readIntField(parcel, header);
            } else if (c == 3) {
                height = ParcelReader.readIntField(parcel, header);
            } else if (c != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                data = ParcelReader.readByteArray(parcel, header);
            }
        }
        ParcelReader.validateEnd(parcel, end);
        // The constructor order (data, width, height) differs from the field id order. Missing
        // data stays null.
        return new Tile(data, width, height);
    }
}
