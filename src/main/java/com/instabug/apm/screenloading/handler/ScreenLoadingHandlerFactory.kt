/*
 * Creates a new ActivityScreenLoadingHandler for each repository it is given. It passes along the
 * executor, main-thread handler provider, configuration and logger it was built with, so every
 * handler from one factory shares those dependencies and differs only in its repository.
 */
package com.instabug.apm.screenloading.handler

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.screenloading.repo.ScreenLoadingRepository
import com.instabug.library.factory.ParameterizedFactory
import java.util.concurrent.Executor

internal class ScreenLoadingHandlerFactory(
    private val executor: Executor,
    private val mainThreadHandlerProvider: DependencyProvider<android.os.Handler>,
    private val configurationProvider: ApmConfiguration,
    private val logger: InternalLogger,
) : ParameterizedFactory<ActivityScreenLoadingHandler, ScreenLoadingRepository> {

    override fun create(type: ScreenLoadingRepository): ActivityScreenLoadingHandler {
        return ActivityScreenLoadingHandler(executor, mainThreadHandlerProvider, configurationProvider, type, logger)
    }
}
