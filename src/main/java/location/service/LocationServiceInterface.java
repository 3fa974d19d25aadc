/*
 * Binder interface type with no methods, implemented by LocationInterfaceProxy.
 */
package location.service;

import android.os.IInterface;

public interface LocationServiceInterface extends IInterface {
}
