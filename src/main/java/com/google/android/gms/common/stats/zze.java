package com.google.android.gms.common.stats;

import androidx.collection.SimpleArrayMap;

import android.os.SystemClock;
import android.util.Log;

/**
 * Records the elapsed-realtime start of each named connection, holding at most maxSize entries
 * and evicting entries at least durationThreshold milliseconds old when full.
 */
public class zze {
    private final SimpleArrayMap<String, Long> stamps;
    private final int maxSize;
    private final long durationThreshold;

    public zze() {
        this.durationThreshold = 60000;
        this.maxSize = 10;
        this.stamps = new SimpleArrayMap<>(this.maxSize);
    }

    public zze(int maxSize, long durationThreshold) {
        this.durationThreshold = durationThreshold;
        this.maxSize = maxSize;
        this.stamps = new SimpleArrayMap<>();
    }

    /**
     * Removes every entry whose age reaches threshold, so a zero threshold empties the map,
     * walking backwards so removeAt does not shift indices still to be visited.
     */
    private void a(long threshold, long now) {
        for (int index = this.stamps.size() - 1; index >= 0; index--) {
            if (now - this.stamps.valueAt(index) >= threshold) {
                this.stamps.removeAt(index);
            }
        }
    }

    /**
     * Stamps name with the current time and returns its previous stamp, or null if it had none.
     */
    public Long a(String name) {
        Long previous;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long threshold = this.durationThreshold;
        synchronized (this) {
            // Evict stale entries, halving the threshold until there is room.
            while (this.stamps.size() >= this.maxSize) {
                a(threshold, elapsedRealtime);
                // The warning below reports this already halved value, not the one just used.
                threshold /= 2;
                Log.w("ConnectionTracker", "The max capacity " + this.maxSize + " is not enough. Current durationThreshold is: " + threshold);
            }
            previous = this.stamps.put(name, elapsedRealtime);
        }
        return previous;
    }

    /**
     * Returns true only if name had a stamp.
     */
    public boolean b(String name) {
        boolean removed;
        synchronized (this) {
            removed = this.stamps.remove(name) != null;
        }
        return removed;
    }
}
