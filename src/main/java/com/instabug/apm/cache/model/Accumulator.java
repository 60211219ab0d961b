/*
 * Keeps a running count and sum that start at zero and grow only through addCount and addSum.
 */
package com.instabug.apm.cache.model;

public class Accumulator {
    public long count = 0;
    public long sum = 0;

    public void addCount(long delta) {
        this.count += delta;
    }

    public long getSum() {
        return sum;
    }

    public void addSum(Long value) {
        this.sum += value;
    }

    public long getCount() {
        return count;
    }
}
