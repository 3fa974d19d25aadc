/*
 * Runnable that a StoreHouseHeader reposts to itself every frameDelay milliseconds while running
 * is true, adding one to tick on each pass. Before the increment, it checks the indices frameCount
 * * slot + tick % frameCount for every slot below repeatCount. If any such index is not above
 * tick, it throws IndexOutOfBoundsException. All counters start at 0, so frameCount must be set
 * above 0 before the first run.
 */
package ui.refresh.animation;

import in.srain.cube.views.ptr.header.StoreHouseHeader;

public final class StoreHouseAnimationTask implements Runnable {
    public final StoreHouseHeader header;
    public int frameCount;
    public int frameDelay;
    public int repeatCount;
    public boolean running;
    public int tick;

    public StoreHouseAnimationTask(StoreHouseHeader storeHouseHeader) {
        this.header = storeHouseHeader;
        this.tick = 0;
        this.frameCount = 0;
        this.repeatCount = 0;
        this.frameDelay = 0;
        this.running = true;
    }

    public final void run() {
        StoreHouseHeader storeHouseHeader;
        // tick % frameCount throws ArithmeticException while frameCount is 0.
        int i = this.tick % this.frameCount;
        int i2 = 0;
        while (true) {
            int repeatCount = this.repeatCount;
            storeHouseHeader = this.header;
            if (i2 >= repeatCount) {
                break;
            }
            // With frameCount 4, tick 5 and repeatCount 2, i is 1; slot 0 gives index 1, which is
            // not above 5, so the exception is thrown.
            int index = (this.frameCount * i2) + i;
            if (index <= this.tick) {
                // The message reports the index reduced modulo the header's item count, alongside
                // that count.
                throw new IndexOutOfBoundsException("Index: " + (index % storeHouseHeader.mItemList.size())
                        + ", Size: " + storeHouseHeader.mItemList.size());
            }
            i2++;
        }
        this.tick++;
        // Setting running to false stops the chain: this pass increments tick but does not post
        // itself again.
        if (this.running) {
            storeHouseHeader.postDelayed(this, (long) this.frameDelay);
        }
    }
}
