/*
 * Rebuilds a zzbe from a safe-parcel. The object header gives the end position, and the loop reads
 * each field by its id until that point. Fields 1 to 3 are kept and any other id is skipped. The
 * read is then checked to stop at the end before the object is built. newArray meets the
 * Parcelable array contract.
 */
package location.service;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzbe;

import java.util.List;

public final class ActivityRecognitionRequestCreator implements Parcelable.Creator<zzbe> {

    @Override
    public final zzbe createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Field 3 defaults to an empty string when it is absent, while the list and the intent
        // stay null.
        String str = "";
        List<String> stringList = null;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps only the low 16 bits of the header int, which are compared with the
            // field ids; the full header still goes to each reader call.
            char c = (char) readInt;
            if (c == 1) {
                stringList = SafeParcelReader.createStringList(parcel, readInt);
            } else if (c == 2) {
                pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Fails if the last field read ran past the end taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzbe(
                stringList,
                pendingIntent,
                str);
    }

    @Override
    public final zzbe[] newArray(int i) {
        return new zzbe[i];
    }
}
