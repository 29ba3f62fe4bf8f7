package com.google.android.gms.common.stats;

import androidx.collection.SimpleArrayMap;

import android.os.SystemClock;
import android.util.Log;

/**
 * Records the elapsed-realtime start of each named connection, holding at most b entries and
 * evicting entries at least a milliseconds old when full.
 */
public class zze {
    private final SimpleArrayMap<String, Long> c;
    private final int b;
    private final long a;

    public zze() {
        this.a = 60000;
        this.b = 10;
        this.c = new SimpleArrayMap<>(this.b);
    }

    public zze(int maxSize, long durationThreshold) {
        this.a = durationThreshold;
        this.b = maxSize;
        this.c = new SimpleArrayMap<>();
    }

    /**
     * Removes every entry whose age reaches threshold, so a zero threshold empties the map,
     * walking backwards so removeAt does not shift indices still to be visited.
     */
    private void a(long threshold, long now) {
        for (int index = this.c.size() - 1; index >= 0; index--) {
            if (now - this.c.valueAt(index) >= threshold) {
                this.c.removeAt(index);
            }
        }
    }

    /**
     * Stamps name with the current time and returns its previous stamp, or null if it had none.
     */
    public Long a(String name) {
        Long previous;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long threshold = this.a;
        synchronized (this) {
            // Evict stale entries, halving the threshold until there is room.
            while (this.c.size() >= this.b) {
                a(threshold, elapsedRealtime);
                // The warning below reports this already halved value, not the one just used.
                threshold /= 2;
                Log.w("ConnectionTracker", "The max capacity " + this.b + " is not enough. Current durationThreshold is: " + threshold);
            }
            previous = this.c.put(name, elapsedRealtime);
        }
        return previous;
    }

    /**
     * Returns true only if name had a stamp.
     */
    public boolean b(String name) {
        boolean removed;
        synchronized (this) {
            removed = this.c.remove(name) != null;
        }
        return removed;
    }
}
