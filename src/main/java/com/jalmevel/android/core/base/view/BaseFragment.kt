/*
 * Base screen for view-binding UIs. In onCreateView it creates a binding or reuses the one it
 * kept. In onViewCreated it calls the subclass setup hooks, then subscribes to the view model's
 * state, event and navigation streams for the view's lifetime. Navigation content goes first to
 * the coordinator from coordinatorHost, and reaches the host activity's coordinator only when that
 * returns false. Clicks go through postAction to the view model, gated by ClickGuard.
 */
package com.jalmevel.android.core.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.coordinatorHost
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.core.viewstate.ViewState
import io.reactivex.BackpressureStrategy

abstract class BaseFragment<VS : ViewState, VE : ViewEvent, VA : ViewAction, VM : BaseViewModel<VS, VE, VA>, VB : ViewBinding> :
    Fragment() {

    /**
     * The binding is nullified in onDestroy().
     */
    private var _binding: VB? = null

    /**
     * Casts the host activity, so this throws ClassCastException if the activity does not
     * implement CoordinatorHost, and requireActivity throws if the fragment is detached.
     */
    private val activityCoordinator: Coordinator
        get() = (requireActivity() as CoordinatorHost<*>).coordinator

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroy.
     */
    val binding: VB
        get() = _binding!!

    abstract val viewModel: VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding outlives onDestroyView and is cleared only in onDestroy, so a second
        // onCreateView on the same instance takes the else branch.
        if (_binding?.root == null) {
            _binding = onCreateBinding(inflater, container)
        } else {
            // fragment is being recreated and binding is retained
            // detach the retained root as it could have been attached to a
            // different view hierarchy before
            (_binding?.root?.parent as? ViewGroup)
                ?.removeView(_binding?.root)
        }
        return binding.root
    }

    abstract fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VB

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialiseView()
        initialiseListeners()

        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.viewEvent.observe(viewLifecycleOwner) { renderViewEvent(it) }
        viewModel.coordinatorEvent.observe(viewLifecycleOwner) { event ->
            val content = event.contentIfNotHandled
            // The activity coordinator sees the content only when the fragment-level coordinator
            // reports it did not handle it.
            if (!coordinatorHost.coordinator.onEvent(content)) {
                activityCoordinator.onEvent(content)
            }
        }

        // The view model observes the fragment's own lifecycle, not viewLifecycleOwner.
        lifecycle.addObserver(viewModel)
        // Outside a BaseActivity no keyboard stream is given to the view model. Otherwise hide()
        // masks the source's identity, and LATEST keeps only the newest value when the consumer
        // falls behind.
        if (requireActivity() is BaseActivity<*, *, *, *, *, *>) {
            viewModel.setKeyboardObservable(
                (requireActivity() as BaseActivity<*, *, *, *, *, *>).keyBoardObservable
                    .hide()
                    .toFlowable(BackpressureStrategy.LATEST),
            )
        }
    }

    abstract fun initialiseView()

    abstract fun initialiseListeners()

    abstract fun renderViewState(viewState: VS)

    abstract fun renderViewEvent(viewEvent: VE)

    open fun postAction(action: VA) {
        viewModel.postAction(action)
    }

    /**
     * Replaces any existing click listener on the view; clicks that ClickGuard blocks are dropped,
     * not queued.
     */
    fun View.postClickAction(action: VA) {
        setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(action)
            }
        }
    }

    /**
     * Binds the same action to every view given; with no views it does nothing.
     */
    fun postClickAction(action: VA, vararg views: View) {
        views.forEach {
            it.postClickAction(action)
        }
    }
}
