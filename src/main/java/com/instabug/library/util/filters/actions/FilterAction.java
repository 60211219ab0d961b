/*
 * Single-method contract that turns one value into another.
 */
package com.instabug.library.util.filters.actions;

public interface FilterAction {
    Object apply(Object value);
}
