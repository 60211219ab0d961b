/*
 * Hooks HandwritingStyle into StorIO's delete path by subclassing DefaultDeleteResolver, which
 * asks mapToDeleteQuery for the DeleteQuery to run for each style passed to a delete.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;

public class HandwritingStyleDeleteResolver extends DefaultDeleteResolver<HandwritingStyle> {
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull HandwritingStyle style) {
        return null;
    }
}
