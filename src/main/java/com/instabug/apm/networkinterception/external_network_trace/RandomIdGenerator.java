package com.instabug.apm.networkinterception.external_network_trace;

import com.instabug.apm.di.DependencyProvider;

import java.util.Random;

import kotlin.UInt;

/**
 * Generates a random non-zero id read as an unsigned 32-bit value.
 */
public final class RandomIdGenerator implements DependencyProvider {

    @Override
    public Long invoke() {
        int id = new Random().nextInt();
        // Zero is bumped to 1 so the returned id is never zero.
        if (id == 0) {
            id++;
        }
        // Masks to the unsigned value, e.g. -1 becomes 4294967295.
        return id & 0xFFFFFFFFL;
    }
}
