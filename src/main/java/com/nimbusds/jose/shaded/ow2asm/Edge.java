/*
 * A multipurpose record whose classId decides how the other three fields are read. classId 7 is a
 * chunked append-only list, 6 a cursor over a SparseArray, and 0 a linked node holding an int, a
 * Label and the next Edge. 1, 2 and any other value make a table of fixed-size long entries
 * searched by Cardinal. Each method casts successor and nextEdge to the types its own role
 * expects, so it works only on an instance built for that role. Depending on the role, info is the
 * tail chunk's element count, the cursor position, the node value or the table's entry count, and
 * getInstance returns it for every classId.
 */
package com.nimbusds.jose.shaded.ow2asm;

import android.util.SparseArray;

import com.solretix.a.ChallengeParameters;
import com.solretix.a.getMessageVersion;
import com.solretix.a.onContextItemSelected;
import com.solretix.a.setHorizontalScrollbarThumbDrawable;
import com.solretix.a.setHorizontalScrollbarTrackDrawable;
import com.solretix.a.setOnContextClickListener;
import com.solretix.a.setScrollIndicators;
import com.solretix.a.setVerticalScrollbarPosition;
import com.solretix.a.setVerticalScrollbarTrackDrawable;
import com.solretix.a.unregisterForContextMenu;
import com.google.android.exoplayer2.text.Cue$$ExternalSyntheticLambda0;
import com.jakewharton.rxrelay2.Relay;

import java.io.Serializable;

public final class Edge implements getMessageVersion {
    public final int classId;
    public Object successor;
    public Object nextEdge;
    public int info;

    public Edge(int classId) {
        this.classId = classId;
    }

    @Override
    public int getInstance() {
        switch (this.classId) {
            case 1:
                return this.info;
            case 2:
                return this.info;
            default:
                return this.info;
        }
    }

    /**
     * Head and tail start as the same five-slot array: slots 0 to 3 hold elements and slot 4 links
     * to the next chunk. info starts at its default of 0, the number of elements in the tail
     * chunk.
     */
    public Edge() {
        this.classId = 7;
        Object chunk = new Object[5];
        this.successor = chunk;
        this.nextEdge = chunk;
    }

    /**
     * Table form for Cardinal: successor is the long[] of entries, info is how many entries it
     * holds, and nextEdge is passed unchanged into the object Cardinal returns.
     */
    public Edge(Object successor, int info, Serializable nextEdge, int classId) {
        this.classId = classId;
        this.successor = successor;
        this.info = info;
        this.nextEdge = nextEdge;
    }

    /**
     * Cursor form: the SparseArray starts empty, and info of -1 means no position yet; get() turns
     * it into 0 on first use.
     */
    public Edge(Cue$$ExternalSyntheticLambda0 nextEdge) {
        this.classId = 6;
        this.successor = new SparseArray();
        this.nextEdge = nextEdge;
        this.info = -1;
    }

    public Edge(int info, Label successor, Edge nextEdge) {
        this.classId = 0;
        this.info = info;
        this.successor = successor;
        this.nextEdge = nextEdge;
    }

    /**
     * Walks the chunks from the head. Within a chunk it stops at the first null slot or after four
     * elements, then follows slot 4. The tail's slot 4 is null, which ends the loop, so elements
     * reach the relay in insertion order.
     */
    public void accept(Relay relay) {
        Object[] chunk = (Object[]) this.successor;
        while (chunk != null) {
            int index = 0;
            while (index < 4) {
                Object element = chunk[index];
                if (element == null) {
                    break;
                }
                relay.accept(element);
                index++;
            }
            chunk = (Object[]) chunk[4];
        }
    }

    /**
     * Appends at the tail. For example, with four elements in the tail, a fifth makes a new chunk
     * linked from the old tail's slot 4, is stored at its index 0, and info becomes 1. A null
     * element would make accept() stop early in that chunk.
     */
    public void add(Object element) {
        int count = this.info;
        if (count == 4) {
            Object[] chunk = new Object[5];
            ((Object[]) this.nextEdge)[4] = chunk;
            this.nextEdge = chunk;
            count = 0;
        }
        ((Object[]) this.nextEdge)[count] = element;
        this.info = count + 1;
    }

