/*
 * Dagger module that includes AssistedInject's companion module, so assisted-injection factories
 * become available to the graph.
 */
package com.jalmevel.android.modules.analytics.di

import com.squareup.inject.assisted.dagger2.AssistedModule
import dagger.Module

@Module(includes = [AssistedInject_AppAssistedInjectModule::class])
@AssistedModule
internal interface AppAssistedInjectModule
