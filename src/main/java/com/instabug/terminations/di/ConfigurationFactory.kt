/*
 * Function object that builds a new TerminationsConfigurationHandler each call;
 * TerminationsLocator uses it as a lazy initializer.
 */
package com.instabug.terminations.di

import com.instabug.commons.configurations.ConfigurationHandler
import com.instabug.terminations.configuration.TerminationsConfigurationHandler

internal object ConfigurationFactory: () -> ConfigurationHandler {
    override fun invoke(): ConfigurationHandler {
        return TerminationsConfigurationHandler()
    }

}
