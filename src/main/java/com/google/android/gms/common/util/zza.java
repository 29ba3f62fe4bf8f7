/*
 * Membership, adding, removal and size all go to a single ArrayMap, and iteration walks its key
 * set. Adding another instance of this class copies its map in one putAll call, while other
 * collections go through AbstractSet.addAll, which calls add for each element.
 */
package com.google.android.gms.common.util;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * Set stored as keys of an ArrayMap mapping each element to itself.
 */
public class zza<E> extends AbstractSet<E> {
    private final ArrayMap<E, E> a;

    public zza() {
        this.a = new ArrayMap<>();
    }

    public zza(int capacity) {
        this.a = new ArrayMap<>(capacity);
    }

    public zza(Collection<E> collection) {
        this(collection.size());
        addAll(collection);
    }

    public boolean a(zza<? extends E> other) {
        int size = size();
        this.a.putAll((SimpleArrayMap<? extends E, ? extends E>) other.a);
        // The change is judged by size growth: for example, a putAll whose keys are all present
        // already leaves the size unchanged and returns false.
        return size() > size;
    }

    @Override
    public boolean add(E e) {
        // Checking first keeps the stored element in place and reports false for a duplicate.
        if (this.a.containsKey(e)) {
            return false;
        }
        this.a.put(e, e);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return collection instanceof zza ? a((zza) collection) : super.addAll(collection);
    }

    @Override
    public void clear() {
        this.a.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.a.containsKey(obj);
    }

    @Override
    public Iterator<E> iterator() {
        return this.a.keySet().iterator();
    }

    @Override
    public boolean remove(Object obj) {
        if (this.a.containsKey(obj)) {
            this.a.remove(obj);
            return true;
        }
        return false;
    }

    @Override
    public int size() {
        return this.a.size();
    }
}
