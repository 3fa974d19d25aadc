package app.feed.handlers;

/**
 * One row of the feed list as an index path into the entries. offset says which part of the
 * entry the row shows: -3 its header, 0 its body, 1..n its comments (comment offset - 1), -1 its
 * footer; the profile header row has entryIndex and offset -2. sectionIndex is the row's place
 * among the rows of its kind.
 */
public final class FeedRow {
    public final int entryIndex;
    public final int offset;
    public final int sectionIndex;

    public FeedRow(int entryIndex, int offset, int sectionIndex) {
        this.entryIndex = entryIndex;
        this.offset = offset;
        this.sectionIndex = sectionIndex;
    }
}
