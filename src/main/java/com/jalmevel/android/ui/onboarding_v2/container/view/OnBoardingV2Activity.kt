/*
 * Hosts the v2 onboarding flow: a navigation host for the flow's graph, plus a shared bar with a
 * skip button, progress text and a progress bar. Callers report progress through updateProgress,
 * which only posts an action to the view model. The view model's Progress state then returns
 * through renderViewState to fill the bar and show or hide skip. showProgress toggles the whole
 * bar directly, without the view model. Back presses go to the coordinator rather than the default
 * handling.
 */
package com.jalmevel.android.ui.onboarding_v2.container.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseActivity
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityOnBoardingV2Binding
import com.jalmevel.android.ui.onboarding_v2.container.view_model.OnBoardingV2ActivityViewModel
import com.jalmevel.android.ui.onboarding_v2.container.view_states.OnBoardingV2ActivityViewAction
import com.jalmevel.android.ui.onboarding_v2.container.view_states.OnBoardingV2ActivityViewEvent
import com.jalmevel.android.ui.onboarding_v2.container.view_states.OnBoardingV2ActivityViewState
import com.jalmevel.android.ui.onboarding_v2.navigation.OnBoardingV2Coordinator
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import javax.inject.Inject
import javax.inject.Provider

class OnBoardingV2Activity :
    BaseActivity<OnBoardingV2ActivityViewState, OnBoardingV2ActivityViewEvent, OnBoardingV2ActivityViewAction, OnBoardingV2ActivityViewModel, ActivityOnBoardingV2Binding, OnBoardingV2Coordinator>() {

    companion object {
        const val PRODUCT_GROUP_HANDLE = "product_group_handle"
    }

    private var mMenu: Menu? = null

    @Inject
    lateinit var onBoardingV2Coordinator: OnBoardingV2Coordinator

    @Inject
    lateinit var viewModelProvider: Provider<OnBoardingV2ActivityViewModel.Factory>

    /**
     * The factory ignores modelClass and always builds through the injected factory.
     * viewModelProvider must be injected before viewModel is first read, because the delegate
     * resolves lazily on first access.
     */
    private val viewModelDelegate = viewModels<OnBoardingV2ActivityViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelProvider.get().create() as T
        }
    }

    override fun getGraph(): Int = R.navigation.nav_on_boarding_v2_flow

    override fun getNavHostId(): Int = R.id.nh_on_boarding_v2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.buttonCta.setOnClickListener {
            // While ClickGuard reports clicks as blocked, the tap is dropped and no skip action is
            // posted.
            if (!ClickGuard.isClickBlocked()) {
                postAction(OnBoardingV2ActivityViewAction.OnSkip)
            }
        }

        // The callback is bound to this activity's lifecycle and created enabled, so every back
        // press reaches the coordinator, which then decides what back does.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    coordinator.onBackPressed()
                }
            },
        )
    }

    /**
     * A later Progress state with hideSkip false makes buttonCta visible again, even after
     * showProgress(false) has hidden it.
     */
    fun showProgress(show: Boolean) {
        if (show) {
            binding.buttonCta.visible()
            binding.tvProgress.visible()
            binding.pbProgress.visible()
        } else {
            binding.buttonCta.gone()
            binding.tvProgress.gone()
            binding.pbProgress.gone()
        }
    }

    /**
     * Nothing on screen changes here; the bar updates only when the view model emits a Progress
     * state in reply.
     */
    fun updateProgress(currentStep: Int, totalSteps: Int, hideSkip: Boolean) {
        postAction(
            OnBoardingV2ActivityViewAction.OnProgressUpdated(
                currentStep = currentStep,
                totalSteps = totalSteps,
                hideSkip = hideSkip,
            ),
        )
    }

    override val coordinator: OnBoardingV2Coordinator
        get() = onBoardingV2Coordinator

    override val viewModel: OnBoardingV2ActivityViewModel
        get() = viewModelDelegate.value

    override fun onCreateBinding(inflater: LayoutInflater): ActivityOnBoardingV2Binding {
        return ActivityOnBoardingV2Binding.inflate(inflater)
    }

    override fun renderViewEvent(viewEvent: OnBoardingV2ActivityViewEvent) {
        // PlaceholderEvent is the only event handled, and it does nothing.
        when (viewEvent) {
            is OnBoardingV2ActivityViewEvent.PlaceholderEvent -> {}
        }
    }

    override fun renderViewState(viewState: OnBoardingV2ActivityViewState) {
        when (viewState) {
            is OnBoardingV2ActivityViewState.Progress -> {
                binding.tvProgress.text = viewState.progressText
                binding.pbProgress.progress = viewState.progressPercentage

                // hideSkip is applied on every Progress state, so it overrides whatever
                // showProgress last set for the skip button.
                if (viewState.hideSkip) {
                    binding.buttonCta.gone()
                } else {
                    binding.buttonCta.visible()
                }
            }
        }
    }
}
