/*
 * Holds one immutable outcome as a success flag plus a result and an error, and nothing here
 * checks that the three agree with each other.
 */
package com.jalmevel.android.repositories.data;

@Deprecated
public class Data<R, E> {

    public final boolean isSuccessful;
    public final R       result;
    public final E       error;

    public Data(final boolean isSuccessful, final R result, final E error) {
        this.isSuccessful = isSuccessful;
        this.result = result;
        this.error = error;
    }
}
