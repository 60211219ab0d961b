package com.jalmevel.android.objecttypes;

public class TNExperiment {
    public String label;//name of the experiment
    public int variant; //the id of the variant
    public String variantString;// name of variant
    public boolean seen;

    public TNExperiment(String label, int variant, String variantString, boolean seen) {
        this.label = label;
        this.variant = variant;
        this.variantString = variantString;
        this.seen = seen;
    }

    public TNExperiment() {

    }
}
