/*
 * Bottom sheet dialog base that inflates a view binding, opens the sheet fully expanded and wires
 * a view model to the view. Once the view exists, the subclass hooks run first, then view state,
 * view events and coordinator events are observed for the view's lifetime. Coordinator events go
 * to the host's coordinator first and only fall back to the activity's, while the click helpers
 * turn taps into actions posted to the view model.
 */
package com.jalmevel.android.core.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.coordinatorHost
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.core.viewstate.ViewState

abstract class BaseBottomSheetFragment<VS : ViewState, VE : ViewEvent, VA : ViewAction, VM : BaseViewModel<VS, VE, VA>, VB : ViewBinding>
    : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * the backing field is null then.
     */
    val binding: VB get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be set here, before binding.root is read below through the non-null
        // accessor.
        _binding = onCreateBinding(inflater, container)

        // Open the sheet fully expanded as soon as it is shown
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Looks up the Material sheet container by its library id; if the layout lacks it,
            // expansion is skipped.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if(bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Casts the activity, so reading this throws if the hosting activity is not a CoordinatorHost.
     */
    private val activityCoordinator: Coordinator
        get() = (requireActivity() as CoordinatorHost<*>).coordinator

    abstract fun initialiseView()
    abstract fun initialiseListeners()
    abstract val viewModel: VM
    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) : VB
    abstract fun renderViewState(viewState: VS)
    abstract fun renderViewEvent(viewEvent: VE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialiseView()
        initialiseListeners()

        // Tied to viewLifecycleOwner so the observers stop when the binding is cleared.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { renderViewState(it) })
        viewModel.viewEvent.observe(viewLifecycleOwner, Observer { renderViewEvent(it) })
        // Let the host's coordinator handle the event first, then fall back to the activity's
        viewModel.coordinatorEvent.observe(viewLifecycleOwner, Observer {
            val event = it.contentIfNotHandled
            // A true result means the host coordinator handled the event, and only a false result
            // reaches the activity coordinator.
            if(!coordinatorHost.coordinator.onEvent(event)) {
                activityCoordinator.onEvent(event)
            }
        })
    }

    fun postAction(action: VA) = viewModel.postAction(action)

    /**
     * Taps are dropped while ClickGuard reports clicks blocked, and every other tap posts the same
     * action again.
     */
    fun View.postClickAction(action: VA) {
        setOnClickListener {
            if(!ClickGuard.isClickBlocked()) {
                postAction(action)
            }
        }
    }

    /**
     * Replaces any click listener the views already had.
     */
    fun postClickAction(action: VA, vararg views: View) {
        views.forEach { it.postClickAction(action) }
    }
}
