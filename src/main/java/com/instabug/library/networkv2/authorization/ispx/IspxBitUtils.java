/*
 * Static int bit helpers plus a volatile holder whose default is the IspxDefaultHolder singleton.
 */
package com.instabug.library.networkv2.authorization.ispx;

public abstract class IspxBitUtils {
    public static volatile Object instance = IspxDefaultHolder.instance;

    /**
     * Clears all but the low bits, e.g. (0xFF, 4) gives 0xF; bits 0 shifts by 32, which Java
     * treats as 0, returning value unchanged.
     */
    public static final int keepLowBits(int value, int bits) {
        return value << (32 - bits) >>> (32 - bits);
    }

    public static final Object getInstance() {
        return instance;
    }

    public static final void setInstance(Object value) {
        instance = value;
    }

    public static final int keepHighBits(int value, int bits) {
        int shift = 32 - bits;
        return value >>> shift << shift;
    }

    public static final int mixRight(int value, int c) {
        return value | value >>> c;
    }

    public static final int mixLeft(int value, int c) {
        return value | value << c;
    }
}
