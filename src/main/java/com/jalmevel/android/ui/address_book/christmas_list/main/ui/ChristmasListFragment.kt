/*
 * Shows relationship categories in a horizontal list and addresses in a vertical list, sends user
 * input to ChristmasListViewModel as ChristmasListViewAction values, and draws the states and
 * events it gets back. initialiseView builds both adapters before calling viewModel.init().
 * renderViewState then routes Categories, Addresses and MainCta states to their setters, and
 * renderViewEvent toggles single address selections. The setters use adapters assigned in
 * initialiseView, so any state rendered before that would throw. The new-address screen is started
 * through the launcher from getStartNewAddressFlow, and a returned address is sent back to the
 * view model.
 */
package com.jalmevel.android.ui.address_book.christmas_list.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentChristmasListBinding
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressBookListAdapter
import com.jalmevel.android.ui.address_book.christmas_list.main.viewmodel.ChristmasListViewModel
import com.jalmevel.android.ui.address_book.christmas_list.main.viewstate.ChristmasListViewAction
import com.jalmevel.android.ui.address_book.christmas_list.main.viewstate.ChristmasListViewEvent
import com.jalmevel.android.ui.address_book.christmas_list.main.viewstate.ChristmasListViewState
import com.jalmevel.android.ui.address_book.christmas_list.navigation.ChristmasListCoordinator
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipCategoriesAdapter
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChristmasListFragment : Hilt_ChristmasListFragment<ChristmasListViewState, ChristmasListViewEvent, ChristmasListViewAction, ChristmasListViewModel, FragmentChristmasListBinding>(),
    ChristmasListCoordinator.ResultReceiver {

    /**
     * Scoped to this fragment, so the view model survives configuration changes while the fragment
     * stays alive.
     */
    override val viewModel: ChristmasListViewModel by viewModels()

    /**
     * Both adapters are lateinit and only assigned in initialiseView, so rendering any state
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var addressesAdapter: AddressBookListAdapter
    private lateinit var categoriesAdapter: RelationshipCategoriesAdapter

    private var menu: Menu? = null

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the started state.
     */
    private val startNewAddressFlow =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                // The safe cast gives null when the extra is missing or is not an AddressUi. In
                // that case nothing is posted, and results other than RESULT_OK are ignored too.
                val address = data?.getSerializableExtra("address") as? AddressUi
                address?.let {
                    postAction(ChristmasListViewAction.NewAddressCreated(address))
                }
            }
        }

    /**
     * Text and enabled flag come straight from a MainCta state.
     */
    private fun handleMainCtaState(state: String, enableButton: Boolean) {
        binding.ctaButtons.singleCTA.text = state
        binding.ctaButtons.singleCTA.isEnabled = enableButton
    }

    /**
     * Installs the toolbar as the activity's action bar. The cast throws if the host is not an
     * AppCompatActivity, and the back arrow reaches onOptionsItemSelected as android.R.id.home.
     */
    private fun initializeToolbar() {
        ((activity) as AppCompatActivity).setSupportActionBar(binding.addressBookToolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_christmas_red_24dp)
    }

    private fun setAddressesData(
        addresses: MutableList<AddressUi>,
        showRelationships: Boolean,
        selected: Set<String>
    ) {
        // Sorts the given list in place by first name
        val data = addresses.also {
            // This mutates the copy passed in by renderViewState. Lists of zero or one item are
            // left untouched.
            if (it.size > 1) it.sortBy { it.firstName }
        }

        binding.loader.gone()

        // An empty set leaves the adapter's current selection as it is rather than clearing it.
        if (selected.isNotEmpty()) {
            addressesAdapter.setSelectedUuids(selected)
        }
        // With no addresses, the adapter keeps its previous data. Only the empty-state view is
        // shown, and the list is made invisible, so it still takes its layout space.
        if (data.isEmpty()) {
                binding.viewEmptyState.root.visible()
                binding.recyclerviewAddresses.invisible()
        } else {
            binding.viewEmptyState.root.gone()
            binding.recyclerviewAddresses.visible()

            addressesAdapter.setData(data, showRelationships)
        }

        // Every Addresses state jumps the list back to the top, even when it is empty.
        binding.recyclerviewAddresses.scrollToPosition(0)
        // The create-new-address button shows only when relationships are not displayed.
        binding.ctaButtons.secondaryCTA.visible(!showRelationships)
    }

    private fun setCategoriesData(relationshipCategoriesData: List<RelationshipCategoryUiData>) {
        categoriesAdapter.setData(relationshipCategoriesData)

        // Only the first selected category becomes the adapter's selection. If none is selected,
        // the adapter keeps whatever it had.
        val firstSelectedCat = relationshipCategoriesData.firstOrNull { it.isSelected }
        firstSelectedCat?.let { categoriesAdapter.selected = it }
    }

    /**
     * Both buttons check ClickGuard first, so a tap it blocks posts nothing.
     */
    override fun initialiseListeners() {
        binding.ctaButtons.singleCTA.visible()
        binding.ctaButtons.singleCTA.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(ChristmasListViewAction.Save)
            }
        }
        binding.ctaButtons.secondaryCTA.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(ChristmasListViewAction.CreateNewAddress)
            }
        }
    }

    override fun initialiseView() {
        // Needed so that onOptionsItemSelected receives the toolbar's home tap.
        setHasOptionsMenu(true)
        requireActivity().window.setCorrectStatusBarColor(false)
        initializeToolbar()

        categoriesAdapter =
            RelationshipCategoriesAdapter {
                postAction(ChristmasListViewAction.CategorySelected(it.uuid))
            }

        addressesAdapter = AddressBookListAdapter(
            tapListener = {
                postAction(ChristmasListViewAction.OnAddressTap(it))
            },
            onAddressSelectionChange = { selectedUuids ->
                postAction(ChristmasListViewAction.OnAddressSelectionChange(selectedUuids))
            }
        )

        with(binding.recyclerviewCategories) {
            layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = categoriesAdapter
        }
        with(binding.recyclerviewAddresses) {
            layoutManager = LinearLayoutManager(activity)
            adapter = ConcatAdapter(
                addressesAdapter,
            )
        }

        // Called last, so every state the view model emits finds both adapters already set up.
        viewModel.init()
    }

    /**
     * The view model can flip one address's selection by uuid without sending a whole Addresses
     * state.
     */
    override fun renderViewEvent(viewEvent: ChristmasListViewEvent) {
        when (viewEvent) {
            is ChristmasListViewEvent.ToggleAddressSelection -> addressesAdapter.toggleSelection(viewEvent.uuid)
        }
    }

    override fun onResultReceived(key: String, bundle: Bundle) {
    }

    override fun renderViewState(viewState: ChristmasListViewState) {
        when (viewState) {
            is ChristmasListViewState.Categories -> setCategoriesData(viewState.relationshipCategoriesData)
            is ChristmasListViewState.Addresses -> setAddressesData(
                viewState.addresses.toMutableList(),
                viewState.showRelationships,
                viewState.selectedAddresses
            )
            is ChristmasListViewState.MainCta -> handleMainCtaState(
                viewState.text,
                viewState.shouldEnable
            )
        }
    }

    /**
     * Home posts Back and consumes the tap by returning true. Every other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            postAction(ChristmasListViewAction.Back)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * attachToParent is false because the fragment framework adds the returned view to the
     * container itself.
     */
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChristmasListBinding =
        FragmentChristmasListBinding.inflate(inflater, container, false)


    /**
     * Gives other code the registered launcher for starting the new-address screen. Its result
     * comes back through the callback in startNewAddressFlow.
     */
    fun getStartNewAddressFlow(): ActivityResultLauncher<Intent> = startNewAddressFlow
}
