/*
 * Holds a single public EHDog reference with no behaviour of its own.
 */
package app.dogs;

import com.application.hunting.dao.EHDog;

public final class QuaternaryDogHolder {
    public EHDog dog;
}
