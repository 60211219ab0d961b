/*
 * Tells whether a collection is non-null and has more elements than the index.
 */
package com.jalmevel.android.utils.validation;

import java.util.Collection;

public class CollectionUtils {

    public static boolean hasIndex(final Collection<?> collection, final int index) {
        return collection != null && collection.size() > index;
    }

}
