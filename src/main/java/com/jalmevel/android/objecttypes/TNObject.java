package com.jalmevel.android.objecttypes;

import java.io.Serializable;

/**
 * Common Serializable base type for the app's object classes.
 */
public class TNObject implements Serializable {
}
