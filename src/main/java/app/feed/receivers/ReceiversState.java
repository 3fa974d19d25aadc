/*
 * Selected team id plus team list, stored on the fragment by the presenter.
 */
package app.feed.receivers;

import com.application.hunting.common.collections.ObjectsArrayList;

public final class ReceiversState {
    public long teamId;
    public ObjectsArrayList teams;
}
