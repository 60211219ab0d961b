package com.instabug.crash.di

import com.instabug.crash.configurations.ReproConfigurations2

/**
 * Factory used to lazily initialize [ReproConfigurations2]
 */
internal object SecondaryConfigurationsFactory : () -> Any {

    /**
     * Typed as Any to fit lazy; getReproConfigurations casts the result back.
     */
    override fun invoke(): Any = ReproConfigurations2()
}
