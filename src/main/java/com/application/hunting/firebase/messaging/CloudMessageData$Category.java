/*
 * Lists the four categories a cloud message can belong to; the enum holds no data or behaviour.
 */
package com.application.hunting.firebase.messaging;

//////////////////////////////////////////////////////////////////
////////// NOTIFICATION CATEGORIES RELATED ENUM /////////////////
////////////////////////////////////////////////////////////////
public enum CloudMessageData$Category {
    FEED,
    CHAT,
    CALENDAR,
    SYLEDOR
}
