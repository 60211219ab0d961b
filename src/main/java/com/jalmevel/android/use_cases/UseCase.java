package com.jalmevel.android.use_cases;

import rx.Observable;

public abstract class UseCase<I, O> {

    /**
     * getStatus emits this value when a use case reports no progress.
     */
    public static final int NO_STATUS = -1;
    /**
     * Override to provide a progress monitor for this use case.
     * Returns an observable integer, which
     * can be used to monitor the progress of the use case.
     */
    public Observable<Integer> getStatus() {
        return Observable.just(NO_STATUS);
    }

    /**
     * Override to provide the main action for this use case.
     */
    public abstract Observable<O> getAction(I param);

}
