/*
 * Lets an implementer expose a CallbackAdapter through getState.
 */
package app.strings;

import app.network.callbacks.CallbackAdapter;

public interface HasLanguageState {
    CallbackAdapter getState();
}
