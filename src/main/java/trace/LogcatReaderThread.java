/*
 * Background thread that runs logcat with time-formatted output, reads it line by line while
 * running is true, and feeds each line to the TraceBuffer held as the listener's delegate. Lines
 * that pass the buffer's filter are parsed and queued. Once more than the configured sampling rate
 * in milliseconds has passed since the last flush and traces are waiting, the queue is copied,
 * cleared and posted to the main thread as a TraceDispatchTask. When the loop ends, the process is
 * destroyed and the reader closed.
 */
package trace;

import android.os.Handler;

import com.github.pedrovgs.lynx.exception.IllegalTraceException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;

public final class LogcatReaderThread extends Thread implements Cloneable {
    public Process logcatProcess;

    public AnalyticsWrapper listener;

    public BufferedReader reader;

    /**
     * Clearing this stops the loop at its next check, once the pending readLine returns.
     */
    public boolean running = true;

    public final void processLine(String str) {
        AnalyticsWrapper analyticsReporter = this.listener;
        if (analyticsReporter != null) {
            try {
                // The lock is the buffer itself, the same one setConfig and shouldLog use, so
                // filtering and queueing see a consistent config.
                TraceBuffer tracer = (TraceBuffer) analyticsReporter.delegate;
                synchronized (tracer) {
                    if (tracer.shouldLog(str)) {
                        tracer.traces.add(TraceEntry.parse(str));
                    }
                }
            } catch (IllegalTraceException unused) {
                // A line that fails to parse skips both the queueing and the flush check.
                return;
            }
            TraceBuffer tracer2 = (TraceBuffer) analyticsReporter.delegate;
            synchronized (tracer2) {
                synchronized (tracer2) {
                    tracer2.platform.getClass();
                    long j = tracer2.lastFlushTime;
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean z = tracer2.traces.size() > 0;
                    boolean z2 = false;
                    // Example: with a sampling rate of 150, a last flush at 1000 and now at 1200,
                    // 200 > 150 holds, so a nonempty queue is flushed.
                    if (currentTimeMillis - j > tracer2.config.getSamplingRate() && z) {
                        z2 = true;
                    }
                    if (z2) {

                        // The copy goes to the main thread while the shared list is cleared, so
                        // new lines can queue during dispatch.
                        LinkedList linkedList = new LinkedList(tracer2.traces);
                        tracer2.traces.clear();
                        synchronized (tracer2) {
                            MainThreadPoster mainThreadPoster = tracer2.mainHandler;
                            TraceDispatchTask traceDispatchTask = new TraceDispatchTask(tracer2, linkedList);
                            Handler handler = mainThreadPoster.handler;
                            handler.post(traceDispatchTask);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final Object clone() {
        return new LogcatReaderThread();
    }

    @Override
    public final void run() {
        super.run();
        try {
            this.logcatProcess = Runtime.getRuntime().exec("logcat -v time");
        } catch (IOException unused) {
            // If exec fails and no reader was preset, the thread ends without reading; a preset
            // reader is still used, with no process to destroy.
            if (this.reader == null) {
                return;
            }
        }
        if (this.reader == null) {
            this.reader = new BufferedReader(new InputStreamReader(this.logcatProcess.getInputStream()));
        }
        BufferedReader bufferedReader = this.reader;

        try {
            String readLine = bufferedReader.readLine();
            while (readLine != null && this.running) {
                processLine(readLine);
                readLine = bufferedReader.readLine();
            }
            return;
        } catch (IOException unused) {

            return;
        } finally {
            if (this.logcatProcess != null) {
                this.logcatProcess.destroy();
            }
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
