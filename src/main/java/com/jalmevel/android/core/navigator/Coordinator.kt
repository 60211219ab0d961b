/*
 * Base for screen-flow coordinators: subclasses supply the start destination, event handling and
 * teardown, while the base keeps navigation references and Rx subscriptions; clear() runs
 * onDestroy first, then disposes subscriptions and drops every reference.
 */
package com.jalmevel.android.core.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class Coordinator {

    abstract fun onStart(): StartDestination
    abstract fun onDestroy()
    abstract fun onEvent(event: Any?): Boolean

    var navHostFragment: NavHostFragment? = null
    var coordinatorHostFragment: Fragment? = null
    var navController: NavController? = null

    fun clear() {
        onDestroy()
        clearDisposables()
        navController = null
        activity = null
        coordinatorHostFragment = null
        navHostFragment = null
    }

    private val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun clearDisposables() {
        compositeDisposable.clear()
    }

    /**
     * When no activity was set, falls back to the host fragment's activity, so after clear() both
     * read as null.
     */
    var activity: FragmentActivity? = null
        get() = if (field == null) coordinatorHostFragment?.activity else field
}
