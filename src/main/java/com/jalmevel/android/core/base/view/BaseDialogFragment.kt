/*
 * Serves as the base dialog fragment that ties a view model to a view binding that lives only as
 * long as the fragment's view. onViewCreated runs the subclass setup hooks and then observes
 * state, events and coordinator events with the view lifecycle. Coordinator events go to the
 * nearest coordinator host first and then to the activity's coordinator. The host activity must be
 * a BaseActivity whose keyboard relay is handed to the view model.
 */
package com.jalmevel.android.core.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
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

abstract class BaseDialogFragment<VS : ViewState, VE : ViewEvent, VA : ViewAction, VM : BaseViewModel<VS, VE, VA>, VB : ViewBinding> : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: VB? = null

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initialiseView()
    abstract fun initialiseListeners()

    abstract fun renderViewState(viewState: VS)
    abstract fun renderViewEvent(viewEvent: VE)
    abstract val viewModel: VM

    private val activityCoordinator: Coordinator
        get() = (requireActivity() as CoordinatorHost<*>).coordinator

    /**
     * Throws if it is read outside that window, such as from a callback that runs after the view
     * is destroyed.
     */
    val binding: VB
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = onCreateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed views, because the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views and listeners are set up before the observers are attached, so the first
        // rendered state finds them ready.
        initialiseView()
        initialiseListeners()
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)
        }
        viewModel.viewEvent.observe(viewLifecycleOwner) { viewEvent ->
            renderViewEvent(viewEvent)
        }
        viewModel.coordinatorEvent.observe(viewLifecycleOwner) {
            // Fall back to the activity's coordinator when the host's coordinator doesn't handle the event
            val event = it.contentIfNotHandled
            // The event is read once and the same value is passed to the fallback.
            if (!coordinatorHost.coordinator.onEvent(event)) {
                activityCoordinator.onEvent(event)
            }
        }
        // The cast throws if the host is not a BaseActivity. hide exposes the relay only as an
        // Observable, so the view model cannot push values into it, and LATEST keeps just the
        // newest pair when downstream falls behind.
        viewModel.setKeyboardObservable(
            (requireActivity() as BaseActivity<*, *, *, *, *, *>).keyBoardObservable
                .hide()
                .toFlowable(BackpressureStrategy.LATEST)
        )
    }

    fun postAction(action: VA) {
        viewModel.postAction(action)
    }

    fun View.postClickAction(action: VA) {
        // As in BaseActivity, this replaces the view's existing click listener and drops clicks
        // while ClickGuard blocks them.
        setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(action)
            }
        }
    }

    fun postClickAction(action: VA, vararg views: View) {
        views.forEach {
            it.postClickAction(action)
        }
    }
}
