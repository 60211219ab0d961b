package com.instabug.commons.utils

/**
 * Returns true if the id has the rate-limited prefix.
 */
fun hasRateLimitedPrefix(id: String): Boolean =
    id.startsWith("ratelimited_", ignoreCase = true)
