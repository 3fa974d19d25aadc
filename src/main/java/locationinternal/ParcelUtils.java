package locationinternal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads nullable parcelables the way AIDL does: an int flag, then the object.
 */
public final class ParcelUtils {
    /** Flag written before a present object; 0 marks a null one. */
    public static final int initMarker = 1;

    private ParcelUtils() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(initMarker);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
