package app.session.data;

/**
 * Per-session slot the metadata store creates with itself. It carries no data of its own.
 */
public final class CallbackItem {
}
