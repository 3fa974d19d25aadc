/*
 * The choices for what translate returns when no map holds the key: null, an empty string, or a
 * marker text.
 */
package com.application.hunting.translation;

enum Translator$ReturnedValueIfNoTranslation {
    NULL,
    EMPTY,
    TEXT,
}
