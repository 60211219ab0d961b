/*
 * Adapts a StorIO prepared operation to ModelResult: asBlocking runs the operation on the calling
 * thread, and asFlowable turns it into a Flowable.
 */
package com.jalmevel.android.repositories.data;

import com.pushtorefresh.storio3.operations.PreparedOperation;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class ModelResultDb<Result,WrappedResult,Data> implements ModelResult<Result,WrappedResult> {

    private PreparedOperation<Result,WrappedResult,Data> result;

    public ModelResultDb(PreparedOperation<Result,WrappedResult,Data> result)
    {
        this.result = result;
    }

    @Override
    public Result asBlocking() {

        return result.executeAsBlocking();

    }

    @Override
    public Flowable<WrappedResult> asFlowable() {

        // LATEST keeps only the newest pending emission when the subscriber falls behind.
        return result.asRxFlowable(BackpressureStrategy.LATEST);

    }
}
