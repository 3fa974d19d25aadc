/*
 * Mutable holder for one EHDog reference, null until assigned.
 */
package dao;

import com.application.hunting.dao.EHDog;

public final class DogLink {
    public EHDog dog;
}
