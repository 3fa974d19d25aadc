/*
 * Lists the actions that applySearch's switch can carry out after a search change.
 */
package com.application.hunting.feed.search;

enum SearchAction {
    SEARCH, SHOW_ALL, EMPTY_LIST, DO_NOTHING
}
