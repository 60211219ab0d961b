package com.instabug.crash.di

import com.instabug.crash.configurations.ReproModesHandler

/**
 * Factory used to lazily initialize [ReproModesHandler]
 */
internal object ReproModesHandlerFactory : () -> Any {

    /**
     * Typed as Any to fit lazy; getReproModesHandler casts the result back.
     */
    override fun invoke(): Any = ReproModesHandler()
}
