package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.application.hunting.ParcelReader;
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
                int end = ParcelReader.validateObjectHeader(parcel);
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
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\n': {
                            strokePattern = ParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                            break;
                        }
                        case '\t': {
                            clickable = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\b': {
                            visible = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            zIndex = ParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            fillColor = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            strokeColor = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            strokeWidth = ParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            radius = ParcelReader.readDouble(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            latLng = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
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
                int end = ParcelReader.validateObjectHeader(parcel);
                String name = null;
                int oldVersion = 0;
                long version = -1L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            version = ParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            oldVersion = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            name = ParcelReader.createString(parcel, header);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Feature(oldVersion, version, name);
            }
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long timestamp = 0L;
                String name = null;
                int kind = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            kind = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            timestamp = ParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            name = ParcelReader.createString(parcel, header);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzov(kind, timestamp, name);
            }
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long interval = 50L;
                long expiration = Long.MAX_VALUE;
                float threshold = 0.0f;
                boolean enabled = true;
                int maxCount = Integer.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            maxCount = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            expiration = ParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            threshold = ParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            interval = ParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            enabled = ParcelReader.readBoolean(parcel, header);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzo(enabled, interval, threshold, expiration, maxCount);
            }
        }
    }
}
