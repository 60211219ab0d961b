// Stand-in for StorIO 3's content-resolver DefaultGetResolver (see
// com.pushtorefresh.storio3.contentresolver.StorIOContentResolver): queries the content resolver and maps
// each row.
package com.pushtorefresh.storio3.contentresolver.operations.get;

import android.database.Cursor;

import com.pushtorefresh.storio3.contentresolver.StorIOContentResolver;
import com.pushtorefresh.storio3.contentresolver.queries.Query;

public abstract class DefaultGetResolver<T> {
    public abstract T mapFromCursor(StorIOContentResolver storIOContentResolver, Cursor cursor);

    public Cursor performGet(StorIOContentResolver storIOContentResolver, Query query) {
        return storIOContentResolver.contentResolver().query(query.uri, query.columns, null, null, query.sortOrder);
    }
}
