/*
 * Mutable pair of a dog and a Long id, as public unchecked fields.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.brilario.ZalvoTor;

public final class DogLocationHolder {

    public ZalvoTor.Dog dog;
    public Long id;
}
