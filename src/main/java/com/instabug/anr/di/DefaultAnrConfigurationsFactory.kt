/*
 * Acts as a zero-argument function that builds a new DefaultAnrConfigurations every time it is
 * invoked, with callers sharing the companion instance.
 */
package com.instabug.anr.di

import com.instabug.anr.configuration.DefaultAnrConfigurations
import kotlin.jvm.functions.Function0

internal class DefaultAnrConfigurationsFactory : Function0<DefaultAnrConfigurations> {
    companion object {
        val instance = DefaultAnrConfigurationsFactory()
    }

    override fun invoke(): DefaultAnrConfigurations {
        return DefaultAnrConfigurations()
    }
}
