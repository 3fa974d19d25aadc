/*
 * Decodes a TileOverlayOptions record and turns its binder field into a tile provider. The loop
 * collects a binder, visibility, z-index, fade-in and transparency from ids 2 to 6. A
 * default-constructed options object is then filled by direct field assignment. The binder becomes
 * an in-process TileProviderDelegate when queryLocalInterface returns one, or else is wrapped in
 * TileProviderDelegateProxy.
 */
package app.maps.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.TileOverlayOptions;

import tileprovider.TileProviderDelegate;
import tileprovider.TileProviderDelegateProxy;
import tileprovider.TileProviderStub;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new TileOverlayOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // fadeIn starts true while visible starts false, so a record missing id 5 yields fade-in
        // on, and one missing id 3 yields not visible.
        boolean fadeIn = true;
        float zIndex = 0.0f;
        float transparency = 0.0f;
        IBinder binder = null;
        TileProviderDelegate provider = null;
        boolean visible = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 2) {
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else if (c == 3) {
                visible = SafeParcelReader.readBoolean(parcel, header);
            } else if (c == 4) {
                zIndex = SafeParcelReader.readFloat(parcel, header);
            } else if (c == 5) {
                fadeIn = SafeParcelReader.readBoolean(parcel, header);
            } else if (c != 6) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                transparency = SafeParcelReader.readFloat(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        tileOverlayOptions.e = true;
        tileOverlayOptions.s = true;
        tileOverlayOptions.t = 0.0f;
        int loaded = TileProviderStub.classToken;
        // With no binder field, provider stays null and c is assigned null.
        if (binder != null) {
            // use the local delegate when the binder lives in this process, otherwise wrap it
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
            TileProviderDelegate resolved = queryLocalInterface instanceof TileProviderDelegate ? (TileProviderDelegate) queryLocalInterface : new TileProviderDelegateProxy(binder);
            provider = resolved;
        }
        tileOverlayOptions.c = provider;
        // Each decoded value overwrites what was assigned to the same field just after
        // construction, so the parcel's values win.
        tileOverlayOptions.e = visible;
        tileOverlayOptions.r = zIndex;
        tileOverlayOptions.s = fadeIn;
        tileOverlayOptions.t = transparency;

        return tileOverlayOptions;
    }

}
