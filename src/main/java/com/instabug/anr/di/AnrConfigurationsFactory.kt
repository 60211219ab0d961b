/*
 * Supplies a fresh AnrCoreConfigurations on each invocation, as a zero-argument function reached
 * through a shared companion instance.
 */
package com.instabug.anr.di

import com.instabug.anr.configuration.AnrCoreConfigurations
import kotlin.jvm.functions.Function0

internal class AnrConfigurationsFactory : Function0<AnrCoreConfigurations> {
    companion object {
        val instance = AnrConfigurationsFactory()
    }

    override fun invoke(): AnrCoreConfigurations {
        return AnrCoreConfigurations()
    }
}
