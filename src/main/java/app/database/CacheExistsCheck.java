/*
 * Answers, as a Callable, whether any unsent recent positions or unsent user positions are stored
 * for one key.
 */
package app.database;

import java.util.concurrent.Callable;

public final class CacheExistsCheck implements Callable<Boolean> {

    public final String key;

    public CacheExistsCheck(final String key) {

        this.key = key;
    }

    @Override
    public final Boolean call() {

        // The user-position count runs only when no recent position matches.
        return HuntingDb.unsentRecentPositionsQuery(this.key).count() > 0 ||
               HuntingDb.unsentUserPositionsQuery(this.key).count() > 0;
    }
}
