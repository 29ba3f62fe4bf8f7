/*
 * Robolectric tests of helper classes under com.google.android.gms. They cover a WakeLockEvent
 * round trip through a Parcel using the safe-parcel writer and reader, and the reader's handling
 * of unknown fields and overreads. They also cover zze's timed entries, the util zza set, the
 * stopped-package check in zzd, and the immutable set and map factories in zzf. Time-based checks
 * rely on Robolectric's paused clock, which moves only when the main looper is idled for a
 * duration.
 */
package com.google.android.gms.common.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.SystemClock;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.util.zzd;
import com.google.android.gms.common.util.zzf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GmsHelpersTest {
    /**
     * Writing leaves the position at the end of the data, and reading must start again at 0.
     */
    private static Parcel rewound(Parcel parcel) {
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void wakeLockEventSurvivesTheParcel() {
        // Every value is distinct, so a field read back under the wrong id shows up as a mismatch.
        WakeLockEvent event = new WakeLockEvent(1, 2L, 11, "four", 5, Arrays.asList("six", "seven"), "twelve",
                8L, 14, "ten", "thirteen", 0.5f, 16L, "seventeen");
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        WakeLockEvent read = new zzg().a(rewound(parcel));
        // All fourteen values are compared as one list, so a failure prints every value read. 2L,
        // 8L and 16L must stay long and 0.5f a float, because Long 2 does not equal Integer 2.
        assertEquals(Arrays.asList(1, 2L, 11, "four", "ten", "seventeen", 5, Arrays.asList("six", "seven"), "twelve", 8L, 14, "thirteen", 0.5f, 16L),
                Arrays.asList(read.a, read.a(), read.b(), read.c(), read.d(), read.e(), read.f(), read.g(), read.h(), read.j(), read.k(), read.m(), read.n(), read.o()));
    }

    @Test
    public void parcelReaderSkipsUnknownFieldsAndRejectsOverreads() {
        Parcel parcel = Parcel.obtain();
        // The object is opened with a size placeholder and closed by zzb.a(parcel, start), which
        // writes its size. The field under id 3 is expected to be skipped, so c() stays null while
        // 42 under id 5 still comes through.
        int start = zzb.a(parcel);
        zzb.a(parcel, 3, "unknown", false);
        zzb.a(parcel, 5, 42);
        zzb.a(parcel, start);
        WakeLockEvent read = new zzg().a(rewound(parcel));
        assertEquals(42, read.f());
        assertNull(read.c());

        parcel = Parcel.obtain();
        start = zzb.a(parcel);
        zzb.a(parcel, 2, 7L);
        int end = parcel.dataPosition();
        // The object's size int sits at start - 4. The long field takes 12 bytes (a 4-byte header
        // and an 8-byte value), but the size is set to 4. The object therefore ends right after
        // the field header, and reading the long must pass that end and raise ParseException.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(4);
        parcel.setDataPosition(end);
        // The lambda needs an effectively final local, and parcel was reassigned above.
        Parcel overread = rewound(parcel);
        assertThrows(zza.ParseException.class, () -> new zzg().a(overread));
    }

    @Test
    public void connectionTrackerStampsRemovesAndEvicts() {
        zze tracker = new zze(2, 1000);
        // The clock is paused, so the time read here matches the stamp stored by the first
        // a("one"), which the second call is expected to return.
        long first = SystemClock.elapsedRealtime();
        assertNull(tracker.a("one"));
        assertEquals(Long.valueOf(first), tracker.a("one"));
        assertTrue(tracker.b("one"));
        assertFalse(tracker.b("one"));
        assertFalse(tracker.b("never"));

        // With the tracker built as (2, 1000), "old" is added at t and "newer" at t + 600. When
        // "third" arrives at t + 1200, "old" (1200 ms) is expected to be gone and "newer" (600 ms)
        // kept.
        tracker.a("old");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tracker.a("newer");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(tracker.a("third"));
        assertFalse(tracker.b("old"));
        assertTrue(tracker.b("newer"));
        assertTrue(tracker.b("third"));

        // "same" and "moment" share one stamp, so age cannot separate them. The test expects the
        // first added, "same", to be dropped when "full" arrives.
        tracker.a("same");
        tracker.a("moment");
        assertNull(tracker.a("full"));
        assertFalse(tracker.b("same"));
    }

    @Test
    public void arraySetAddsRemovesAndMerges() {
        // The fully qualified name is needed because the safe-parcel zza is imported.
        com.google.android.gms.common.util.zza<String> set = new com.google.android.gms.common.util.zza<>();
        assertTrue(set.add("a"));
        assertFalse(set.add("a"));
        assertTrue(set.add("b"));
        assertTrue(set.contains("b"));
        assertTrue(set.remove("b"));
        assertFalse(set.remove("b"));
        com.google.android.gms.common.util.zza<String> other = new com.google.android.gms.common.util.zza<>(Arrays.asList("a", "c"));
        // The first addAll adds "c" and is expected to report a change. The second adds nothing.
        // "b" was removed earlier, so the size is 2.
        assertTrue(set.addAll(other));
        assertFalse(set.addAll(other));
        assertEquals(2, set.size());
        int seen = 0;
        // Only membership and count are checked, not iteration order.
        for (String item : set) {
            assertTrue(item.equals("a") || item.equals("c"));
            seen++;
        }
        assertEquals(2, seen);
        set.clear();
        assertTrue(set.isEmpty());
    }

    @Test
    public void stoppedPackageCheckReadsTheFlag() {
        Context context = RuntimeEnvironment.getApplication();
        // Installs two packages through the shadow package manager, and only "stopped.app" carries
        // FLAG_STOPPED.
        for (String name : new String[]{"stopped.app", "running.app"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.flags = name.startsWith("stopped") ? ApplicationInfo.FLAG_STOPPED : 0;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        assertTrue(zzd.a(context, "stopped.app"));
        assertFalse(zzd.a(context, "running.app"));
        // A package that is not installed is expected to give false, not throw.
        assertFalse(zzd.a(context, "unknown.app"));
    }

    @Test
    public void collectionFactoriesCollapseDuplicatesAndStayUnmodifiable() {
        // Five arguments with two repeats give 3 elements.
        Set<String> small = zzf.a("x", "y", "x", "z", "y");
        assertEquals(3, small.size());
        Integer[] many = new Integer[40];
        for (int i = 0; i < many.length; i++) {
            // i % 35 over 40 slots gives 0 to 34 and then 0 to 4 again, so there are 35 distinct
            // values.
            many[i] = i % 35;
        }
        Set<Integer> large = zzf.a(many);
        assertEquals(35, large.size());
        assertTrue(large.contains(34));
        // Six pairs repeat key "a", so there are 5 keys, and the later value 3 is expected to win.
        Map<String, Integer> map = zzf.a("a", 1, "b", 2, "a", 3, "c", 4, "d", 5, "e", 6);
        assertEquals(5, map.size());
        assertEquals(Integer.valueOf(3), map.get("a"));
        assertThrows(UnsupportedOperationException.class, () -> small.add("w"));
        assertThrows(UnsupportedOperationException.class, () -> large.remove(1));
        assertThrows(UnsupportedOperationException.class, () -> map.put("f", 7));
    }
}