    /**
     * Returns the value under the largest key not above i, or the first value when i is below
     * every key, moving the cursor from where the last call left it. For example, with keys 0, 10
     * and 20, get(15) moves the cursor from 0 to 1 and returns valueAt(1), and a following get(5)
     * moves it back to 0. The array must hold at least one entry.
     */
    public Object get(int i) {
        if (this.info == -1) {
            this.info = 0;
        }
        while (this.info > 0 && i < ((SparseArray) this.successor).keyAt(this.info)) {
            this.info--;
        }
        while (this.info < ((SparseArray) this.successor).size() - 1 && i >= ((SparseArray) this.successor).keyAt(this.info + 1)) {
            this.info++;
        }
        return ((SparseArray) this.successor).valueAt(this.info);
    }

    // Constant-time table lookup: every entry is read, only the one at index i is kept.
    @Override // com.solretix.a.getMessageVersion
    public ChallengeParameters Cardinal(int i) {
        switch (this.classId) {
            case 1: {
                // Each entry is 18 longs, the first 9 forming x and the next 9 forming y, so entry
                // k starts at offset 18k.
                long[] x = new long[9];
                long[] y = new long[9];
                int offset = 0;
                for (int index = 0; index < this.info; index++) {
                    // For non-negative i: when index equals i, 0 - 1 shifted right by 31 is -1,
                    // which widens to all ones; otherwise the difference is 0 or more and shifts
                    // to 0. For example, with i = 3, index 3 gives a mask of -1 and index 2 gives
                    // (1 - 1) >> 31 = 0.
                    long mask = (index ^ i) - 1 >> 31;
                    for (int j = 0; j < 9; j++) {
                        x[j] ^= ((long[]) this.successor)[offset + j] & mask;
                        y[j] ^= ((long[]) this.successor)[offset + 9 + j] & mask;
                    }
                    offset += 18;
                }
                onContextItemSelected xElement = new onContextItemSelected(x);
                return new setHorizontalScrollbarTrackDrawable((setScrollIndicators) this.nextEdge, xElement, new onContextItemSelected(y), false);
            }
            case 2: {
                // Same layout and scan as case 1; only the result type and the cast of nextEdge
                // differ.
                long[] x = new long[9];
                long[] y = new long[9];
                int offset = 0;
                for (int index = 0; index < this.info; index++) {
                    long mask = (index ^ i) - 1 >> 31;
                    for (int j = 0; j < 9; j++) {
                        x[j] ^= ((long[]) this.successor)[offset + j] & mask;
                        y[j] ^= ((long[]) this.successor)[offset + 9 + j] & mask;
                    }
                    offset += 18;
                }
                onContextItemSelected xElement = new onContextItemSelected(x);
                return new setOnContextClickListener((setVerticalScrollbarPosition) this.nextEdge, xElement, new onContextItemSelected(y), false);
            }
            default: {
                // Same scan with 14-long entries split 7 and 7, used for every classId other than
                // 1 and 2.
                long[] x = new long[7];
                long[] y = new long[7];
                int offset = 0;
                for (int index = 0; index < this.info; index++) {
                    long mask = (index ^ i) - 1 >> 31;
                    for (int j = 0; j < 7; j++) {
                        x[j] ^= ((long[]) this.successor)[offset + j] & mask;
                        y[j] ^= ((long[]) this.successor)[offset + 7 + j] & mask;
                    }
                    offset += 14;
                }
                unregisterForContextMenu xElement = new unregisterForContextMenu(x);
                return new setHorizontalScrollbarThumbDrawable((setVerticalScrollbarTrackDrawable) this.nextEdge, xElement, new unregisterForContextMenu(y), false);
            }
        }
    }
}
