package com.google.android.gms.common.util;

import shared.shared.shared.shared.base.base.base.common.common.common.extra.extra.extra.support.support.support.runtime.runtime.runtime.kit.kit.kit.kit.shared.shared.shared.common.common.common.extra.extra.extra.tools.tools.tools.tools.ArrayBackedMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * Set stored as keys of an ArrayBackedMap mapping each element to itself.
 */
public class zza<E> extends AbstractSet<E> {
    private final ArrayBackedMap<E, E> a;

    public zza() {
        this.a = new ArrayBackedMap<>();
    }

    public zza(int capacity) {
        this.a = new ArrayBackedMap<>(capacity);
    }

    public zza(Collection<E> collection) {
        this(collection.size());
        addAll(collection);
    }

    /**
     * Merges other directly from its backing map; returns true only if the size grew.
     */
    public boolean a(zza<? extends E> other) {
        int size = size();
        this.a.putAllFrom(other.a);
        return size() > size;
    }

    @Override
    public boolean add(E e) {
        if (this.a.containsKey(e)) {
            return false;
        }
        this.a.put(e, e);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        // Sets of this type take the map-to-map path instead of adding one element at a time.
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
