package com.instabug.library.util

/**
 * CoolDownThrottle is a class that helps to prevent consecutive invocations of a function in a short period of time.
 * @param coolDownPeriodMillis The time in milliseconds to wait before allowing the same function to be successfully
 * invoked again.
 */
internal class CoolDownThrottle(private val coolDownPeriodMillis: Long) {
    private var lastInvocationTimeStampMillis: Long = 0

    /**
     * Invoke a function if the cool down period has passed since the last invocation.
     * @param invocation The function to be invoked.
     * @param onCoolDown a block to be called while function is still in cool down period.
     * @return null if function was called while still in cool down period. Otherwise, function
     * return.
     */
    operator fun <T> invoke(invocation: () -> T, onCoolDown: () -> Unit = CoolDown) : T?{
        return if(validateCoolDownPeriodHasPassed()) {
            // A null result from invocation is returned as is; onCoolDown is only called for
            // throttled calls.
            invocation()
        }else {
            onCoolDown().let{ null }
        }
    }

    fun validateCoolDownPeriodHasPassed() : Boolean {
        return TimeUtils.currentTimeMillis().takeIf {
            // Strictly greater: with a 1000 ms period and the last call at 5000, a call at 6000 is
            // rejected and one at 6001 passes.
            it - lastInvocationTimeStampMillis > coolDownPeriodMillis
        }?.let {
            // Only accepted calls move the timestamp, so rejected calls never extend the cool
            // down.
            lastInvocationTimeStampMillis = it
            true
        } ?: false
    }

    companion object {
        private val CoolDown : () -> Unit = {/*NO-OP*/}
    }
}
