/*
 * Function object creating a new TerminationsConfigurationProviderImpl per call, returned as
 * TerminationsConfigurationProvider; TerminationsLocator wraps it in lazy.
 */
package com.instabug.terminations.di

import com.instabug.terminations.configuration.TerminationsConfigurationProvider
import com.instabug.terminations.configuration.TerminationsConfigurationProviderImpl

internal object SettingsFactory:()-> TerminationsConfigurationProvider{
    override fun invoke(): TerminationsConfigurationProvider {
        return TerminationsConfigurationProviderImpl()
    }
}
