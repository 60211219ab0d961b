/*
 * Exposes one result either as a direct blocking value or as a Flowable.
 */
package com.jalmevel.android.repositories.data;

import io.reactivex.Flowable;

public interface ModelResult <T,W> {

    T asBlocking();

    Flowable<W> asFlowable();

}
