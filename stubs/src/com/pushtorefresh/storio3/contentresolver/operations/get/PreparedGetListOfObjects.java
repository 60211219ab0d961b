// Stand-in for StorIO 3's content-resolver PreparedGetListOfObjects (see
// com.pushtorefresh.storio3.contentresolver.StorIOContentResolver): as a Flowable, it reads the list on
// subscription (on the io scheduler) and again each time the query's uri reports a change.
package com.pushtorefresh.storio3.contentresolver.operations.get;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.pushtorefresh.storio3.contentresolver.StorIOContentResolver;
import com.pushtorefresh.storio3.contentresolver.queries.Query;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * Unlike StorIO, prepare() requires an explicit get resolver, because this stub has no type
 * mappings to fall back on. asRxFlowable emits a read when subscribed and another for each change
 * reported under the query's uri or its descendants. Each read runs executeAsBlocking on the io
 * scheduler, and disposal unregisters the observer.
 */
public class PreparedGetListOfObjects<T> {
    private final StorIOContentResolver storIOContentResolver;
    private final Query query;
    private final DefaultGetResolver<T> getResolver;

    PreparedGetListOfObjects(StorIOContentResolver storIOContentResolver, Query query, DefaultGetResolver<T> getResolver) {
        this.storIOContentResolver = storIOContentResolver;
        this.query = query;
        this.getResolver = getResolver;
    }

    public List<T> executeAsBlocking() {
        List<T> list = new ArrayList<>();
        Cursor cursor = getResolver.performGet(storIOContentResolver, query);
        if (cursor == null) return list;
        try {
            while (cursor.moveToNext()) {
                list.add(getResolver.mapFromCursor(storIOContentResolver, cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public Flowable<List<T>> asRxFlowable(BackpressureStrategy backpressureStrategy) {
        Flowable<Object> changes = Flowable.create(emitter -> {
            ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    emitter.onNext(query.uri);
                }
            };
            storIOContentResolver.contentResolver().registerContentObserver(query.uri, true, observer);
            emitter.setDisposable(Disposables.fromAction(
                    () -> storIOContentResolver.contentResolver().unregisterContentObserver(observer)));
            emitter.onNext(query.uri);
        }, backpressureStrategy);
        return changes.observeOn(Schedulers.io()).map(change -> executeAsBlocking()).subscribeOn(Schedulers.io());
    }

    public static final class Builder<T> {
        private final StorIOContentResolver storIOContentResolver;
        private Query query;
        private DefaultGetResolver<T> getResolver;

        public Builder(StorIOContentResolver storIOContentResolver) {
            this.storIOContentResolver = storIOContentResolver;
        }

        public Builder<T> withQuery(Query query) {
            this.query = query;
            return this;
        }

        public Builder<T> withGetResolver(DefaultGetResolver<T> getResolver) {
            this.getResolver = getResolver;
            return this;
        }

        public PreparedGetListOfObjects<T> prepare() {
            if (query == null || getResolver == null) throw new IllegalStateException("Please specify query and get resolver");
            return new PreparedGetListOfObjects<>(storIOContentResolver, query, getResolver);
        }
    }
}
