/*
 * Generic listener that receives each value of type T through onNext.
 */
package com.jalmevel.android.repositories;

public interface Callback<T> {
    void onNext(T t);

}
