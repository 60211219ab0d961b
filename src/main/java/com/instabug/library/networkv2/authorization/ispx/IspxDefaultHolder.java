/*
 * Holds one eagerly created instance that IspxBitUtils uses as its initial value.
 */
package com.instabug.library.networkv2.authorization.ispx;

public final class IspxDefaultHolder {
    public static final IspxDefaultHolder instance = new IspxDefaultHolder();
}
