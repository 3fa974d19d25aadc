package location.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.application.hunting.ParcelReader;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;

import java.util.List;

public final class ActivityTransitionRequestCreator implements Parcelable.Creator<ActivityTransitionRequest> {

    @Override
    public final ActivityTransitionRequest createFromParcel(Parcel parcel) {
        // readHeader returns the end position. Reading stops there, and ensureAtEnd checks that
        // nothing ran past it.
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        List<ActivityTransition> transitions = null;
        List<ClientIdentity> clientIdentities = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the int, so 0x00080001 is field 1.
            switch ((char) readInt) {
                case 1:
                    transitions = ParcelReader.readTypedList(parcel, readInt, ActivityTransition.CREATOR);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    clientIdentities = ParcelReader.readTypedList(parcel, readInt, ClientIdentity.CREATOR);
                    break;
                // Unknown ids are skipped, so senders with extra fields still parse.
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Any field that is absent stays null.
        return new ActivityTransitionRequest(transitions, str, clientIdentities);
    }

    @Override
    public final ActivityTransitionRequest[] newArray(int i) {
        return new ActivityTransitionRequest[i];
    }
}
