/*
 * Base for reading tables out of a ByteBuffer through a vtable whose length bounds which field
 * slots exist.
 */
package app.serialization;

import java.nio.ByteBuffer;

public abstract class BufferTable {

    public ByteBuffer buffer;
    public int tableOffset;
    public int bufferOffset;
    public int vtableLength;

    public BufferTable() {
        // Ensure the shared supplier instance exists
        if (MeasurementLongSupplier.instance == null) {
            MeasurementLongSupplier.instance = new MeasurementLongSupplier();
        }
    }

    public final int readShort(int i) {
        // Slots at or past vtableLength read as 0. For example, with vtableLength 6, readShort(8)
        // returns 0 without touching the buffer.
        return i < this.vtableLength ? this.buffer.getShort(this.bufferOffset + i) : 0;
    }

}
