package com.welsalio.sqlite.xray.google.fbs;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.util.Arrays;

/**
 * Base for the generated accessors below. d is the buffer being read and c is the position of the
 * current table within it.
 */
public class Table {
    public ByteBuffer d;
    public int c;

    public static boolean e;

    public static final ThreadLocal<CharsetDecoder> a = new c();

    // Field offset stored in the vtable, or 0 when the field is absent.
    public int a(int vtableOffset) {
        // A table begins with a signed offset back to its vtable. For example, if c = 100 and the
        // stored value is 12, the vtable is at 88.
        int vtable = c - d.getInt(c);
        if (!FlatBufferBuilder.r) {
            // The vtable's first short is its own size in bytes. A slot at or past that size is
            // read as 0, meaning the field is absent.
            vtableOffset = vtableOffset < d.getShort(vtable) ? d.getShort(vtable + vtableOffset) : 0;
        }
        return vtableOffset;
    }

    // Follows the relative offset stored at the given position.
    public int b(int offset) { return offset + d.getInt(offset); }

    // Decodes the UTF-8 string referenced at the given position.
    public String c(int offset) {
        boolean r = FlatBufferBuilder.r;
        CharsetDecoder localDecoder = a.get();
        localDecoder.reset();
        // The stored offset is relative to its own position, so it is added to that position
        // rather than to c.
        offset += d.getInt(offset);
        ByteBuffer stringBb = d.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        // A string is a 4-byte length followed by its bytes. The limit below keeps decoding within
        // exactly that many bytes.
        int length = stringBb.getInt(offset);
        offset += 4;
        stringBb.position(offset);
        stringBb.limit(offset + length);
        // This is the worst-case number of chars. UTF-8 gives at most one char per byte, so 10
        // bytes need at most 10 chars.
        int size = (int) (localDecoder.maxCharsPerByte() * length);
        CharBuffer resultBb = b.get();
        if (r) {
            b.set(resultBb);
            resultBb.clear();
        } else if (resultBb == null || resultBb.capacity() < size) {
            resultBb = CharBuffer.allocate(size);
            b.set(resultBb);
        } else resultBb.clear();

        try {
            CoderResult result = localDecoder.decode(stringBb, resultBb, true);
            // Any result other than underflow means the bytes were malformed or did not fit, and
            // it is raised as an Error.
            if (r || !result.isUnderflow()) result.throwException();
        } catch (CharacterCodingException ex) {
            throw new Error(ex);
        }
        String value = resultBb.flip().toString();

        if (e) FlatBufferBuilder.r = !r;
        return value;
    }

    public static final ThreadLocal<Charset> UTF8_CHARSET = new d();

    public static final ThreadLocal<CharBuffer> b = new ThreadLocal<>();

    // Number of elements of the vector referenced by the field.
    public int d(int offset) {
        int value = c + offset;
        value += d.getInt(value);
        int v = d.getInt(value);
        return v;
    }

    // Position of the first element of the vector referenced by the field.
    public int e(int offset) {
        int initialPos = c + offset;
        int offsetInt = d.getInt(initialPos);
        int targetPos = initialPos + offsetInt;
        return targetPos + 4;
    }

    // Points the given table at the union value referenced by the field.
    public Table a(Table t, int offset) {
        int pos = c + offset;
        int offsetInt = d.getInt(pos);
        t.c = pos + offsetInt;
        t.d = d;
        return t;
    }

    public ByteBuffer getByteBuffer() { return d; }

    // View of the vector's bytes, or null when the field is absent.
    public ByteBuffer a(int vectorOffset, int elemSize) {
        // a(int) yields 0 for a missing field, so 0 here means absent.
        int pos = a(vectorOffset);
        if (pos == 0) return null;

        ByteBuffer bb = d.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int start = e(pos);
        bb.position(start);
        // The limit spans the element count times elemSize bytes after the length prefix. For
        // example, 3 elements of 4 bytes cover 12 bytes.
        bb.limit(start + d(pos) * elemSize);
        return bb;
    }

    public int a(Integer firstValue, Integer secondValue, ByteBuffer bb) {
        return 0;
    }

    // Sorts the table offsets by their keys.
    public void a(int[] offsets, final ByteBuffer bb) {
        boolean p = FlatBufferBuilder.r;
        Integer[] map = new Integer[offsets.length];
        boolean copiedAll = true;
        for (int i = 0; i < offsets.length; i++) {
            map[i] = offsets[i];
            if (p) {
                copiedAll = false;
                break;
            }
        }

        if (copiedAll) Arrays.sort(map, new b(this, bb));

        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = map[i];
            if (p) break;
        }
    }
}
