package com.jalmevel.android.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Compares two lists of objects and finds their difference.
 */
public class ListDiffHelper<T> {

    private List<T> oldList;
    private List<T> newList;
    private List<Integer> inserted = new ArrayList<>();
    private List<Integer> removed = new ArrayList<>();

    /**
     * Finds the positions of the items inserted into and removed from the old list.
     * @param oldList old items
     * @param newList new items
     */
    public ListDiffHelper(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
        // Null lists are turned into empty lists here, so this must run before the two find steps.
        checkForNull();
        findInserted();
        findRemoved();
    }

    public List<Integer> getInserted() {
        return inserted;
    }

    public List<Integer> getRemoved() {
        return removed;
    }

    private void checkForNull() {
        if (oldList == null) {
            oldList = Collections.emptyList();
        }
        if (newList == null) {
            newList = Collections.emptyList();
        }
    }

    private void findInserted() {
        // Items are compared through sets, so equals and hashCode decide what matches, and
        // duplicates collapse into one. indexOf then reports only the first position of an item.
        // Example: old [a, b, c] and new [a, c, d] give inserted [2] and removed [1].
        Set<T> oldSet = new HashSet<>(oldList);
        Set<T> newSet = new HashSet<>(newList);
        // new set will contain only the inserted items
        newSet.removeAll(oldSet);
        // we are only interested in the index in the new list
        for (T inserted : newSet) {
            this.inserted.add(this.newList.indexOf(inserted));
        }

        // sort into ascending order
        Collections.sort(inserted, (lhs, rhs) -> lhs - rhs);
    }

    private void findRemoved() {
        Set<T> oldSet = new HashSet<>(oldList);
        Set<T> newSet = new HashSet<>(newList);
        // old set will contain only the removed elements
        oldSet.removeAll(newSet);
        // we are only interested in the index in the old list
        for (T removed : oldSet) {
            this.removed.add(this.oldList.indexOf(removed));
        }
        // sort into descending order
        Collections.sort(removed, (lhs, rhs) -> rhs - lhs);
    }
}
