/*
 * An immutable snapshot; OfflineRegion builds a new one for each change instead of updating
 * fields.
 */
package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 OfflineRegionStatus (not served): the download state and
 * counts of a region.
 */
public final class OfflineRegionStatus {
    private final OfflineRegionDownloadState downloadState;
    private final long completedResourceCount;
    private final long completedResourceSize;
    private final long completedTileCount;
    private final long requiredResourceCount;
    private final boolean requiredResourceCountIsPrecise;

    public OfflineRegionStatus(OfflineRegionDownloadState downloadState, long completedResourceCount,
                               long completedResourceSize, long completedTileCount, long requiredResourceCount,
                               boolean requiredResourceCountIsPrecise) {
        this.downloadState = downloadState;
        this.completedResourceCount = completedResourceCount;
        this.completedResourceSize = completedResourceSize;
        this.completedTileCount = completedTileCount;
        this.requiredResourceCount = requiredResourceCount;
        this.requiredResourceCountIsPrecise = requiredResourceCountIsPrecise;
    }

    public OfflineRegionDownloadState getDownloadState() {
        return downloadState;
    }

    public long getCompletedResourceCount() {
        return completedResourceCount;
    }

    public long getCompletedResourceSize() {
        return completedResourceSize;
    }

    public long getCompletedTileCount() {
        return completedTileCount;
    }

    public long getRequiredResourceCount() {
        return requiredResourceCount;
    }

    public boolean getRequiredResourceCountIsPrecise() {
        return requiredResourceCountIsPrecise;
    }
}
