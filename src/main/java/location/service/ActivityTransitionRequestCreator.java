/*
 * Rebuilds an ActivityTransitionRequest from a safe-parcel. It loops from the current position to
 * the end taken from the object header and dispatches on each field id. Field 1 is the transition
 * list, field 2 a string and field 3 a list of client identities. Any other id is skipped by its
 * declared size, so an unknown field does not stop parsing.
 */
package location.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;

import java.util.List;

public final class ActivityTransitionRequestCreator implements Parcelable.Creator<ActivityTransitionRequest> {

    @Override
    public final ActivityTransitionRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // All three fields stay null when they are missing from the parcel.
        String str = null;
        List<ActivityTransition> transitions = null;
        List<ClientIdentity> clientIdentities = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header pick the case; the full int goes to each reader,
            // which needs more than the id.
            switch ((char) readInt) {
                case 1:
                    transitions = SafeParcelReader.createTypedList(parcel, readInt, ActivityTransition.CREATOR);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    clientIdentities = SafeParcelReader.createTypedList(parcel, readInt, ClientIdentity.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the last field read overran the end taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The fourth constructor argument is always null; nothing read from the parcel fills it.
        return new ActivityTransitionRequest(transitions, str, clientIdentities, null);
    }

    @Override
    public final ActivityTransitionRequest[] newArray(int i) {
        return new ActivityTransitionRequest[i];
    }
}
