/*
 * Orders ZalvoTor.Dog items by name, ignoring case, so "rex" and "Rex" compare equal; items that
 * are not dogs make the cast throw.
 */
package app.quaterel;

import com.application.hunting.network.model.brilario.ZalvoTor;

import java.util.Comparator;

public final class DogNameComparator implements Comparator {

    @Override
    public final int compare(final Object first, final Object second) {
        ZalvoTor.Dog firstDog = (ZalvoTor.Dog) first;
        ZalvoTor.Dog secondDog = (ZalvoTor.Dog) second;
        return firstDog.getName().compareToIgnoreCase(secondDog.getName());
    }
}
