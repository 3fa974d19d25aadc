/*
 * Rebuilds GoogleSignInOptions from a SafeParcel-encoded Parcel. It reads the object header for
 * the end offset, then loops over field headers and switches on the field id to fill scopes,
 * account, the three request flags, client id, hosted domain, extensions and log session id. After
 * parsing, it turns the extension list into a map before calling the options constructor. Absent
 * fields stay null or false, and versionCode stays 0.
 */
package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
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
		int end = SafeParcelReader.validateObjectHeader(parcel);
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
			// The char cast isolates the low 16 bits of the header as the field id, while the
			// readers get the whole header to size the field.
			switch((char)header) {
				case 1:
					versionCode = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
					break;
				case 3:
					account = (Account)SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
					break;
				case 4:
					idTokenRequested = SafeParcelReader.readBoolean(parcel, header);
					break;
				case 5:
					serverAuthCodeRequested = SafeParcelReader.readBoolean(parcel, header);
					break;
				case 6:
					forceCodeForRefreshToken = SafeParcelReader.readBoolean(parcel, header);
					break;
				case 7:
					serverClientId = SafeParcelReader.createString(parcel, header);
					break;
				case 8:
					hostedDomain = SafeParcelReader.createString(parcel, header);
					break;
				case 9:
					extensions = SafeParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
					break;
				case 10:
					logSessionId = SafeParcelReader.createString(parcel, header);
					break;
				default:
					// Unrecognised field ids are skipped by their encoded size, so unknown fields
					// do not break decoding.
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		
		SafeParcelReader.ensureAtEnd(parcel, end);
		// The map is always created, so the constructor receives an empty map rather than null
		// when field 9 is absent.
		HashMap extensionMap = new HashMap();
		if (extensions != null) {
			Iterator iterator = extensions.iterator();
			
			while(iterator.hasNext()) {
				GoogleSignInOptionsExtensionParcelable extension = (GoogleSignInOptionsExtensionParcelable)iterator.next();
				// Each extension is keyed by its e field; if two share a key, the later one in the
				// list replaces the earlier.
				extensionMap.put(extension.e, extension);
			}
		}
		GoogleSignInOptions result = new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensionMap, logSessionId);
		return result;
	}
	
	@Override
	public final Object[] newArray(int n) {
		return new GoogleSignInOptions[n];
	}
}
