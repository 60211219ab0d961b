// Stand-in for HoloEverywhere's SparseArray (org.holoeverywhere, no served artifact): the platform map.
package org.holoeverywhere.util;

public class SparseArray<E> extends android.util.SparseArray<E> {
    public SparseArray() {
        super();
    }

    public SparseArray(int initialCapacity) {
        super(initialCapacity);
    }
}
