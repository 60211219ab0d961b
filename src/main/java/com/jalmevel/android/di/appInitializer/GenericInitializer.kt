/*
 * Applies two app-wide settings at startup: AppCompat vector drawables from resources are enabled,
 * and the handwriting explainer seen flag is reset to false on every launch.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import javax.inject.Inject

class GenericInitializer @Inject constructor(
    val productRepositoryRefactored: ProductRepositoryRefactored
) : AppInitializer {

    override fun init(application: Application) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        productRepositoryRefactored.setHandwritingExplainerSeen(false)
    }
}
