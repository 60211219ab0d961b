/*
 * Declares an empty class; the shown code gives it no behaviour.
 */
package com.jalmevel.android.engine;

public class TNQueueEnd {}
