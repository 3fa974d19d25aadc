/*
 * Static helpers for three separate jobs: coroutine Job handling, a runtime permission check that
 * also consults app ops, and writing fields into a Parcel. The Parcel writers share one layout.
 * Each field starts with an int header holding the field id in the low 16 bits. A fixed-size value
 * puts its byte count in the high 16 bits; a variable-length value puts the sentinel 0xFFFF there,
 * followed by a byte length that is patched in after the value is written. Every writer skips a
 * null value entirely, so an absent field leaves no bytes.
 */
package app.common;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobSupport;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

public abstract class AppHelpers {

    /**
     * The Job has no parent, so it is not cancelled along with any enclosing coroutine.
     */
    public static JobImpl newEmptyJob() {
        return new JobImpl(null);
    }

    /**
     * Cancels the context's Job with the given cause, and does nothing when the context has no
     * Job.
     */
    public static final void cancelJob(CoroutineContext coroutineContext, CancellationException cause) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED, PERMISSION_DENIED, or -2 when the runtime
     * permission is held but its app op is not allowed. The permission is checked for this
     * process's own pid and uid.
     */
    public static int checkAppPermission(Context context, String str) {
        int myPid = Process.myPid();
        int callingUid = Process.myUid();
        String packageName = context.getPackageName();
        int checkPermissionRet = context.checkPermission(str, myPid, callingUid);
        if (checkPermissionRet == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }
        // A permission with no matching app op is decided by the plain permission check alone.
        String permissionOpName = AppOpsManager.permissionToOp(str);
        if (permissionOpName == null) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // Falls back to the first package that shares the uid, and with no such package the
        // permission counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(callingUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packagesForUid[0];
        }
        int mode;
        // On API 29 and up the op is checked without being noted. It is checked first for the
        // Binder caller's uid, then, if that is allowed, for this uid under the op package name,
        // and both must allow. A missing AppOpsManager gives MODE_IGNORED. Earlier releases note
        // the op through noteProxyOpNoThrow.
        if (Process.myUid() == callingUid && Objects.equals(context.getPackageName(), packageName)) {
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                int binderCallingUid = Binder.getCallingUid();
                if (appOpsManager == null) {
                    mode = AppOpsManager.MODE_IGNORED;
                } else {
                    mode = appOpsManager.checkOpNoThrow(permissionOpName, binderCallingUid, packageName);
                }
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    String opPackageName = context.getOpPackageName();
                    mode = appOpsManager != null
                            ? appOpsManager.checkOpNoThrow(permissionOpName, callingUid, opPackageName)
                            : AppOpsManager.MODE_IGNORED;
                }
            } else {
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionOpName, packageName);
            }
        } else {
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionOpName, packageName);
        }
        if (mode != AppOpsManager.MODE_ALLOWED) {
            // Denied by the app op
            return -2;
        }
        return PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A context without a Job never throws. Otherwise the Job must be a JobSupport for the cast to
     * work.
     */
    public static final void ensureActive(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw ((JobSupport) job).getCancellationException();
        }
    }

    /**
     * Returns the last value reached from start in steps that does not pass endInclusive. E.g.
     * start 0, end 10, step 3: 10 mod 3 is 1 and 0 mod 3 is 0, so delta is 1 and the result is 9.
     * Start 1 gives delta 0 and keeps 10. An empty range returns endInclusive unchanged.
     */
    public static final int coerceToStep(int start, int endInclusive, int step) {
        if (step > 0) {
            if (start < endInclusive) {
                int start_to_end = endInclusive % step;
                // Java's % keeps the sign of the dividend, so a negative remainder is shifted into
                // 0..step-1 before the subtraction.
                if (start_to_end < 0) start_to_end += step;
                int start_mod_step = start % step;
                if (start_mod_step < 0) start_mod_step += step;
                int start_to_end_delta = start_to_end - start_mod_step;
                if (start_to_end_delta < 0) start_to_end_delta += step;
                endInclusive -= start_to_end_delta;
            }
        } else if (step < 0) {
            // Mirror case, e.g. start 10, end 0, step -3: the remainders are 1 and 0, so delta is
            // 1 and the result is 1, the last of 10, 7, 4, 1.
            if (start > endInclusive) {
                int neg_step = -step;
                int start_mod_step = start % neg_step;
                if (start_mod_step < 0) start_mod_step += neg_step;
                int start_to_end = endInclusive % neg_step;
                if (start_to_end < 0) start_to_end += neg_step;
                int start_to_end_delta = start_mod_step - start_to_end;
                if (start_to_end_delta < 0) start_to_end_delta += neg_step;
                endInclusive += start_to_end_delta;
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        return endInclusive;
    }

    // Public utility methods.
    public static void writeBundle(
            Parcel out,
            int fieldId,
            Bundle val) {
        if (val == null) return;

        int startPosition = beginWriteHeader(out, fieldId);
        out.writeBundle(val);
        finishWriteHeader(out, startPosition);
    }

    public static void writeFloat(
            Parcel out,
            int fieldId,
            Float val) {
        if (val == null) return;

        // A fixed-size field packs its byte count into the header, so field id 3 with 4 bytes
        // becomes 0x00040003 and no length word follows.
        writeSimpleHeader(out, fieldId, 4);
        out.writeFloat(val);
    }

    public static void writeBinder(
            Parcel out,
            int fieldId,
            IBinder val) {
        if (val == null) return;

        int startPosition = beginWriteHeader(out, fieldId);
        out.writeStrongBinder(val);
        finishWriteHeader(out, startPosition);
    }

    public static void writeLong(
            Parcel out,
            int fieldId,
            Long val) {
        if (val == null) return;

        writeSimpleHeader(out, fieldId, 8);
        out.writeLong(val);
    }

    public static void writeParcelable(
            Parcel out,
            int fieldId,
            Parcelable val,
            int flags) {

        if (val == null) return;

        // The Parcelable writes itself between the header and the patched length, so a reader can
        // skip it by its size.
        int startPosition = beginWriteHeader(out, fieldId);
        val.writeToParcel(out, flags);
        finishWriteHeader(out, startPosition);
    }

    public static void writeString(
            Parcel out,
            int fieldId,
            String val) {
        if (val == null) return;

        int startPosition = beginWriteHeader(out, fieldId);
        out.writeString(val);
        finishWriteHeader(out, startPosition);
    }

    public static void writeStringList(
            Parcel out,
            int fieldId,
            List val) {
        if (val == null) return;

        int startPosition = beginWriteHeader(out, fieldId);
        out.writeStringList(val);
        finishWriteHeader(out, startPosition);
    }

    public static void writeParcelableArray(
            Parcel out,
            int fieldId,
            Parcelable[] val,
            int flags) {
        if (val == null) return;

        int startPosition = beginWriteHeader(out, fieldId);
        // Layout: an element count, then for each element either 0 for null, or a length word
        // followed by the element's bytes.
        int length = val.length;
        out.writeInt(length);
        for (int i = 0; i < length; i += 1) {
            Parcelable item = val[i];
            if (item == null) {
                out.writeInt(0);
            } else {
                // The 1 is a placeholder that is overwritten with the element's byte size once the
                // element is written. An element taking 24 bytes leaves 24 there, and the position
                // returns to the element's end.
                int lengthWriteBeforeItem = out.dataPosition();
                out.writeInt(1);
                int startWriteItem = out.dataPosition();
                item.writeToParcel(out, flags);
                int endWriteItem = out.dataPosition();
                out.setDataPosition(lengthWriteBeforeItem);
                out.writeInt(endWriteItem - startWriteItem);
                out.setDataPosition(endWriteItem);
            }
        }
        finishWriteHeader(out, startPosition);
    }

    public static void writeParcelableList(
            Parcel out,
            int fieldId,
            List val) {
        if (val == null) return;

        int startPosition = beginWriteHeader(out, fieldId);
        int length = val.size();
        out.writeInt(length);
        for (int i = 0; i < length; i += 1) {
            Parcelable item = (Parcelable) val.get(i);
            if (item == null) {
                out.writeInt(0);
            } else {
                int lengthWriteBeforeItem = out.dataPosition();
                out.writeInt(1);
                int startWriteItem = out.dataPosition();
                // Unlike the array writer, this one always writes elements with flags 0.
                item.writeToParcel(out, 0);
                int endWriteItem = out.dataPosition();
                out.setDataPosition(lengthWriteBeforeItem);
                out.writeInt(endWriteItem - startWriteItem);
                out.setDataPosition(endWriteItem);
            }
        }
        finishWriteHeader(out, startPosition);
    }

    /**
     * The high bits 0xFFFF mark a variable-length field, so fieldId must fit in 16 bits, or its
     * upper bits merge into the marker. The returned position, just after the zero placeholder, is
     * what finishWriteHeader needs.
     */
    public static int beginWriteHeader(Parcel out, int fieldId) {
        out.writeInt(fieldId | 0xFFFF0000);
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * Takes the position from beginWriteHeader once the value is written. It steps back 4 bytes to
     * the placeholder, stores the byte count, then restores the end position. E.g. start 100 and
     * end 132 write 32 at 96.
     */
    public static void finishWriteHeader(Parcel out, int startPosition) {
        int endPosition = out.dataPosition();
        out.setDataPosition(startPosition - 4);
        out.writeInt(endPosition - startPosition);
        out.setDataPosition(endPosition);
    }

    public static void writeSimpleHeader(Parcel out, int fieldId, int sizeBytes) {
        out.writeInt(fieldId | (sizeBytes << 16));
    }
}
