package app.formevents;

/**
 * Posted when a selection form has done its work and should close.
 */
public final class CloseFormEvent {
}
