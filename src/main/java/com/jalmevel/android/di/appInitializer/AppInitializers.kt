/*
 * Runs every AppInitializer in the Dagger multibound set once, passing ApplicationController as
 * the Application.
 */
package com.jalmevel.android.di.appInitializer

import com.jalmevel.android.ApplicationController
import javax.inject.Inject

class AppInitializers @Inject constructor(private val initializers: Set<@JvmSuppressWildcards AppInitializer>){
    fun init(application: ApplicationController){
        initializers.forEach { it.init(application) }
    }
}
