/*
 * Bottom sheet that hosts its own navigation graph and serves as the coordinator host for it.
 * After the base class has bound the view, it gives the coordinator the activity, itself, the
 * child NavHostFragment and its controller, then builds the graph with the start destination from
 * coordinator.onStart(). The coordinator is cleared in onDestroy.
 */
package com.jalmevel.android.core.base.view

import android.os.Bundle
import android.view.View

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.core.viewstate.ViewState

abstract class BaseBottomSheetHostFragment<VS : ViewState, VE : ViewEvent, VA : ViewAction, VM : BaseViewModel<VS, VE, VA>, VB : ViewBinding, C : Coordinator>
    : BaseBottomSheetFragment<VS, VE, VA, VM, VB>(),
    CoordinatorHost<C> {

    @get:NavigationRes
    abstract val graph: Int
    @get:IdRes
    abstract val navHostId: Int

    override fun onDestroy() {
        super.onDestroy()
        coordinator.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        coordinator.activity = requireActivity()
        coordinator.coordinatorHostFragment = this
        // The id must name a NavHostFragment among the child fragments, or the cast throws.
        val navHostFragment = childFragmentManager.findFragmentById(navHostId) as NavHostFragment
        coordinator.navController = navHostFragment.navController
        coordinator.navHostFragment = navHostFragment

        // Only set the graph up when nothing is shown yet, e.g. not after a configuration change
        val navController = coordinator.navController
        // A restored controller already has a current destination, so the graph is built and
        // onStart() called only on a fresh start.
        if(navController?.currentDestination == null) {
            setupNavigationGraph(graph, navHostFragment, coordinator.onStart())
        }
    }

    private fun setupNavigationGraph(
            @NavigationRes graphId: Int,
            host: NavHostFragment,
            startDestination: StartDestination
    ) {
        // Inflating by hand lets the start destination be replaced before setGraph, which hands
        // args to that destination.
        val graph = host.navController.navInflater.inflate(graphId)
        graph.setStartDestination(startDestination.destination)
        host.navController.setGraph(graph, startDestination.args)
    }
}
