package com.instabug.crash.diagnostics

import com.instabug.crash.di.CrashLocator

/**
 * Factory used to lazily get the diagnostics configuration
 */
internal object DiagnosticsFactory:()-> Any {
    /**
     * Goes through CrashLocator, so the crash configurations are created first if they don't exist
     * yet.
     */
    override fun invoke(): Any = CrashLocator.getCrashConfigurations().getDiagnosticsConfiguration()

}
