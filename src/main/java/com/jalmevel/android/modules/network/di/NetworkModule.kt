/*
 * Hilt module installed in the app-wide singleton component. It provides one RxJava2 call adapter
 * factory and one default Gson, each created once and shared by every client that injects them.
 */
package com.jalmevel.android.modules.network.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@InstallIn(SingletonComponent::class)
@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideRxJava2CallAdpaterFactory(): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    @Provides
    @Singleton
    fun providesGson(): Gson = Gson()
}
