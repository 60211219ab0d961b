/*
 * Runs the trial step of onboarding V2. The fragment builds its view model from a relationship
 * passed in its arguments. It renders the view model's state as a title and an optional
 * relationship icon, fills in two fixed offer cards, and reports taps on those cards back to the
 * view model as panel-click actions. Data reaches the fragment through renderViewState, and taps
 * leave through postAction.
 */
package com.jalmevel.android.ui.onboarding_v2.trial_screen.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentOnBoardingV2TrialBinding
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewmodel.OnBoardingV2TrialViewModel
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewstate.OnBoardingV2TrialViewAction
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewstate.OnBoardingV2TrialViewEvent
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewstate.OnBoardingV2TrialViewState
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import javax.inject.Inject
import javax.inject.Provider

class OnBoardingV2TrialFragment :
    BaseFragment<
            OnBoardingV2TrialViewState,
            OnBoardingV2TrialViewEvent,
            OnBoardingV2TrialViewAction,
            OnBoardingV2TrialViewModel,
            FragmentOnBoardingV2TrialBinding>() {

    companion object {
        /**
         * Argument key for the selected relationship. The stored value must be a Serializable
         * RelationshipUiData, or the view model receives null.
         */
        const val SELECTED_RELATIONSHIP = "selected_relationship"
    }

    @Inject
    lateinit var viewModelProvider: Provider<OnBoardingV2TrialViewModel.Factory>

    /**
     * The view model is scoped to this fragment's own store. The factory runs lazily on first
     * access, so injection must be done by then, or reading the lateinit provider throws.
     */
    override val viewModel: OnBoardingV2TrialViewModel by createViewModelLazy(
        OnBoardingV2TrialViewModel::class,
        storeProducer = { this.viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * modelClass is ignored and the injected factory's result is cast to whatever type
                 * was asked for; this holds only because the lazy delegate always asks for
                 * OnBoardingV2TrialViewModel.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // A missing bundle, a missing key or a value of another type all become null
                    // through the safe call and safe cast.
                    val selectedRelationship = arguments
                        ?.getSerializable(SELECTED_RELATIONSHIP) as? RelationshipUiData
                    return viewModelProvider.get().create(selectedRelationship) as T
                }
            }
        }
    )

    override fun renderViewState(viewState: OnBoardingV2TrialViewState) {
        when (viewState) {
            is OnBoardingV2TrialViewState.TrialUiState -> {
                setUpUiData(viewState)
            }
        }
    }

    /**
     * The card texts are fixed English strings rather than resources, which is what the lint
     * suppression covers.
     */
    @SuppressLint("SetTextI18n")
    private fun initialiseCards() {
        binding.apply {
            pcCardContent.apply {
                viewPanelTitle.text = "Postcard"
                viewPanelDescription.text = "Get 2 free with your trial"
                viewPanelImage.setImageResource(R.drawable.ic_trial_pc_panel)
            }
            gcCardContent.apply {
                viewPanelTitle.text = "Greeting card with envelope"
                viewPanelDescription.text = "Get 1 free with your trial"
                viewPanelImage.setImageResource(R.drawable.ic_trial_gc_panel)
            }
        }
    }

    private fun setUpUiData(viewState: OnBoardingV2TrialViewState.TrialUiState) {
        binding.apply {
            textviewTitle.text = viewState.title
            // If the icon is null or empty, the view is hidden. Otherwise Glide loads it and shows
            // the placeholder while it loads and when loading fails.
            if (viewState.relationIcon.isNullOrEmpty()) {
                relationshipIcon.gone()
            } else {
                Glide.with(this@OnBoardingV2TrialFragment)
                    .load(viewState.relationIcon)
                    .placeholder(R.drawable.ic_person_placeholder)
                    .error(R.drawable.ic_person_placeholder)
                    .into(relationshipIcon)
                // Visibility is set again because an earlier state may have hidden the icon.
                relationshipIcon.visible()
            }
        }
    }

    override fun initialiseView() {
        initialiseCards()
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnBoardingV2TrialBinding {
        return FragmentOnBoardingV2TrialBinding.inflate(inflater)
    }

    override fun initialiseListeners() {
        // ClickGuard drops taps while it reports clicks as blocked. "PC" and "GC" tell the view
        // model which card was tapped.
        binding.postcardCard.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(OnBoardingV2TrialViewAction.OnPanelClicked("PC"))
            }
        }

        binding.greetingcardCard.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(OnBoardingV2TrialViewAction.OnPanelClicked("GC"))
            }
        }
    }

    /**
     * Every view event is ignored here.
     */
    override fun renderViewEvent(viewEvent: OnBoardingV2TrialViewEvent) {

    }
}
