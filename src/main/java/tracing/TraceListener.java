package tracing;

import java.util.List;

/**
 * Receives the traces a trace buffer collected since its last flush.
 */
public interface TraceListener {

    /** Called with the pending traces; every listener gets the same list. */
    void onTraces(List traces);
}
