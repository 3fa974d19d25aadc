/*
 * Marker interface that adds nothing to the BaseInterface it extends.
 */
package app.base;

import measurement.BaseInterface;

public interface AppBaseInterface extends BaseInterface {
}
