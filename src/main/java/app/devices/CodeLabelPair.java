/*
 * Exposes a code string and a label string through getters only, with no constructor arguments or
 * setters.
 */
package app.devices;

public class CodeLabelPair {

    private String code;
    private String label;

    public final String getCode() {
        return code;
    }

    public final String getLabel() {
        return label;
    }
}
