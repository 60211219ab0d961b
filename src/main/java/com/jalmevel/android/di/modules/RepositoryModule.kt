/*
 * Every binding is @Singleton, so each repository is built once, on its first injection, and
 * shared after that. Only the app-settings repository takes dependencies, and the graph supplies
 * them; the rest are built with no arguments.
 */
package com.jalmevel.android.di.modules

import com.jalmevel.android.modules.network.http.AppSettingsHttp
import com.jalmevel.android.prefs.AccountPrefs
import com.jalmevel.android.prefs.MembershipPrefs
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.AppSettingsRepository
import com.jalmevel.android.repositories.CanvasRepository
import com.jalmevel.android.repositories.ChallengeRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.MapRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.ThemesRepository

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
    fun provideAnalyticsRepository(): AnalyticsRepository = AnalyticsRepository()

    @Provides
    @Singleton
    fun provideIllustrationsRepository(): IllustrationsRepository = IllustrationsRepository()

    @Provides
    @Singleton
    fun provideImageRepository(): ImageRepository = ImageRepository()

    @Provides
    @Singleton
    fun provideTemplatesRepository(): TemplatesRepository = TemplatesRepository()

    /**
     * The arguments go to the constructor in this order. The graph must be able to provide
     * AppSettingsHttp, MembershipPrefs and AccountPrefs, or the component does not build.
     */
    @Provides
    @Singleton
    fun providesAppSettingsRepository(
        appSettingsApi: AppSettingsHttp,
        membershipPrefs: MembershipPrefs,
        accountPrefs: AccountPrefs
    ): AppSettingsRepository = AppSettingsRepository(appSettingsApi, membershipPrefs, accountPrefs)

    @Provides
    @Singleton
    fun provideThemesRepository(): ThemesRepository = ThemesRepository()

    @Provides
    @Singleton
    fun providesChellengeRepository(): ChallengeRepository = ChallengeRepository()

    @Provides
    @Singleton
    fun provideCanvasRepository(): CanvasRepository = CanvasRepository()

    @Provides
    @Singleton
    fun provideMapRepository(): MapRepository = MapRepository()
}
