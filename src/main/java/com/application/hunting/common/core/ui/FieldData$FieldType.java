/*
 * Enumerates three field kinds: PLAIN_TEXT, COLOR_TEXT and LINK.
 */
package com.application.hunting.common.core.ui;

public enum FieldData$FieldType {
    PLAIN_TEXT,
    COLOR_TEXT,
    LINK
}
