/*
 * Lists the states an item's offline map download can be in.
 */
package com.application.hunting.map.offline.enums;

public enum DownloadStatus {
    BLANK,

    TRANSITIVE,

    DOWNLOADING,

    CANCELED,

    DOWNLOADED,

    LIMIT_EXCEEDED,

    ERROR
}
