package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.application.hunting.ParcelReader;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class OptionsCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		ArrayList scopes = null;
		// Same layout as the account parcel: a header giving the end position, then id-tagged
		// fields until that end.
		int end = ParcelReader.readHeader(parcel);
		boolean idTokenRequested = false;
		boolean serverAuthCodeRequested = false;
		boolean forceCodeForRefreshToken = false;
		int versionCode = 0;
		Account account = null;
		String serverClientId = null;
		String hostedDomain = null;
		List extensions = null;
		String logSessionId = null;
		
		while(parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The id comes from the header's low 16 bits; ids 1–10 must match the writer.
			switch((char)header) {
				case 1:
					versionCode = ParcelReader.readIntField(parcel, header);
					break;
				case 2:
					scopes = ParcelReader.readTypedListField(parcel, header, Scope.CREATOR);
					break;
				case 3:
					account = (Account)ParcelReader.readParcelableField(parcel, header, Account.CREATOR);
					break;
				case 4:
					idTokenRequested = ParcelReader.readBooleanField(parcel, header);
					break;
				case 5:
					serverAuthCodeRequested = ParcelReader.readBooleanField(parcel, header);
					break;
				case 6:
					forceCodeForRefreshToken = ParcelReader.readBooleanField(parcel, header);
					break;
				case 7:
					serverClientId = ParcelReader.readStringField(parcel, header);
					break;
				case 8:
					hostedDomain = ParcelReader.readStringField(parcel, header);
					break;
				case 9:
					extensions = ParcelReader.readTypedListField(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
					break;
				case 10:
					logSessionId = ParcelReader.readStringField(parcel, header);
					break;
				default:
					// Unknown ids are skipped rather than failing the whole read.
					ParcelReader.skipUnknownField(parcel, header);
			}
		}
		
		ParcelReader.finishObject(parcel, end);
		// The map is passed even when it is empty, so the options never receive null for it. When
		// two extensions share a key, the later one wins.
		HashMap extensionMap = new HashMap();
		if (extensions != null) {
			Iterator iterator = extensions.iterator();
			
			while(iterator.hasNext()) {
				GoogleSignInOptionsExtensionParcelable extension = (GoogleSignInOptionsExtensionParcelable)iterator.next();
				extensionMap.put(extension.e, extension);
			}
		}
		// Missing booleans default to false and missing objects to null.
		GoogleSignInOptions result = new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensionMap, logSessionId);
		return result;
	}
	
	@Override
	public final Object[] newArray(int n) {
		return new GoogleSignInOptions[n];
	}
}
