package com.jalmevel.android.utils

/**
 * Unix time in seconds, the unit the server and the order rows use.
 */
object Timestamp {

    @JvmStatic
    fun now(): Long = System.currentTimeMillis() / 1000

    /** True once [timestampSeconds] lies in the past. */
    @JvmStatic
    fun hasExpired(timestampSeconds: Long): Boolean = timestampSeconds < now()
}
