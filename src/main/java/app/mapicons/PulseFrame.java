package app.mapicons;

/**
 * Pairs a style icon name with the drawable resource that provides its frame.
 */
public final class PulseFrame {
    public final String name;
    public final int drawableRes;

    public PulseFrame(String name, int drawableRes) {
        this.name = name;
        this.drawableRes = drawableRes;
    }
}
