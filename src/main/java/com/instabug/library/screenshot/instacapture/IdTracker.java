/*
 * Accepts any number of int ids and returns the collected ids as a List.
 */
package com.instabug.library.screenshot.instacapture;

import java.util.List;

public interface IdTracker {
    void addIds(int... ids);

    List getIds();
}
