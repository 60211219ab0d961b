/*
 * Supplies singleton database helpers: a StorIO content resolver built from the graph's Context
 * and wrapped by ImageContentProvider, the StorIOSQLite taken from ApplicationController.instance,
 * and three Db managers made with no arguments. The StorIOSQLite provider reads that static
 * instance on first request, so ApplicationController must already be set up with its storIo by
 * then.
 */
package com.jalmevel.android.di.modules

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.pushtorefresh.storio3.contentresolver.StorIOContentResolver
import com.pushtorefresh.storio3.contentresolver.impl.DefaultStorIOContentResolver
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.database.managers.ImageContentProvider
import com.jalmevel.android.database.managers.PhotoFiltersDb
import com.jalmevel.android.database.managers.TranslationDb
import com.jalmevel.android.database.managers.UserCodeDb

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@StabilityInferred(parameters = 0)
@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideImageContentProvider(resolver: StorIOContentResolver): ImageContentProvider =
        ImageContentProvider(resolver)

    @Provides
    @Singleton
    fun provideStorIOContentResolver(application: Context): StorIOContentResolver = DefaultStorIOContentResolver.builder()
        .contentResolver(application.contentResolver).build()

    /** The StorIO database that ApplicationController opens for the BaseDb managers. */
    @Provides
    @Singleton
    fun provideStorIODatabase(): StorIOSQLite = ApplicationController.instance.storIo

    @Provides
    @Singleton
    fun providePhotoFiltersDb(): PhotoFiltersDb = PhotoFiltersDb()

    @Provides
    @Singleton
    fun provideTranslationDb(): TranslationDb = TranslationDb()

    @Provides
    @Singleton
    fun provideUserCodeDb(): UserCodeDb = UserCodeDb()
}
