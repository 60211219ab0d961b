/*
 * A small serializable container that holds either one non-null value or nothing. of() maps null
 * to a shared empty instance, and callers read the value through get(), or() or orNull(), checking
 * isPresent() first where needed.
 */
package com.jalmevel.android.repositories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

public final class CustomOptional<T> implements Serializable {

    @NonNull
    private final static transient CustomOptional<?>EMPTY = new CustomOptional<>(null);
    @Nullable
    private final T value;

    private CustomOptional(@Nullable T value) {
        this.value = value;
    }

    @NonNull
    public static <T> CustomOptional<T> empty() {
        @SuppressWarnings("unchecked")
        CustomOptional<T> t = (CustomOptional<T>) EMPTY;
        return t;
    }

    @NonNull
    public static <T> CustomOptional<T> of(@Nullable T value) {
        return value == null ? empty() : new CustomOptional<>(value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || CustomOptional.class != other.getClass()) {
            return false;
        }

        final CustomOptional<?> rhs = (CustomOptional<?>) other;
        // Two empties are equal because both values are null, even when one came from
        // deserialization and is not the shared EMPTY.
        return Objects.equals(value, rhs.value);
    }

    @NonNull
    public T get() {
        // Throws NullPointerException when empty, so call isPresent() first or use or() instead.
        return Objects.requireNonNull(value);
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    public boolean isPresent() {
        return value != null;
    }

    @NonNull
    public T or(@NonNull T other) {
        return value != null ? value : other;
    }

    @Nullable
    public T orNull() {
        return value;
    }

    @Override
    public String toString() {
        return "Optional{" + "value=" + value + '}';
    }

}
