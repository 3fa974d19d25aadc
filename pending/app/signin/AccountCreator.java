/*
 * Rebuilds a GoogleSignInAccount from a SafeParcel-encoded Parcel. It reads the object header to
 * learn where the object ends, then reads one field header at a time and dispatches on the field
 * id to the matching typed reader. All collected values go to the account constructor at the end.
 * Fields may arrive in any order, and absent ones keep their null or zero defaults.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class AccountCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The returned value is the parcel position just past this object; the loop below must not
		// read beyond it.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String id = null;
		String idToken = null;
		String email = null;
		String displayName = null;
		Uri photoUrl = null;
		String serverAuthCode = null;
		String obfuscatedIdentifier = null;
		ArrayList grantedScopes = null;
		String givenName = null;
		String familyName = null;
		long expirationTime = 0L;
		int versionCode = 0;
		
		while(parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// Casting to char keeps only the low 16 bits of the header, which hold the field id;
			// the full header still goes to each reader so it can find the field's length.
			switch((char)header) {
				case 1:
					versionCode = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					id = SafeParcelReader.createString(parcel, header);
					break;
				case 3:
					idToken = SafeParcelReader.createString(parcel, header);
					break;
				case 4:
					email = SafeParcelReader.createString(parcel, header);
					break;
				case 5:
					displayName = SafeParcelReader.createString(parcel, header);
					break;
				case 6:
					photoUrl = (Uri)SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
					break;
				case 7:
					serverAuthCode = SafeParcelReader.createString(parcel, header);
					break;
				case 8:
					expirationTime = SafeParcelReader.readLong(parcel, header);
					break;
				case 9:
					obfuscatedIdentifier = SafeParcelReader.createString(parcel, header);
					break;
				case 10:
					grantedScopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
					break;
				case 11:
					givenName = SafeParcelReader.createString(parcel, header);
					break;
				case 12:
					familyName = SafeParcelReader.createString(parcel, header);
					break;
				default:
					// Unknown ids are skipped by their encoded length, so data carrying extra
					// fields still decodes.
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		
		// Confirms the reads stopped exactly at the end offset computed above.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
	}
	
	@Override
	public final Object[] newArray(int n) {
		return new GoogleSignInAccount[n];
	}
}
