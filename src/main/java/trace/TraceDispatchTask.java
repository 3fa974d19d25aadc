/*
 * Runnable posted to the main thread that gives one batch of traces to each listener in the
 * buffer's list, in list order. It then stores the finishing time as lastFlushTime, which restarts
 * the sampling interval checked by LogcatReaderThread.
 */
package trace;

import java.util.Iterator;
import java.util.LinkedList;

import tracing.TraceListener;

public final class TraceDispatchTask implements Runnable {
    public final TraceBuffer tracer;
    public final LinkedList pendingTraces;

    public TraceDispatchTask(TraceBuffer traceBuffer, LinkedList linkedList) {
        this.tracer = traceBuffer;
        this.pendingTraces = linkedList;
    }

    @Override
    public final void run() {
        TraceBuffer traceBuffer = this.tracer;
        Iterator it = traceBuffer.listeners.iterator();
        while (it.hasNext()) {
            ((TraceListener) it.next()).onTraces(this.pendingTraces);
        }
        traceBuffer.platform.getClass();
        traceBuffer.lastFlushTime = System.currentTimeMillis();
    }
}
