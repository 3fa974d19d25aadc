/*
 * Holds one mutable UserPosition$HunterRole reference, which starts as null.
 */
package hunter;

import com.application.hunting.network.model.UserPosition$HunterRole;

public final class HunterRoleHolder {
    public UserPosition$HunterRole hunterRole;
}
