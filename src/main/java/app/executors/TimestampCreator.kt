/*
 * Rebuilds a Firebase Timestamp from a Parcel by reading seconds as a long and then nanoseconds as
 * an int, which is the order the writer must have used.
 */
package app.executors

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

class TimestampCreator: Parcelable.Creator<Timestamp?> {
    override fun createFromParcel(source: Parcel): Timestamp {
        val seconds = source.readLong()
        val nanos = source.readInt()
        return Timestamp(seconds, nanos)
    }

    override fun newArray(size: Int): Array<Timestamp?> {
        return arrayOfNulls(size)
    }
}
