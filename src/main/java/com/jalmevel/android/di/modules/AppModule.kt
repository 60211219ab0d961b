package com.jalmevel.android.di.modules

import android.app.Application
import android.content.Context
import android.content.res.Resources

import com.jalmevel.android.ApplicationController

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Hilt binds the running Application; this hands it on as the app's own class.
     */
    @Provides
    fun provideApplicationController(application: Application): ApplicationController =
        application as ApplicationController

    /**
     * The unqualified Context that classes asking for a plain Context get: the application.
     */
    @Provides
    fun provideContext(application: ApplicationController): Context = application

    @Provides
    @Singleton
    fun provideResources(@ApplicationContext application: Context): Resources = application.resources
}
