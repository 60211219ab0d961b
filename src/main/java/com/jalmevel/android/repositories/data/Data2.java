/*
 * Wraps a value in one of three states, loading, success or error, kept as an int status with the
 * matching payload. The static factories set the status and leave the unused payload null.
 */
package com.jalmevel.android.repositories.data;

public class Data2<T> {

    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR   = 2;

    public final int status;
    public final T result;
    public final DataError error;

    public Data2(final int status, final T result, final DataError error) {
        this.status = status;
        this.result = result;
        this.error = error;
    }

    public static <R> Data2<R> loading() {
        return new Data2(LOADING, null, null);
    }

    public static <R> Data2<R> success(R result) {
        return new Data2(SUCCESS, result, null);
    }

    public static <R> Data2<R> error(DataError error) {
        return new Data2(ERROR, null, error);
    }

    /**
     * These checks compare status only, so a status outside 0 to 2 passed to the public
     * constructor makes all three return false.
     */
    public boolean isError() {
        return status == ERROR;
    }

    public boolean isSuccessful() {
        return status == SUCCESS;
    }

    public boolean isLoading() {
        return status == LOADING;
    }
}
