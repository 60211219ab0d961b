/*
 * Serves as the base activity for screens built from a view model, a view binding and a navigation
 * coordinator. onCreate inflates the binding, wires the coordinator to the nav host, inflates the
 * graph at the coordinator's chosen start destination, and then routes the view model's state,
 * events and coordinator events to the abstract render methods. A keyboard height provider reports
 * height changes while the activity is resumed; these are reduced to open and close transitions on
 * keyBoardObservable. Click helpers forward actions to the view model unless ClickGuard blocks
 * them.
 */
package com.jalmevel.android.core.base.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.KeyboardHeightObserver
import com.jalmevel.android.core.views.KeyboardHeightProvider
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.core.viewstate.ViewState

import io.github.inflationx.viewpump.ViewPumpContextWrapper

abstract class BaseActivity<VS : ViewState, VE : ViewEvent, VA : ViewAction, VM : BaseViewModel<VS, VE, VA>, VB : ViewBinding, C : Coordinator> :
    AppCompatActivity(), CoordinatorHost<C>, KeyboardHeightObserver {

    lateinit var binding: VB
        private set
    /**
     * Tracks the last reported state so that only transitions are emitted, not every height
     * change.
     */
    private var isKeyboardOpen = false
    lateinit var keyboardHeightProvider: KeyboardHeightProvider

    abstract fun onCreateBinding(inflater: LayoutInflater): VB
    abstract fun renderViewState(viewState: VS)
    abstract fun renderViewEvent(viewEvent: VE)
    abstract val viewModel: VM
    @NavigationRes
    abstract fun getGraph(): Int
    @IdRes
    abstract fun getNavHostId(): Int

    /**
     * BehaviorRelay replays the last open or close pair to each new subscriber, so a dialog that
     * subscribes late still sees the current keyboard state.
     */
    val keyBoardObservable =
        BehaviorRelay.create<Pair<Boolean, Int>>()

    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        // A font scale of 1 keeps text at its designed size whatever the system font setting is.
        configuration.fontScale = 1f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = onCreateBinding(layoutInflater)
        setContentView(binding.root)

        keyboardHeightProvider = KeyboardHeightProvider(this)
        val contentView = window?.decorView?.findViewById<View>(android.R.id.content)
        // start is deferred with post so that it runs after onCreate returns and the content view
        // is in the hierarchy.
        contentView?.post { keyboardHeightProvider.start() }

        // findNavController needs the inflated layout, so this must follow setContentView. The
        // coordinator's fields are all set before onStart is called. The cast below throws if the
        // id does not name a NavHostFragment.
        coordinator.navController = findNavController(getNavHostId())
        coordinator.activity = this
        val navHostFragment = supportFragmentManager.findFragmentById(getNavHostId()) as NavHostFragment
        coordinator.navHostFragment = navHostFragment
        setupNavigationGraph(getGraph(), navHostFragment, coordinator.onStart())

        viewModel.viewState.observe(this) { viewState ->
            renderViewState(viewState)
        }
        viewModel.viewEvent.observe(this) { viewEvent ->
            renderViewEvent(viewEvent)
        }
        viewModel.coordinatorEvent.observe(this) {
            // Unlike BaseDialogFragment, this ignores onEvent's result and has no fallback
            // coordinator.
            coordinator.onEvent(it.contentIfNotHandled)
        }
    }

    private fun setupNavigationGraph(
        @NavigationRes graphId: Int,
        host: NavHostFragment,
        startDestination: StartDestination
    ) {
        host.navController.navInflater
            .inflate(graphId)
            .also {
                // The start destination is changed on the inflated graph before setGraph, so the
                // args are delivered to that destination rather than to the graph's default start.
                it.setStartDestination(startDestination.destination)
                host.navController.setGraph(it, startDestination.args)
            }
    }

    override fun onDestroy() {
        keyboardHeightProvider.close()
        super.onDestroy()
        // The coordinator is cleared last, after the framework's own teardown has run.
        coordinator.clear()
    }

    override fun onKeyboardHeightChanged(heightPixel: Int, orientation: Int) {
        // Heights above 300px are treated as an open keyboard
        if (heightPixel > 300) {
            if (!isKeyboardOpen) {
                Log.d("Tag", "Keyboard opened")
                isKeyboardOpen = true
                keyBoardObservable.accept(Pair(true, heightPixel))
            }
        } else {
            if (isKeyboardOpen) {
                Log.d("Tag", "Keyboard closed")
                isKeyboardOpen = false
                keyBoardObservable.accept(Pair(false, heightPixel))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // No heights are delivered while paused, so a keyboard change during that time only shows
        // up at the next report after resume.
        keyboardHeightProvider.setKeyboardHeightObserver(null)
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.setKeyboardHeightObserver(this)
    }

    fun postAction(action: VA) {
        viewModel.postAction(action)
    }

    fun View.postClickAction(action: VA) {
        // This replaces any click listener already set on the view.
        setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(action)
            }
        }
    }

    /**
     * Every view passed in posts the same action.
     */
    fun postClickAction(action: VA, vararg views: View) {
        views.forEach {
            it.postClickAction(action)
        }
    }
}
