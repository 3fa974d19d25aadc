/*
 * Mutable holder for a raw result list, initially null.
 */
package app.model3;

import java.util.List;

public final class ResultList {
    public List items;
}
