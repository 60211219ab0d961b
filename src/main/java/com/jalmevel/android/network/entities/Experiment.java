/*
 * Holds a variant string and seen flag, set only by the constructor, with no getters.
 */
package com.jalmevel.android.network.entities;

public class Experiment {
    private String variant;
    private boolean seen;

    public Experiment(String variant, boolean seen) {
        this.variant = variant;
        this.seen = seen;
    }
}
