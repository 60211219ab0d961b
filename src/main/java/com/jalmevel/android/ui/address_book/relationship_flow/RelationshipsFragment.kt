/*
 * Shows relationship categories in a horizontal strip and the chosen category's relationships in a
 * three-column grid, where the user can pick one, long-press into delete mode, delete one, or go
 * to manual entry. A fragment-scoped RelationshipsViewModel drives the lists and buttons, while an
 * activity-scoped RelationshipSharedViewModel holds the selected relationship handle and receives
 * the save, back and add-manually actions. Both view models are built in onCreate, then
 * onViewCreated creates the adapters, wires the buttons and registers the observers last, after
 * the adapters they call exist. Delete mode is pushed from the local view model to the shared one,
 * and a reset comes back through a one-time event.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.views.GridSpacingItemDecoration
import javax.inject.Inject

class RelationshipsFragment : BaseFragment(R.layout.fragment_relationships) {

    /**
     * Read in onCreate to build both view models, so it has to be set before then or the lateinit
     * access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: RelationshipsViewModel
    /**
     * Scoped to the hosting activity, so its selectedRelationshipUuid outlives this fragment's
     * view and can be reapplied when the view is built again.
     */
    lateinit var sharedViewModel: RelationshipSharedViewModel

    lateinit var relationshipsAdapter: RelationshipsAdapter
    lateinit var categoriesAdapter: RelationshipCategoriesAdapter

    private fun initialiseObservers() {

        sharedViewModel.uiAction.observe(viewLifecycleOwner) { event ->
            when (event.peekContent()) {
                // Taken once, so a view made again does not toggle delete mode a second time
                is RelationshipSharedUiAction.ResetDeleteState -> {
                    event.contentIfNotHandled?.let { viewModel.onRelationshipLongClick() }
                }
                else -> {}
            }

        }

        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is RelationshipUiState.RelationshipCategoriesData -> {
                    setUpCategories(uiState)
                }
                is RelationshipUiState.SaveButtonEnabled -> {
                    setSaveButton(uiState)
                }
                is RelationshipUiState.RelationshipDescription -> {
                    setRelationshipDescription(uiState)
                }
                is RelationshipUiState.DeleteState -> {
                    // Forwards the delete-mode flag to the shared view model so that state is kept
                    // at activity scope.
                    sharedViewModel.setDeleteSate(uiState.enabled)
                }
                is RelationshipUiState.RelationshipDeleted -> {
                    ApplicationController.instance.syncAddresses()
                    // Removes just the one row at the reported position instead of rebinding the
                    // whole grid.
                    relationshipsAdapter.notifyItemRemoved(uiState.position)
                }
            }

        }

        viewModel.uiAction.observe(viewLifecycleOwner) { uiAction ->
            when (uiAction) {
                is RelationshipUiAction.SetRelationshipSelection -> {
                    // Applies the selection that the view model asked for to the grid highlight
                    // and also stores it back in the view model.
                    relationshipsAdapter.setSelectedItem(uiAction.relationshipUiData)
                    viewModel.setSelectedRelationship(uiAction.relationshipUiData)
                }
            }
        }
    }

    private fun initializeListeners() {
        val buttonManually = requireView().findViewById<MaterialButton>(R.id.button_manually)
        buttonManually.setOnClickListener {
            // A tap that ClickGuard blocks is dropped before the analytics event is reported.
            if (ClickGuard.isClickBlocked()) {
                return@setOnClickListener
            }
            viewModel.reportSimpleInHouseEvent("relationshipMakeYourOwnTapped")
            sharedViewModel.onAddManuallyClicked()
        }

        val buttonSave = requireView().findViewById<MaterialButton>(R.id.button_save)
        buttonSave.setOnClickListener {
            if (ClickGuard.isClickBlocked()) {
                return@setOnClickListener
            }
            // Save only closes the flow, because the choice was already stored in the shared view
            // model when the item was tapped.
            sharedViewModel.closeActivity()
        }
    }

    private fun initializeView() {

        categoriesAdapter = RelationshipCategoriesAdapter { category ->
            viewModel.reportSimpleInHouseEvent("relationshipCategorySelected")
            // Choosing a category replaces the grid's contents with that category's relationships.
            relationshipsAdapter.setData(category.relationships)
        }

        relationshipsAdapter = RelationshipsAdapter(
            { relationship ->
                viewModel.setSelectedRelationship(relationship)
                // A null selection is stored as an empty string, which the check further down
                // treats as nothing selected.
                sharedViewModel.selectedRelationshipUuid = relationship?.handle ?: ""
            },
            {
                viewModel.onRelationshipLongClick()
            },
            { relationship, adapterPosition ->
                viewModel.onDeleteClicked(relationship, adapterPosition)

            })

        requireView().findViewById<RecyclerView>(R.id.recyclerview_categories).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = categoriesAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerview_relationships).apply {
            // The span count of 3 here must match the 3 given to the spacing decoration, or the
            // computed gaps no longer line up with the columns.
            layoutManager =
                GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    DisplayUtils.convertDpToPixel(20),
                    true
                )
            )
            adapter = relationshipsAdapter
        }


        // Reapplies a handle already held by the shared view model, for example after the view is
        // recreated, and skips this when it is empty.
        if(sharedViewModel.selectedRelationshipUuid.isNotEmpty()) {
            viewModel.initialSelection(sharedViewModel.selectedRelationshipUuid)
        }

    }

    private fun setRelationshipDescription(data: RelationshipUiState.RelationshipDescription) {
        val description = requireView().findViewById<TextView>(R.id.textview_description)
        // GONE removes the description from layout as well, so the views below it move up.
        description.visibility = if (data.show) VISIBLE else GONE
    }

    private fun setSaveButton(data: RelationshipUiState.SaveButtonEnabled) {
        val buttonSave = requireView().findViewById<MaterialButton>(R.id.button_save)
        buttonSave.isEnabled = data.isEnabled
    }

    private fun setUpCategories(data: RelationshipUiState.RelationshipCategoriesData) {
        categoriesAdapter.setData(data.data)
        // Only the first category marked selected is used, and if none is marked the grid keeps
        // whatever data it already had.
        val selectedCategory = data.data.firstOrNull { it.isSelected }
        selectedCategory?.let {
            categoriesAdapter.selected = it
            relationshipsAdapter.setData(it.relationships)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[RelationshipsViewModel::class.java]

        (activity?.let {
            ViewModelProviders.of(it, viewModelFactory)[RelationshipSharedViewModel::class.java]
        })?.also {
            sharedViewModel = it

            // The callback is tied to this fragment's lifecycle, so back presses go to the shared
            // view model only while the fragment is active.
            activity?.onBackPressedDispatcher?.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        sharedViewModel.onBackClicked()
                    }
                })

        } ?: throw Exception("Invalid parent fragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the same layout given to the BaseFragment constructor, and attachToRoot is
        // false because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_relationships, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters must exist before the observers that call them are registered.
        initializeView()
        initializeListeners()
        initialiseObservers()
    }


}
