// Stand-in for StorIO 3's DefaultStorIOContentResolver (see StorIOContentResolver).
package com.pushtorefresh.storio3.contentresolver.impl;

import android.content.ContentResolver;

import com.pushtorefresh.storio3.contentresolver.StorIOContentResolver;

/**
 * Keeps only the ContentResolver from its builder; unlike StorIO's class, the builder takes no
 * type mappings, so build() needs nothing else.
 */
public class DefaultStorIOContentResolver extends StorIOContentResolver {
    private final ContentResolver contentResolver;

    private DefaultStorIOContentResolver(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public ContentResolver contentResolver() {
        return contentResolver;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ContentResolver contentResolver;

        public Builder contentResolver(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
            return this;
        }

        public DefaultStorIOContentResolver build() {
            if (contentResolver == null) throw new IllegalStateException("Please specify content resolver");
            return new DefaultStorIOContentResolver(contentResolver);
        }
    }
}
