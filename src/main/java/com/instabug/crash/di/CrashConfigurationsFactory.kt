package com.instabug.crash.di

import com.instabug.crash.configurations.CrashConfigurationsImpl

/**
 * Factory used to lazily initialize [CrashConfigurationsImpl]
 */
internal object CrashConfigurationsFactory : () -> Any {

    /**
     * Typed as Any to fit lazy, so CrashLocator casts the result back.
     */
    override fun invoke(): Any = CrashConfigurationsImpl()
}
