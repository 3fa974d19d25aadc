/*
 * Callback told the new connected value whenever a connectivity monitor sees it change.
 */
package app.connectivity;

public interface ConnectivityListener {
    void onConnectivityChanged(boolean connected);
}
