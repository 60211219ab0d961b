/*
 * Wraps the terminations configuration's enabled flag as a Boolean function, read per call.
 */
package com.instabug.terminations.diagnostics

import com.instabug.terminations.di.TerminationsLocator

internal object IsTerminationEnabled : () -> Boolean {
    override fun invoke() = TerminationsLocator.terminationsConfiguration().isEnabled
}
