package com.jalmevel.android.di.modules

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.jalmevel.android.prefs.PromotionPrefs
import com.jalmevel.android.prefs.StringTranslationPrefs
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * The preference stores. The prefs classes with an @Inject constructor are built from these two;
 * the ones without one are provided here.
 */
@Module
@InstallIn(SingletonComponent::class)
class PrefsModule {

    /**
     * The default preferences file, the same one TNAccountManager reads.
     */
    @Provides
    @Singleton
    fun provideSharedPrefs(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    fun provideRxSharedPrefs(prefs: SharedPreferences): Rx2SharedPreferences = Rx2SharedPreferences.create(prefs)

    @Provides
    fun providePromotionPrefs(): PromotionPrefs = PromotionPrefs()

    @Provides
    fun provideStringTranslationPrefs(): StringTranslationPrefs = StringTranslationPrefs()
}
