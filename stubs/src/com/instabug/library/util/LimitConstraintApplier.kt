// Stands in for the Instabug SDK internal com.instabug.library.util.LimitConstraintApplier
// (com.instabug.library:instabug, not served): caps a configured limit at the ceiling it was made with.
package com.instabug.library.util

class LimitConstraintApplier(private val maxLimit: Int = Int.MAX_VALUE) {
    fun applyConstraints(limit: Int): Int = minOf(limit, maxLimit)
}
