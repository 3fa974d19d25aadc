package binding;

/**
 * The view lookups of {@link ButterKnifeUtils} under the name the calendar bindings use.
 */
public final class BindingUtils extends ButterKnifeUtils {

    private BindingUtils() {
    }
}
