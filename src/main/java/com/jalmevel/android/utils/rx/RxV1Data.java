package com.jalmevel.android.utils.rx;

import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Hands the current repositories' RxJava 2 answers to the older RxJava 1 screens. from: a Single
 * of the network layer's Data becomes an Observable of one older Data (isSuccessful, result,
 * error), a success carrying its result, an error its code, message and HTTP status. of: the
 * values as they are. A thrown error stays an error, and unsubscribing disposes the request.
 */
public final class RxV1Data {

    private RxV1Data() {
    }

    public static <R> Observable<Data<R, DataError>> from(
            final Single<com.jalmevel.android.modules.network.data.Data<R>> single) {
        return Observable.create(subscriber -> {
            Disposable disposable = single.subscribe(data -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(toData(data));
                    subscriber.onCompleted();
                }
            }, throwable -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(throwable);
                }
            });
            subscriber.add(Subscriptions.create(disposable::dispose));
        });
    }

    /** The value of an RxJava 2 Single as an RxJava 1 Observable of one value. */
    public static <T> Observable<T> of(final Single<T> single) {
        return of(single.toFlowable());
    }

    /** The values of an RxJava 2 Observable as an RxJava 1 Observable, none dropped. */
    public static <T> Observable<T> of(final io.reactivex.Observable<T> observable) {
        return of(observable.toFlowable(BackpressureStrategy.BUFFER));
    }

    /** The values of an RxJava 2 Flowable as an RxJava 1 Observable; unsubscribing disposes it. */
    public static <T> Observable<T> of(final Flowable<T> flowable) {
        return Observable.create(subscriber -> {
            Disposable disposable = flowable.subscribe(value -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(value);
                }
            }, throwable -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(throwable);
                }
            }, () -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            });
            subscriber.add(Subscriptions.create(disposable::dispose));
        });
    }

    private static <R> Data<R, DataError> toData(final com.jalmevel.android.modules.network.data.Data<R> data) {
        com.jalmevel.android.modules.network.data.DataError error = data.getDataError();
        if (error != null) {
            return new Data<>(false, null,
                    new DataError(error.getErrorCode(), error.getErrorMessage(), error.getHttpStatusCode()));
        }
        return new Data<>(true, data.getDataResult(), null);
    }
}
