/*
 * Looks up the requested class in the injected map of view-model providers and builds the view
 * model through the provider it finds.
 */
package com.jalmevel.android.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Creates view models from the providers bound by [ViewModelKey] in ViewModelModule.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key is used first. Otherwise the first key that is a subclass of the requested
        // class is used, in the map's iteration order. If nothing matches, the lookup throws.
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        // The unchecked cast holds because the provider came from the requested class's key or
        // from a subtype of it.
        return creator.get() as T
    }
}
