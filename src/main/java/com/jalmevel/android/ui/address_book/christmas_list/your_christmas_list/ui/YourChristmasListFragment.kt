/*
 * Shows a list of addresses, split by relationship-category tabs, that the user can select several
 * at a time and act on through two call-to-action buttons. User input (tab switches, category and
 * address taps, button clicks, the up arrow) becomes `YourChristmasListViewAction` values sent
 * through `postAction` or `postClickAction`. The view model answers with view states, drawn by
 * `renderViewState`, and one-off events, handled by `renderViewEvent`. Both handlers rely on the
 * two adapters that `initialiseView` creates, which is why that method calls `viewModel.init()`
 * only at its end.
 */
package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentYourChristmasListBinding
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressBookListAdapter
import com.jalmevel.android.ui.address_book.christmas_list.navigation.ChristmasListCoordinator
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewmodel.YourChristmasListViewModel
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewstate.YourChristmasListViewAction
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewstate.YourChristmasListViewEvent
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewstate.YourChristmasListViewState
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipCategoriesAdapter
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.partial_listeners.TabSelectedListener
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * The base class is parameterised with this screen's state, event, action, view model and binding
 * types, so the render methods and `postAction` take these exact types.
 */
@AndroidEntryPoint
class YourChristmasListFragment :
    Hilt_YourChristmasListFragment<
            YourChristmasListViewState,
            YourChristmasListViewEvent,
            YourChristmasListViewAction,
            YourChristmasListViewModel,
            FragmentYourChristmasListBinding,
            >(), ChristmasListCoordinator.ResultReceiver {

    /**
     * `viewModels()` scopes the view model to this fragment, so it is shared with no other screen.
     */
    override val viewModel: YourChristmasListViewModel by viewModels()

    /**
     * Both adapters are created in `initialiseView`. Rendering a state or event that touches them
     * before then throws `UninitializedPropertyAccessException`.
     */
    private lateinit var addressesAdapter: AddressBookListAdapter
    private lateinit var categoriesAdapter: RelationshipCategoriesAdapter

    private fun initializeToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.addressBookToolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
    }

    private fun setAddressesData(addresses: MutableList<AddressUi>, emptyMessage: String) {

        if (addresses.size > 1) {
            // Sorting is by `firstName` only. For example, "Zoe Adams" is placed after "Anna
            // Young".
            addresses.sortBy { address ->
                address.firstName
            }
        }

        binding.loader.gone()
        if (addresses.isEmpty()) {
            binding.viewEmptyState.root.visible()
            binding.viewEmptyState.textviewEmptySubtitle.text = emptyMessage
            binding.recyclerviewAddresses.gone()
            binding.textviewAddressBookInfoTitle.gone()
        } else {
            binding.viewEmptyState.root.gone()
            binding.recyclerviewAddresses.visible()
            addressesAdapter.setData(addresses, false)
            binding.textviewAddressBookInfoTitle.visible()
        }

        // Each new list resets the scroll to the top, for example after switching tabs, even if
        // the previous list was scrolled down.
        binding.recyclerviewAddresses.scrollToPosition(0)
    }

    /**
     * When several categories are flagged as selected, `find` picks the first one. When none is
     * flagged, `selected` keeps whatever it held before.
     */
    private fun setCategoriesData(categories: List<RelationshipCategoryUiData>) {
        categoriesAdapter.setData(categories)
        val data = categories.find { it.isSelected }
        if (data != null) {
            categoriesAdapter.selected = data
        }
    }

    override fun initialiseListeners() {
        binding.ctaButtons.singleCTA.apply {
            visible()
            setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    // do nothing
                }
            }
            postClickAction(
                YourChristmasListViewAction.Send
            )
        }

        binding.ctaButtons.secondaryCTA.postClickAction(
            YourChristmasListViewAction.MarkAsSentOrNotSent
        )

        // The loader appears at once and stays until the next `Addresses` state reaches
        // `setAddressesData`. A tab with no text sends an empty title.
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener {
            binding.loader.visible()
            val title = it?.text?.toString() ?: ""
            postAction(YourChristmasListViewAction.TabSelected(title))
        })

        binding.tvEditButton.postClickAction(YourChristmasListViewAction.Edit)
    }

    override fun initialiseView() {

        setHasOptionsMenu(true)
        val window = requireActivity().window
        window.setCorrectStatusBarColor(true)
        initializeToolbar()
        // Only the category's `uuid` is sent. The view model decides what the selection changes.
        categoriesAdapter = RelationshipCategoriesAdapter {
            postAction(YourChristmasListViewAction.CategorySelected(it.uuid))
        }

        // `singleSelection = false` allows several addresses to be selected. A tap and a change in
        // selection are posted as separate actions.
        addressesAdapter = AddressBookListAdapter(
            singleSelection = false,
            tapListener = {
                postAction(YourChristmasListViewAction.OnAddressTap(it))
            },
            onAddressSelectionChange = {
                postAction(YourChristmasListViewAction.AddressesSelected(it))
            },
        )

        binding.recyclerviewAddresses.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ConcatAdapter(addressesAdapter)
        }

        // This call comes last so that the adapters already exist when the first states arrive.
        viewModel.init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow is routed to the view model as `Back` rather than handled here. Returning
        // true marks the item as consumed.
        if (id == android.R.id.home) {
            postAction(YourChristmasListViewAction.Back)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * `attachToParent` is false because the fragment framework adds the returned root to
     * `container` itself.
     */
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentYourChristmasListBinding =
        FragmentYourChristmasListBinding.inflate(
            inflater,
            container,
            false
        )

    override fun renderViewEvent(viewEvent: YourChristmasListViewEvent) {
        when (viewEvent) {
            is YourChristmasListViewEvent.ToggleAddressSelection -> {
                // The event carries a single `uuid`, so only that one address flips between
                // selected and unselected.
                addressesAdapter.toggleSelection(viewEvent.uuid)
            }
        }
    }

    override fun renderViewState(viewState: YourChristmasListViewState) {
        when (viewState) {
            is YourChristmasListViewState.Title -> {
                binding.addressBookToolbarTitle.text = viewState.title
            }
            is YourChristmasListViewState.Categories -> {
                setCategoriesData(viewState.relationshipCategoriesData)
            }
            is YourChristmasListViewState.Addresses -> {
                setAddressesData(viewState.addresses.toMutableList(), viewState.emptyMessage)
            }
            is YourChristmasListViewState.AddressesDeselected -> {
                addressesAdapter.deselectAddresses(viewState.deselectedAddressesUuids)
            }
            is YourChristmasListViewState.AddressesSelected -> {
                addressesAdapter.selectAddresses(viewState.selectedAddressesUuids)
            }
            is YourChristmasListViewState.MainCta -> {
                binding.ctaButtons.singleCTA.apply {
                    // Both `isEnabled` and the text are updated on every `MainCta` state.
                    isEnabled = viewState.shouldEnable
                    text = viewState.text
                }
            }
            is YourChristmasListViewState.SecondaryCta -> {
                binding.ctaButtons.secondaryCTA.apply {
                    isEnabled = viewState.shouldEnable
                    // The text changes only while the button is enabled. A disabled secondary
                    // button keeps its previous label, whatever text the state carries.
                    if (isEnabled) {
                        text = viewState.text
                    }
                }
            }
        }
    }

    override fun onResultReceived(key: String, bundle: Bundle) {
    }
}
