/*
 * Pair of a Handwriting value and a credit count, set once by the constructor and only read
 * afterwards.
 */
package com.jalmevel.android.objecttypes.handwriting;

public class HandwritingUpgradeInfo {
    private Handwriting handwriting;
    private int credits;

    public HandwritingUpgradeInfo(Handwriting handwriting, int credits) {
        this.handwriting = handwriting;
        this.credits = credits;
    }

    public Handwriting getHandwriting() {
        return handwriting;
    }

    public int getCredits() {
        return credits;
    }
}
