/*
 * Each resolve method derives a new state from the anchor, the current state or both, stores it
 * through the locked setState, then reads state back to compute start and end indices into the
 * shared byte table and returns that inclusive slice as UTF-8. The write and the later reads are
 * separate steps, so concurrent calls on one instance can change each other's indices.
 */
package com.instabug.library.networkv2.authorization.ispx;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;

public final class IspxStringResolver implements AuthStringSource {
    public volatile int state = 1;

    // Decodes the bytes from start to endIndex, both inclusive, as UTF-8.
    public static String copyUtf8Range(byte[] table, int start, int endIndex) {
        // copyOfRange excludes its end, hence the +1; a start equal to endIndex+1 yields an empty
        // string, and a range beyond the table throws.
        byte[] slice = ArraysKt.copyOfRange(table, start, endIndex + 1);
        return new String(slice, Charsets.UTF_8);
    }

    public final void setState(int newState) {
        synchronized (this) {
            this.state = newState;
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public String resolveStringAt(int anchor) {
        // Keeps the top 7 bits, so the state lies in 0..127.
        int x1 = anchor >>> 25;
        setState(x1);

        byte[] table = ByteTableProvider.instance.getTable();

        int adjustedStart = IspxBitUtils.keepHighBits(this.state, 27);
        // Top two bits 11 give 0xC0000000, OR 0x18000000 is 0xD8000000, and >>>25 yields 108.
        int adjustedEnd = IspxBitUtils.mixRight(IspxBitUtils.keepHighBits(anchor, 2), 3) >>> 25;
        return copyUtf8Range(table, adjustedStart, adjustedEnd);
    }

    @Override
    public String resolveStringFrom(int anchor) {
        // Keeps only the sign bit, so the new state is 0 or 128.
        int newState = IspxBitUtils.keepHighBits(anchor | this.state, 1) >>> 24;
        setState(newState);

        byte[] table = ByteTableProvider.instance.getTable();

        // With state 128: 64, then 96, then 108, OR 1 gives 109; the end below then gives 112.
        int adjustedStart = IspxBitUtils.mixRight(IspxBitUtils.mixRight(this.state >>> 1, 1), 3) | (this.state >>> 7);
        int adjustedEnd = IspxBitUtils.keepLowBits(IspxBitUtils.mixRight(IspxBitUtils.mixRight(this.state, 1), 2), 7);
        return copyUtf8Range(table, adjustedStart, adjustedEnd);
    }

    @Override
    public String resolveStringTail(int anchor) {
        int newState = IspxBitUtils.mixLeft(anchor >>> 29, 3);
        setState(newState);

        byte[] table = ByteTableProvider.instance.getTable();

        int adjustedStart = IspxBitUtils.keepHighBits(~anchor, 1);
        int adjustedEnd = this.state;
        return copyUtf8Range(table, adjustedStart, adjustedEnd);
    }

    @Override
    public String resolveStringMid(int anchor) {
        int transientState = ~anchor;
        int middleValue = transientState >>> 1;
        int newState = IspxBitUtils.mixRight(IspxBitUtils.mixRight(middleValue, 30), 29);
        setState(newState);

        byte[] table = ByteTableProvider.instance.getTable();

        int adjustedStart = IspxBitUtils.keepLowBits(
                IspxBitUtils.mixLeft(IspxBitUtils.mixLeft(this.state, 2), 2) << 1,
                7
        );
        // The first term is 0 or 136 (8 | 128), depending on the top bit of the inverted anchor.
        int adjustedEnd = IspxBitUtils.mixLeft(transientState >>> 31 << 3, 4) | IspxBitUtils.keepLowBits(this.state, 2);
        return copyUtf8Range(table, adjustedStart, adjustedEnd);
    }

    @Override
    public String resolveStringWide(int anchor) {
        // The top 6 anchor bits become a multiple of 4 in 0..252, plus 1 when the previous state
        // was non-negative.
        int newState = (anchor >>> 26 << 2) | (~this.state >>> 31);
        setState(newState);

        byte[] table = ByteTableProvider.instance.getTable();

        int adjustedStart = this.state;
        // Rotation distance is taken mod 32, so 39 acts as 7.
        int adjustedEnd = Integer.rotateLeft(this.state, 39) >>> 7;
        return copyUtf8Range(table, adjustedStart, adjustedEnd);
    }

    @Override
    public String resolveString(int anchor) {
        // Moves the top two anchor bits to bits 6 and 7, giving 0, 64, 128 or 192.
        int newState = IspxBitUtils.keepHighBits(anchor, 2) >>> 24;
        setState(newState);

        byte[] table = ByteTableProvider.instance.getTable();

        int adjustedStart = this.state;
        int adjustedEnd = IspxBitUtils.mixLeft(IspxBitUtils.mixLeft(anchor >>> 29, 2), 1) ^ this.state;
        return copyUtf8Range(table, adjustedStart, adjustedEnd);
    }

    @Override
    public String resolveFallback() {
        int shuffled = IspxBitUtils.keepHighBits(~this.state >>> 1, 2);
        int newState = IspxBitUtils.mixRight(IspxBitUtils.mixRight(shuffled, 1), 1);
        setState(newState);

        byte[] table = ByteTableProvider.instance.getTable();

        int adjustedStart = (this.state | ~this.state >>> 7) >>> 24;
        int adjustedEnd = IspxBitUtils.mixRight(this.state, 2) >>> 24;
        return copyUtf8Range(table, adjustedStart, adjustedEnd);
    }

    @Override
    public String resolveDefault() {
        // The new state is 128 when the previous state was non-negative, otherwise 0.
        int newState = ~this.state >>> 31 << 7;
        setState(newState);

        byte[] table = ByteTableProvider.instance.getTable();

        // With state 128 the start is 128 | 12 = 140 and the end 128 | 16 = 144.
        int adjustedStart = this.state | IspxBitUtils.mixRight(this.state >>> 4, 1);
        return copyUtf8Range(table, adjustedStart, IspxBitUtils.mixRight(this.state, 3));
    }
}
