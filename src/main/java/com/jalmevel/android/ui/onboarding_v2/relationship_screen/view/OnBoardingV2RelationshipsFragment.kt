/*
 * Runs an onboarding step where the user picks a relationship from a horizontal row of categories
 * above a three-column grid of that category's relationships, with a save button that appears or
 * hides. View states from the view model fill both lists and set the save button. A tap in the
 * grid is posted as an action and comes back as a SetRelationshipSelection event, which marks the
 * item. A tap on a category is handled here alone and only swaps the grid's data. Both adapters
 * are built once and reused, and save taps pass through ClickGuard before they are posted.
 */
package com.jalmevel.android.ui.onboarding_v2.relationship_screen.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentOnBoardingV2RelationshipsBinding
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipCategoriesAdapter
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipsAdapter
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_model.OnBoardingRelationshipsViewModel
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_states.OnBoardingRelationshipsViewAction
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_states.OnBoardingRelationshipsViewEvent
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_states.OnBoardingRelationshipsViewState
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.GridSpacingItemDecoration

import javax.inject.Inject
import javax.inject.Provider

class OnBoardingV2RelationshipsFragment : BaseFragment<OnBoardingRelationshipsViewState, OnBoardingRelationshipsViewEvent, OnBoardingRelationshipsViewAction,
        OnBoardingRelationshipsViewModel, FragmentOnBoardingV2RelationshipsBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<OnBoardingRelationshipsViewModel>

    // View model is scoped to this fragment and created through the injected provider
    override val viewModel: OnBoardingRelationshipsViewModel by createViewModelLazy(
            OnBoardingRelationshipsViewModel::class,
            { viewModelStore },
            factoryProducer = {
                object : ViewModelProvider.Factory {
                    /**
                     * The unchecked cast holds because this factory ignores modelClass and returns
                     * the provider's instance, and the lazy delegate only asks it for
                     * OnBoardingRelationshipsViewModel.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            viewModelProvider.get() as T
                }
            }
    )

    private fun handleCategoriesAndRelationshipsState(data: List<RelationshipCategoryUiData>,
                                                      selectedRelationship: RelationshipUiData?) {
        // Each setup call acts only while its adapter is missing, so data is written into the one
        // existing adapter whichever of this and initialiseView runs first.
        setupCategoriesAdapter()
        setupRelationshipsAdapter()
        setCategoriesAndRelationshipsData(data, selectedRelationship)
    }

    /**
     * A pre-selected relationship is passed only from setCategoriesAndRelationshipsData. It shows
     * the save button and sets the grid's selection before the new data arrives. A tap from the
     * categories adapter passes none, so the previous selection and button state stay as they
     * were.
     */
    private fun handleCategorySelected(it: RelationshipCategoryUiData, preSelectedRelationship: RelationshipUiData? = null) {
        val adapter = binding.recyclerviewRelationships.adapter as? RelationshipsAdapter
        preSelectedRelationship?.let {
            handleSaveButtonState(true)
            adapter?.selected = it
        }
        adapter?.setData(it.relationships, it.landingAnimationHandle)
    }

    private fun handleRelationshipSelected(relationshipUiData: RelationshipUiData?) {
        (binding.recyclerviewRelationships.adapter as? RelationshipsAdapter)?.let { adapter ->
            adapter.selected = relationshipUiData
            // The adapter is not told which positions gained or lost the selection, so every cell
            // is redrawn.
            adapter.notifyDataSetChanged()
        }
    }

    private fun handleSaveButtonState(isEnabled: Boolean) {
        // Visibility is only changed when it differs, so SaveButtonEnabled(true) with the button
        // already visible does nothing.
        if (isEnabled && binding.buttonSave.visibility != View.VISIBLE) {
            binding.buttonSave.visible()
        } else if (!isEnabled && binding.buttonSave.visibility != View.GONE) {
            binding.buttonSave.gone()
        }
    }

    private fun setCategoriesAndRelationshipsData(data: List<RelationshipCategoryUiData>,
                                                  preSelectedRelationship: RelationshipUiData?) {
        (binding.recyclerviewCategories.adapter as? RelationshipCategoriesAdapter).apply {
            // If the cast fails, this is null and the data and selection are skipped, yet
            // handleCategorySelected below still fills the grid.
            this?.setData(data)

            // The first category flagged isSelected drives the grid; with none flagged the grid
            // keeps its previous contents and the pre-selected relationship is ignored.
            data.firstOrNull { it.isSelected }?.let {
                this?.selected = it
                handleCategorySelected(it, preSelectedRelationship)
            }
        }
    }

    private fun setupCategoriesAdapter() {
        if (binding.recyclerviewCategories.adapter == null) {
            binding.recyclerviewCategories.layoutManager = LinearLayoutManager(
                    activity,
                    LinearLayoutManager.HORIZONTAL,
                    false
            )
            // Category taps go straight to handleCategorySelected without posting an action, so
            // the view model is not told which category is shown.
            binding.recyclerviewCategories.adapter = RelationshipCategoriesAdapter {
                handleCategorySelected(it)
            }
        }
    }

    private fun setupRelationshipsAdapter() {
        if (binding.recyclerviewRelationships.adapter == null) {
            // The span count of 3 matches the column count given to GridSpacingItemDecoration
            // below, so spacing lines up with the columns.
            binding.recyclerviewRelationships.layoutManager = GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)
            binding.recyclerviewRelationships.adapter = RelationshipsAdapter(
                    { data: RelationshipUiData? ->
                        postAction(OnBoardingRelationshipsViewAction.RelationshipSelected(data))
                    }
            )
            // The decoration is added inside the null check, so repeated setup calls do not stack
            // extra spacing.
            binding.recyclerviewRelationships.addItemDecoration(
                    GridSpacingItemDecoration(3, DisplayUtils.convertDpToPixel(20), true)
            )
        }
    }

    override fun initialiseListeners() {
        binding.buttonSave.setOnClickListener {
            // The save action is posted only when ClickGuard reports the click is not blocked.
            if (!ClickGuard.isClickBlocked()) {
                postAction(OnBoardingRelationshipsViewAction.SaveButtonClicked)
            }
        }
    }

    override fun initialiseView() {
        // The view model is started before the adapters exist, and the setup guard in
        // handleCategoriesAndRelationshipsState covers data that arrives first.
        viewModel.init()
        setupCategoriesAdapter()
        setupRelationshipsAdapter()
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentOnBoardingV2RelationshipsBinding.inflate(inflater, container, false)

    override fun renderViewEvent(viewEvent: OnBoardingRelationshipsViewEvent) {
        when (viewEvent) {
            is OnBoardingRelationshipsViewEvent.SetRelationshipSelection -> handleRelationshipSelected(
                    viewEvent.relationshipUiData
            )
        }
    }

    override fun renderViewState(viewState: OnBoardingRelationshipsViewState) {
        when (viewState) {
            is OnBoardingRelationshipsViewState.RelationshipCategoriesData -> handleCategoriesAndRelationshipsState(
                    viewState.data,
                    viewState.selectedRelationship
            )
            is OnBoardingRelationshipsViewState.SaveButtonEnabled -> handleSaveButtonState(viewState.isEnabled)
        }
    }
}
