/*
 * Contract for an operation that can time out: query or reset its timeout, and receive a reason
 * string when it expires.
 */
package com.jalmevel.android.utils;

public interface OnOperationTimedOutListener {
    public boolean hasTimedOut();
    public void resetTimeOut();
    public void onTimedOut(String reason);
}
