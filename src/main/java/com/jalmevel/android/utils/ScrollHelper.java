/*
 * Steps a position forward or backward through a fixed-size range and wraps from one end to the
 * other. The Builder sets the size, the start position and whether the range runs 0 to size-1 or 1
 * to size. next and prev then change the same current value and return it.
 */
package com.jalmevel.android.utils;

public class ScrollHelper {
    private int current;
    private int size;
    private boolean isZeroIndexed = true;

    /**
     * Moves by one, then wraps: with size 5 zero-indexed, next from 4 gives 0 and prev from 0
     * gives 4. Only one overshoot is corrected, so a start outside the range jumps to the end
     * opposite the side it lies beyond.
     */
    private void calculateNewPosition(boolean next) {
        int leftIndex = isZeroIndexed ? 0 : 1;
        int rightIndex = isZeroIndexed ? size - 1 : size;

        if (next) {
            current++;
        } else {
            current--;
        }

        if (current < leftIndex) {
            current = rightIndex;
        } else if (current > rightIndex) {
            current = leftIndex;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int next() {
        calculateNewPosition(true);

        return current;
    }

    public int prev() {
        calculateNewPosition(false);

        return current;
    }

    private ScrollHelper(Builder builder) {
        size = builder.size;
        current = builder.current;
        isZeroIndexed = builder.isZeroIndexed;
    }


    /**
     * Unset fields stay at position 0, size 0 and zero-indexed; build checks none of the values.
     */
    public static final class Builder {
        private int current;
        private int size;
        private boolean isZeroIndexed = true;

        private Builder() {
        }

        public ScrollHelper build() {
            return new ScrollHelper(this);
        }

        public Builder current(int val) {
            current = val;
            return this;
        }

        public Builder isZeroIndexed(boolean val) {
            isZeroIndexed = val;
            return this;
        }

        public Builder size(int val) {
            size = val;
            return this;
        }
    }
}
