package com.jalmevel.android.objecttypes;

/**
 * An interface represents all {@link com.jalmevel.android.objecttypes objects} can be ordered by time sorting.
 * 
 */
public interface CreatedTimeAwareObject {
    /**
     * @return A unix time (long value) representing the object creation time
     */
    long getCreationTimestamp();
}
