/*
 * Fragment base that hosts a child navigation graph and serves as its coordinator host. After the
 * view is created it hands the coordinator the activity, itself and the NavHostFragment, then sets
 * the graph with the start destination from coordinator.onStart(); onDestroy clears the
 * coordinator.
 */
package com.jalmevel.android.core.base.view

import android.os.Bundle
import android.view.View

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.core.viewstate.ViewState

abstract class BaseHostFragment<VS : ViewState, VE : ViewEvent, VA : ViewAction, VM : BaseViewModel<VS, VE, VA>, VB : ViewBinding, out C : Coordinator>
    : BaseFragment<VS, VE, VA, VM, VB>(), CoordinatorHost<C> {

    @NavigationRes
    abstract fun getGraph(): Int
    @IdRes
    abstract fun getNavHostId(): Int

    override fun onDestroy() {
        super.onDestroy()
        coordinator.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        coordinator.activity = requireActivity()
        coordinator.coordinatorHostFragment = this
        // Throws ClassCastException if the id does not name a NavHostFragment among the child
        // fragments.
        val navHostFragment = childFragmentManager.findFragmentById(getNavHostId()) as NavHostFragment
        coordinator.navController = navHostFragment.findNavController()
        coordinator.navHostFragment = navHostFragment

        // There is no current-destination check here, so onStart() runs and the graph is set again
        // each time the view is created.
        setupNavigationGraph(getGraph(), navHostFragment, coordinator.onStart())
    }

    private fun setupNavigationGraph(
        @NavigationRes graphId: Int,
        host: NavHostFragment,
        startDestination: StartDestination
    ) {
        // The start destination set here replaces the one in the graph resource, and args go to
        // it.
        val graph = host.navController.navInflater.inflate(graphId)
        graph.setStartDestination(startDestination.destination)
        host.navController.setGraph(graph, startDestination.args)
    }
}
