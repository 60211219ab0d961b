/*
 * Wraps a concurrent set so each mutation pushes the set to subscribers through a serialized
 * BehaviorRelay. add, addAll, remove and clear each change the set first and then emit it; readers
 * either subscribe through getObservable, which replays the latest emission to new subscribers, or
 * take a read-only view with getSet.
 */
package com.jalmevel.android.utils;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ObservableSet<T> {

    private Relay<Set<T>> relay;
    private Set<T> set;

    public ObservableSet() {
        // A set backed by ConcurrentHashMap lets callers mutate and iterate from different threads
        // without ConcurrentModificationException.
        this.set = Collections.newSetFromMap(new ConcurrentHashMap<>());
        // Serialized so accept can run from several threads at once; created without a value, so
        // subscribers get nothing until the first change.
        this.relay = BehaviorRelay.<Set<T>>create().toSerialized();
    }

    public boolean add(T object) {
        boolean val = set.add(object);
        // Emits even when add returned false, and the value emitted is the set object itself.
        relay.accept(set);
        return val;
    }

    public boolean addAll(Collection<T> objects) {
        boolean val = set.addAll(objects);
        relay.accept(set);
        return val;
    }

    public void clear() {
        set.clear();
        relay.accept(set);
    }

    public boolean contains(T object) {
        return set.contains(object);
    }

    public Observable<Set<T>> getObservable() {
        // hide keeps subscribers from casting back to the relay and pushing values into it.
        return relay.hide();
    }

    public Set<T> getSet() {
        // A read-only view, so later changes to the set show through it.
        return Collections.unmodifiableSet(set);
    }

    public boolean remove(T object) {
        boolean val = set.remove(object);
        relay.accept(set);
        return val;
    }
}
