/*
 * A Hilt module in the singleton component that supplies one shared client each for Facebook app
 * events, Firebase Analytics, Amplitude and AppsFlyer, so every injection site gets the same
 * instance.
 */
package com.jalmevel.android.modules.analytics.di

import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    /**
     * The logger is built from the application context, so it is not tied to any single activity.
     */
    @Provides
    @Singleton
    fun facebookAnalytics(@ApplicationContext context: Context): AppEventsLogger {
        return AppEventsLogger.newLogger(context)
    }

    @Provides
    @Singleton
    fun firebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * Unlike the first two providers, this needs no context because getInstance returns the SDK's
     * shared instance; the same holds for AppsFlyer below.
     */
    @Provides
    @Singleton
    fun amplitudeAnalytics(): AmplitudeClient {
        return Amplitude.getInstance()
    }

    @Provides
    @Singleton
    fun appsflyerAnalytics(): AppsFlyerLib {
        return AppsFlyerLib.getInstance()
    }

}
