package com.jalmevel.android.di.modules

import com.jalmevel.android.repositories.ImageRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * The top-level repositories that have no @Inject constructor. Those that do are bound by it and
 * get no provider here.
 */
@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Provides
    @Singleton
    fun provideImageRepository(): ImageRepository = ImageRepository()
}
