// Stand-in for StorIO 3's content-resolver Query (see com.pushtorefresh.storio3.contentresolver.StorIOContentResolver).
package com.pushtorefresh.storio3.contentresolver.queries;

import android.net.Uri;

/**
 * Carries only uri, columns and sortOrder, with no where clause or where args, unlike StorIO's
 * Query; build() requires the uri.
 */
public final class Query {
    public final Uri uri;
    public final String[] columns;
    public final String sortOrder;

    private Query(Uri uri, String[] columns, String sortOrder) {
        this.uri = uri;
        this.columns = columns;
        this.sortOrder = sortOrder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Uri uri;
        private String[] columns;
        private String sortOrder;

        public Builder uri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder columns(String... columns) {
            this.columns = columns;
            return this;
        }

        public Builder sortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        public Query build() {
            if (uri == null) throw new IllegalStateException("Please specify uri");
            return new Query(uri, columns, sortOrder);
        }
    }
}
