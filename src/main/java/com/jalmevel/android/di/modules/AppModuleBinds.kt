/*
 * Makes Dagger supply the ApplicationController instance wherever Application is requested; @Binds
 * needs no method body, only this abstract mapping.
 */
package com.jalmevel.android.di.modules

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred

import com.jalmevel.android.ApplicationController

import dagger.Binds
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
abstract class AppModuleBinds {
    @Binds
    abstract fun provideApplication(bind: ApplicationController): Application
}
