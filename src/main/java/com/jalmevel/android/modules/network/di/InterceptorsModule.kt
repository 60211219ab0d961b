/*
 * Supplies the three OkHttp interceptors as singletons, so every client builder that injects one
 * shares a single instance, as CmsApiModule does with TimeoutInterceptor.
 */
package com.jalmevel.android.modules.network.di

import com.jalmevel.android.modules.network.interceptors.AddHeadersInterceptor
import com.jalmevel.android.modules.network.interceptors.CacheInterceptor
import com.jalmevel.android.modules.network.interceptors.TimeoutInterceptor
import com.jalmevel.android.modules.network.prefs.TokenPrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class InterceptorsModule {

    /**
     * The header interceptor is the only one with a dependency: the TokenPrefs it is built with.
     */
    @Provides
    @Singleton
    fun providesAddHeadersInterceptor(tokenPrefs: TokenPrefs): AddHeadersInterceptor = AddHeadersInterceptor(tokenPrefs)

    @Provides
    @Singleton
    fun providesCacheInterceptor(): CacheInterceptor = CacheInterceptor()

    @Provides
    @Singleton
    fun providesTimeoutInterceptor(): TimeoutInterceptor = TimeoutInterceptor()
}
