package notify.style;

/**
 * Base of the notification styles: names the compat style it stands for and applies itself to a
 * platform notification builder.
 */
public abstract class NotificationStyle {

    /** Returns the class name stored in the notification extras for this style. */
    public abstract String styleName();

    /** Attaches this style to the builder held by the build context. */
    public abstract void apply(StyleBuildContext buildContext);
}
