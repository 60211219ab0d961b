/*
 * Shows a relationship picker: a horizontal strip of categories above a three-column grid of
 * relationships. Every user gesture is posted to the view model as an action, including back, the
 * toolbar up arrow, save, add manually, taps, long clicks and deletes. The screen is redrawn from
 * the view states and one-off view events the view model sends back. initialiseView seeds the view
 * model with the "relationship_handle" argument and builds both lists. The adapters are lateinit
 * and are set only there, so rendering any state before initialiseView would throw.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.main.view

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentRelationshipsBinding
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.address_book.relationship_picker.main.viewmodel.RelationshipPickerViewModel
import com.jalmevel.android.ui.address_book.relationship_picker.main.viewstate.RelationshipPickerViewAction
import com.jalmevel.android.ui.address_book.relationship_picker.main.viewstate.RelationshipPickerViewEvent
import com.jalmevel.android.ui.address_book.relationship_picker.main.viewstate.RelationshipPickerViewState
import com.jalmevel.android.ui.dialogs.RelationshipDialogs
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.GridSpacingItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RelationshipPickerFragment :
    Hilt_RelationshipPickerFragment<RelationshipPickerViewState, RelationshipPickerViewEvent, RelationshipPickerViewAction,
        RelationshipPickerViewModel, FragmentRelationshipsBinding>() {

    companion object {
        /**
         * Argument key for a flag. When it is true, every back action carries popOnBack = true to
         * the view model.
         */
        const val KEY_ARG_POP_ON_BACK = "KEY_ARG_POP_ON_BACK"
    }

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes of
     * the fragment.
     */
    override val viewModel: RelationshipPickerViewModel by viewModels()

    private lateinit var categoriesAdapter: RelationshipCategoriesAdapter
    private lateinit var relationshipsAdapter: RelationshipsAdapter

    /**
     * Read once in initialiseView. The system back press, the toolbar navigation and the home menu
     * item all pass this value.
     */
    private var popOnBack = false

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRelationshipsBinding.inflate(inflater, container, false)

    override fun renderViewEvent(viewEvent: RelationshipPickerViewEvent) {
        when (viewEvent) {
            is RelationshipPickerViewEvent.InitialRelationshipSelected -> handleRelationshipSelection(viewEvent.relationshipUiData)
            // The dialog shows the "address_name" argument, or an empty name when it is absent.
            RelationshipPickerViewEvent.ShowCloseDialog -> showCloseDialog(arguments?.getString("address_name") ?: "")
        }
    }

    /**
     * A categories state refills the category strip and may also refill the grid. A Relationships
     * state replaces only the grid's data.
     */
    override fun renderViewState(viewState: RelationshipPickerViewState) {
        when (viewState) {
            is RelationshipPickerViewState.RelationshipCategoriesData -> setUpCategories(viewState.data)
            is RelationshipPickerViewState.Relationships -> relationshipsAdapter.setData(viewState.relationships)
            is RelationshipPickerViewState.RelationshipDescription -> binding.textviewDescription.visible(viewState.show)
            is RelationshipPickerViewState.RelationshipDeleted -> relationshipDeleted(viewState.position)
            is RelationshipPickerViewState.SaveButtonEnabled -> binding.buttonSave.isEnabled = viewState.isEnabled
        }
    }

    override fun initialiseView() {
        setHasOptionsMenu(true)
        // The elvis fallback covers a null arguments bundle. A missing key already yields false
        // from getBoolean.
        popOnBack = arguments?.getBoolean(KEY_ARG_POP_ON_BACK) ?: false
        viewModel.init(arguments?.getString("relationship_handle") ?: "")
        // The system back press is routed through the view model as well
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    postAction(RelationshipPickerViewAction.Back(popOnBack))
                }
            }
        )
        initToolbar()
        initLists()
    }

    override fun initialiseListeners() {
        binding.buttonManually.setOnClickListener {
            // The action is posted only when ClickGuard does not report the click as blocked. The
            // save button below follows the same rule.
            if (!ClickGuard.isClickBlocked()) {
                postAction(RelationshipPickerViewAction.OnAddManuallyClicked)
            }
        }
        binding.buttonSave.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(RelationshipPickerViewAction.Save)
            }
        }
    }

    private fun initLists() {
        initLayoutManagers()
        initAdapters()
    }

    private fun initToolbar() {

        (activity as AppCompatActivity).setSupportActionBar(binding.addressBookRelationshipToolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.addressBookRelationshipToolbar.setNavigationOnClickListener {
            postAction(RelationshipPickerViewAction.Back(popOnBack))
        }
    }

    private fun relationshipDeleted(position: Int) {
        // Asks the application controller to sync addresses, then animates removal of only the row
        // at that position.
        ApplicationController.getInstance().syncAddresses()
        relationshipsAdapter.notifyItemRemoved(position)
    }

    private fun setUpCategories(data: List<RelationshipCategoryUiData>) {
        categoriesAdapter.setData(data)
        // The first category flagged isSelected becomes the adapter's selection and fills the
        // grid. If no category is flagged, the grid keeps its current data.
        data.find {
            it.isSelected
        }?.let {
            categoriesAdapter.selected = it
            relationshipsAdapter.setData(it.relationships)
        }
    }

    private fun initAdapters() {
        // A category tap is not applied locally. The view model decides what to render next.
        categoriesAdapter = RelationshipCategoriesAdapter { category ->
            postAction(RelationshipPickerViewAction.CategorySelected(category))
        }
        // A long click sends no data, while a delete sends both the relationship and its adapter
        // position. RelationshipDeleted later echoes that position back to relationshipDeleted.
        relationshipsAdapter = RelationshipsAdapter(
            clickListener = { postAction(RelationshipPickerViewAction.RelationshipSelected(it)) },
            longClickListener = { postAction(RelationshipPickerViewAction.OnRelationshipLongClick) },
            deleteClickListener = { relationship, position -> postAction(RelationshipPickerViewAction.OnDeleteClicked(relationship, position)) }
        )
        binding.recyclerviewCategories.adapter = categoriesAdapter
        binding.recyclerviewRelationships.adapter = relationshipsAdapter
    }

    private fun handleRelationshipSelection(relationshipUiData: RelationshipUiData) {
        // Marks the relationship the view model reports as initially selected.
        relationshipsAdapter.setSelectedItem(relationshipUiData)
    }

    private fun initLayoutManagers() {
        binding.recyclerviewCategories.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.recyclerviewRelationships.layoutManager = GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
        // The span count of 3 must match the grid's three columns. The spacing is 20 dp converted
        // to pixels.
        binding.recyclerviewRelationships.addItemDecoration(GridSpacingItemDecoration(3, DisplayUtils.convertDpToPixel(20), true))
    }

    private fun showCloseDialog(addressName: String) {
        activity?.apply {
            // Confirming the dialog posts Cancel. Dismissing it any other way posts nothing.
            val dialog = RelationshipDialogs(this, addressName) {
                postAction(RelationshipPickerViewAction.Cancel)
            }
            dialog.show()
        }
    }

    /**
     * android.R.id.home is the up arrow. Returning true consumes it, and other items fall through
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            postAction(RelationshipPickerViewAction.Back(popOnBack))
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
