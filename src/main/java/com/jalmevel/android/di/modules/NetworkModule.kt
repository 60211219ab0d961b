/*
 * Supplies networking helpers, converters and HTTP managers, each as a single app-wide instance
 * built with no arguments. Through its includes list, installing this module also installs the
 * REST, CMS, third-party API and interceptor modules in the singleton component.
 */
package com.jalmevel.android.di.modules

import com.jalmevel.android.modules.network.di.ThirdPartyApiModule
import com.jalmevel.android.network.GsonConverter
import com.jalmevel.android.network.managers.CmsHttp
import com.jalmevel.android.network.managers.ErrorBuilder
import com.jalmevel.android.network.managers.ExperimentHttp
import com.jalmevel.android.network.managers.PatchBuilder
import com.jalmevel.android.network.managers.ProductHttp

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

/**
 * Modules listed here have their bindings pulled in together with this one, so they need no
 * separate installation.
 */
@Module(
    includes = [
        RestApiModule::class,
        CmsApiModule::class,
        ThirdPartyApiModule::class,
        InterceptorsModule::class
    ]
)
@InstallIn(SingletonComponent::class)
@Deprecated("Moving to NetworkModule from the network module")
class NetworkModule {

    @Singleton
    @Provides
    fun providesGsonConverter(): GsonConverter {
        return GsonConverter()
    }

    @Singleton
    @Provides
    fun provideRxJavaCallAdpaterFactory(): RxJavaCallAdapterFactory {
        // create() builds a factory whose Observables run the call on whichever thread subscribes,
        // with no default scheduler.
        return RxJavaCallAdapterFactory.create()
    }

    @Singleton
    @Provides
    fun providesPatchBuilder(): PatchBuilder {
        return PatchBuilder()
    }

    @Singleton
    @Provides
    fun providesErrorBuilder(): ErrorBuilder {
        return ErrorBuilder()
    }

    @Singleton
    @Provides
    fun provideCmsHttp(): CmsHttp = CmsHttp()

    @Singleton
    @Provides
    fun provideExperimentHttp(): ExperimentHttp = ExperimentHttp()

    @Singleton
    @Provides
    fun provideProductHttp(): ProductHttp = ProductHttp()
}
