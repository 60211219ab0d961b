// Stand-in for a class of the obfuscated FlatBuffers copy under com.welsalio.sqlite.xray (its renamed package
// matches no artifact; the tree holds only Table and some generated tables): FlatBuffers' FlatBufferBuilder,
// with the members the tree calls. It builds as FlatBuffers does: the buffer fills from its end,
// grows by doubling, each table ends with its vtable and equal vtables are shared. r is the copy's
// obfuscation flag that the tables read (false; this builder does not read it).
package com.welsalio.sqlite.xray.google.fbs;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class FlatBufferBuilder {
    public static boolean r;

    private ByteBuffer bb;
    private int space;
    private int minalign = 1;
    private int[] vtable;
    private int vtableInUse;
    private boolean nested;
    private int objectStart;
    private int[] vtables = new int[16];
    private int numVtables;
    private int vectorNumElems;

    public FlatBufferBuilder(int initialSize) {
        if (initialSize <= 0) {
            initialSize = 1;
        }
        space = initialSize;
        bb = newByteBuffer(initialSize);
    }

    public FlatBufferBuilder() {
        this(1024);
    }

    private static ByteBuffer newByteBuffer(int capacity) {
        ByteBuffer buffer = ByteBuffer.allocate(capacity);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return buffer;
    }

    private static ByteBuffer growByteBuffer(ByteBuffer bb) {
        int oldSize = bb.capacity();
        if ((oldSize & 0xC0000000) != 0) {
            throw new AssertionError("FlatBuffers: cannot grow buffer beyond 2 gigabytes.");
        }
        int newSize = oldSize == 0 ? 1 : oldSize << 1;
        bb.position(0);
        ByteBuffer grown = newByteBuffer(newSize);
        grown.position(newSize - oldSize);
        grown.put(bb);
        return grown;
    }

    /** The offset of what was written last, counted from the buffer's end. */
    public int offset() {
        return bb.capacity() - space;
    }

    private void pad(int byteSize) {
        for (int i = 0; i < byteSize; i++) {
            bb.put(--space, (byte) 0);
        }
    }

    private void prep(int size, int additionalBytes) {
        if (size > minalign) {
            minalign = size;
        }
        int alignSize = ((~(bb.capacity() - space + additionalBytes)) + 1) & (size - 1);
        while (space < alignSize + size + additionalBytes) {
            int oldSize = bb.capacity();
            bb = growByteBuffer(bb);
            space += bb.capacity() - oldSize;
        }
        pad(alignSize);
    }

    public void addByte(byte x) {
        prep(1, 0);
        bb.put(space -= 1, x);
    }

    private void addShort(short x) {
        prep(2, 0);
        bb.putShort(space -= 2, x);
    }

    private void addInt(int x) {
        prep(4, 0);
        bb.putInt(space -= 4, x);
    }

    /** Adds an offset to something written before, made relative to where it is stored. */
    public void addOffset(int off) {
        prep(4, 0);
        if (off > offset()) {
            throw new AssertionError("FlatBuffers: offset must point to something already written.");
        }
        off = offset() - off + 4;
        bb.putInt(space -= 4, off);
    }

    /** Adds an offset field in slot o of the table being built, unless it is the default d. */
    public void addOffset(int o, int x, int d) {
        if (x != d) {
            addOffset(x);
            vtable[o] = offset();
        }
    }

    public void startVector(int elemSize, int numElems, int alignment) {
        notNested();
        vectorNumElems = numElems;
        prep(4, elemSize * numElems);
        prep(alignment, elemSize * numElems);
        nested = true;
    }

    public int endVector() {
        if (!nested) {
            throw new AssertionError("FlatBuffers: endVector called without startVector");
        }
        nested = false;
        addInt(vectorNumElems);
        return offset();
    }

    private void notNested() {
        if (nested) {
            throw new AssertionError("FlatBuffers: object serialization must not be nested.");
        }
    }

    public void startObject(int numFields) {
        notNested();
        if (vtable == null || vtable.length < numFields) {
            vtable = new int[numFields];
        }
        vtableInUse = numFields;
        Arrays.fill(vtable, 0, vtableInUse, 0);
        nested = true;
        objectStart = offset();
    }

    public int endObject() {
        if (vtable == null || !nested) {
            throw new AssertionError("FlatBuffers: endObject called without startObject");
        }
        addInt(0);
        int vtableLoc = offset();
        int i = vtableInUse - 1;
        while (i >= 0 && vtable[i] == 0) {
            i--;
        }
        int trimmedSize = i + 1;
        for (; i >= 0; i--) {
            addShort((short) (vtable[i] != 0 ? vtableLoc - vtable[i] : 0));
        }
        addShort((short) (vtableLoc - objectStart));
        addShort((short) ((trimmedSize + 2) * 2));

        int existing = 0;
        search:
        for (i = 0; i < numVtables; i++) {
            int vt1 = bb.capacity() - vtables[i];
            int vt2 = space;
            short len = bb.getShort(vt1);
            if (len == bb.getShort(vt2)) {
                for (int j = 2; j < len; j += 2) {
                    if (bb.getShort(vt1 + j) != bb.getShort(vt2 + j)) {
                        continue search;
                    }
                }
                existing = vtables[i];
                break;
            }
        }
        if (existing != 0) {
            space = bb.capacity() - vtableLoc;
            bb.putInt(space, existing - vtableLoc);
        } else {
            if (numVtables == vtables.length) {
                vtables = Arrays.copyOf(vtables, numVtables * 2);
            }
            vtables[numVtables++] = offset();
            bb.putInt(bb.capacity() - vtableLoc, offset() - vtableLoc);
        }
        nested = false;
        return vtableLoc;
    }

    /** Fails unless the field at vtable offset field of the finished table was set. */
    public void required(int table, int field) {
        int tableStart = bb.capacity() - table;
        int vtableStart = tableStart - bb.getInt(tableStart);
        if (bb.getShort(vtableStart + field) == 0) {
            throw new AssertionError("FlatBuffers: field " + field + " must be set");
        }
    }
}
