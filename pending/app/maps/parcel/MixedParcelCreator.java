package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.Feature;
import com.google.android.gms.location.zzo;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.measurement.internal.zzov;

import java.util.ArrayList;

public final class MixedParcelCreator implements Parcelable.Creator {
    public final int type;
    public MixedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        return switch (type) {
            case 0 -> new CircleOptions[size];
            case 1 -> new Feature[size];
            case 2 -> new zzov[size];
            default -> new zzo[size];
        };
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                double radius = 0.0;
                float strokeWidth = 0.0f;
                int strokeColor = 0;
                int fillColor = 0;
                float zIndex = 0.0f;
                boolean visible = false;
                boolean clickable = false;
                ArrayList<PatternItem> strokePattern = null;
                LatLng latLng = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\n': {
                            strokePattern = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                            break;
                        }
                        case '\t': {
                            clickable = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\b': {
                            visible = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            zIndex = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            fillColor = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            strokeColor = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            strokeWidth = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            radius = SafeParcelReader.readDouble(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            latLng = (LatLng)SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                CircleOptions circleOptions = new CircleOptions();
                circleOptions.c = latLng;
                circleOptions.e = radius;
                circleOptions.r = strokeWidth;
                circleOptions.s = strokeColor;
                circleOptions.t = fillColor;
                circleOptions.u = zIndex;
                circleOptions.v = visible;
                circleOptions.w = clickable;
                circleOptions.x = strokePattern;
                return circleOptions;
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                int oldVersion = 0;
                long version = -1L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            version = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            oldVersion = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            name = SafeParcelReader.createString(parcel, header);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Feature(oldVersion, version, name);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long timestamp = 0L;
                String name = null;
                int kind = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            kind = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            name = SafeParcelReader.createString(parcel, header);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzov(kind, timestamp, name);
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long interval = 50L;
                long expiration = Long.MAX_VALUE;
                float threshold = 0.0f;
                boolean enabled = true;
                int maxCount = Integer.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            maxCount = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            expiration = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            threshold = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            interval = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            enabled = SafeParcelReader.readBoolean(parcel, header);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzo(enabled, interval, threshold, expiration, maxCount);
            }
        }
    }
}
