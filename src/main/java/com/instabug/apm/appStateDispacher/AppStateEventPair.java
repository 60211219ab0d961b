/*
 * Holds two AppStateEvent values, first and second, as final fields set once in the constructor
 * and read through getters.
 */
package com.instabug.apm.appStateDispacher;

import com.instabug.library.core.eventbus.AppStateEvent;

public final class AppStateEventPair {

    public final AppStateEvent first;
    public final AppStateEvent second;

    public AppStateEventPair(AppStateEvent first, AppStateEvent second) {
        this.first = first;
        this.second = second;
    }

    public final AppStateEvent getFirst() {
        return first;
    }

    public final AppStateEvent getSecond() {
        return second;
    }
}
