/*
 * Static factories for small immutable sets and a six-pair map. The varargs set builder dispatches
 * on argument count to the fixed-arity overloads for zero to four items, and otherwise wraps
 * either an array-map set or a HashSet. Every result is unmodifiable.
 */
package com.google.android.gms.common.util;

import androidx.collection.ArrayMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class zzf {
    public static <K, V> Map<K, V> a(K key1, V value1, K key2, V value2, K key3, V value3, K key4, V value4, K key5, V value5, K key6, V value6) {
        // Sized for six entries, but a repeated key overwrites its earlier value, so the map can
        // end up with fewer than six.
        Map map = new ArrayMap(6);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
        map.put(key5, value5);
        map.put(key6, value6);
        return Collections.unmodifiableMap(map);
    }

    public static <T> Set<T> a() {
        return Collections.emptySet();
    }

    public static <T> Set<T> a(T item) {
        return Collections.singleton(item);
    }

    public static <T> Set<T> a(T item1, T item2) {
        // Duplicates collapse through zza.add, so a(x, x) yields a one-element set.
        Set set = new zza(2);
        set.add(item1);
        set.add(item2);
        return Collections.unmodifiableSet(set);
    }

    public static <T> Set<T> a(T item1, T item2, T item3) {
        Set set = new zza(3);
        set.add(item1);
        set.add(item2);
        set.add(item3);
        return Collections.unmodifiableSet(set);
    }

    public static <T> Set<T> a(T item1, T item2, T item3, T item4) {
        Set set = new zza(4);
        set.add(item1);
        set.add(item2);
        set.add(item3);
        set.add(item4);
        return Collections.unmodifiableSet(set);
    }

    public static <T> Set<T> a(T... items) {
        Set set;
        switch (items.length) {
            case 0:
                return a();
            case 1:
                return a(items[0]);
            case 2:
                return a(items[0], items[1]);
            case 3:
                return a(items[0], items[1], items[2]);
            case 4:
                return a(items[0], items[1], items[2], items[3]);
            default:
                // Array-backed set for small inputs, hash set beyond 32 items.
                if (items.length <= 32) {
                    set = new zza(Arrays.asList(items));
                } else {
                    set = new HashSet(Arrays.asList(items));
                }
                return Collections.unmodifiableSet(set);
        }
    }

    public static <K, V> Map<K, V> b(K key, V value) {
        // A single-entry immutable map, so any put throws UnsupportedOperationException.
        return Collections.singletonMap(key, value);
    }
}
