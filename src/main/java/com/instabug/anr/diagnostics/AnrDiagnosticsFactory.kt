/*
 * Acts as a zero-argument function that looks up the diagnostics reporter from the commons locator
 * on every call and returns it loosely typed as Any?.
 */
package com.instabug.anr.diagnostics

import com.instabug.anr.di.AnrDependencies
import kotlin.jvm.functions.Function0

internal class AnrDiagnosticsFactory : Function0<Any?> {

    companion object {
        val instance = AnrDiagnosticsFactory()
    }

    override fun invoke(): Any? {
        return AnrDependencies.getCommonsLocator().getDiagnosticsReporter()
    }
}
