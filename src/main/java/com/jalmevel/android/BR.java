/*
 * Property ids 0 to 2, matched to their names by DataBinderMapperImpl.InnerBrLookup.
 */
package com.jalmevel.android;

public class BR {
    public static final int _all = 0;

    public static final int item = 1;

    public static final int relationship = 2;
}
