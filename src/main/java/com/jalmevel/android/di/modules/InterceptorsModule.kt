/*
 * Five bindings are scoped @Singleton and shared. The Chuck and Stetho interceptors are unscoped,
 * so every injection point gets a new instance. The two inspection interceptors reach the
 * application differently: Chucker through the @ApplicationContext Context, Chuck through the
 * Application binding.
 */
package com.jalmevel.android.di.modules

import android.app.Application
import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jalmevel.android.network.AddHeadersInterceptor
import com.jalmevel.android.network.CacheInterceptor
import com.jalmevel.android.network.FixHeadersInterceptor
import com.jalmevel.android.network.TimeoutInterceptor
import com.readystatesoftware.chuck.ChuckInterceptor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * The legacy API clients' interceptors, and the Chucker interceptor that the current clients share.
 */
@Module
@InstallIn(SingletonComponent::class)
class InterceptorsModule {

    @Provides
    @Singleton
    fun providesAddHeadersInterceptor(): AddHeadersInterceptor = AddHeadersInterceptor()

    @Provides
    @Singleton
    fun providesCacheInterceptor(): CacheInterceptor = CacheInterceptor()

    @Provides
    @Singleton
    fun providesChuckerInterceptor(@ApplicationContext application: Context): ChuckerInterceptor =
        ChuckerInterceptor(application)

    /**
     * Unscoped, so each client that injects it gets its own ChuckInterceptor around the same
     * Application.
     */
    @Provides
    fun providesChunkInterceptor(application: Application): ChuckInterceptor = ChuckInterceptor(application)

    @Provides
    @Singleton
    fun providesFixHeadersInterceptor(): FixHeadersInterceptor = FixHeadersInterceptor()

    @Provides
    fun providesStethoInterceptor(): StethoInterceptor = StethoInterceptor()

    @Provides
    @Singleton
    fun providesTimeoutInterceptor(): TimeoutInterceptor = TimeoutInterceptor()
}
