/*
 * Pairs a TranslationManager with a list; translateViewTree passes one to
 * MapUtils.applyToViewTree.
 */
package app.strings;

import java.util.List;

public final class LanguageEntry {
    public final TranslationManager owner;
    public final List items;

    public LanguageEntry(TranslationManager owner, List list) {
        this.owner = owner;
        this.items = list;
    }
}
