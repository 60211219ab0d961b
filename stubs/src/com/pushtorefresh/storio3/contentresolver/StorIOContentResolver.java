// Stand-in for StorIO 3's content-resolver module (com.pushtorefresh.storio3:content-resolver, not served;
// the sqlite and common modules are served): reads lists of objects from a ContentResolver through a
// GetResolver, and re-reads them when the content changes.
package com.pushtorefresh.storio3.contentresolver;

import android.content.ContentResolver;

import com.pushtorefresh.storio3.contentresolver.operations.get.PreparedGetListOfObjects;

public abstract class StorIOContentResolver {
    public abstract ContentResolver contentResolver();

    public GetBuilder get() {
        return new GetBuilder(this);
    }

    public static final class GetBuilder {
        private final StorIOContentResolver storIOContentResolver;

        GetBuilder(StorIOContentResolver storIOContentResolver) {
            this.storIOContentResolver = storIOContentResolver;
        }

        public <T> PreparedGetListOfObjects.Builder<T> listOfObjects(Class<T> type) {
            return new PreparedGetListOfObjects.Builder<>(storIOContentResolver);
        }
    }
}
