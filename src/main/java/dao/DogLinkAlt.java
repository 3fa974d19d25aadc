/*
 * Mutable holder for one EHDog reference, null until assigned.
 */
package dao;

import com.application.hunting.dao.EHDog;

public final class DogLinkAlt {
    public EHDog dog;
}
