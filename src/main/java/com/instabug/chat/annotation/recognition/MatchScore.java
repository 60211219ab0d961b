/*
 * Holds one template candidate's fit to the drawn input: a blended score, pixel ratios, overlap
 * count, the input's per-half pixel counts and its path length.
 */
package com.instabug.chat.annotation.recognition;

public class MatchScore implements Comparable {

    public float score;
    public int angle;
    public float extraRatio;
    public float missingRatio;
    public int overlap;

    public float position;

    public int leftCount;
    public int topCount;
    public int rightCount;
    public int bottomCount;

    public float length;

    /**
     * Returns only TOP or BOTTOM; equal counts give TOP.
     */
    public Side dominantSide() {
        if (bottomCount > topCount)
            return Side.BOTTOM;

        return Side.TOP;
    }

    @Override
    public int compareTo(Object o) {
        return compareOverlap((MatchScore) o);
    }

    /**
     * Orders by overlapping pixel count alone, so Collections.max over scores picks the most
     * overlap, not the highest score.
     */
    public int compareOverlap(MatchScore other) {
        if (other.overlap > overlap) return -1;
        else if (other.overlap < overlap) return 1;
        else return 0;
    }

    public enum Side {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

}
