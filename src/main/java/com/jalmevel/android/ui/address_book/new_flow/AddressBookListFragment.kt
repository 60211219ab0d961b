/*
 * Shows an address book screen with a horizontal category row, an address list, a toolbar search
 * field and add/continue buttons. onCreate reads the AddressBookOptions argument and builds two
 * view models: one scoped to this fragment and one shared with the activity. onViewCreated then
 * passes the options to the fragment's view model before wiring the views. The fragment view model
 * emits uiState and uiAction events, which the fragment draws. Adapter callbacks, menu clicks and
 * buttons send user input back to one of the view models. The shared one handles work that leaves
 * this list, such as the address form, editing and closing the activity.
 */
package com.jalmevel.android.ui.address_book.new_flow

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.prefs.AccountPrefs
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.ui.address_book.relationship_flow.RelationshipCategoriesAdapter
import com.jalmevel.android.ui.history.SwipeItemTouchHelper
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import javax.inject.Inject

class AddressBookListFragment : BaseFragment(R.layout.fragment_address_book_list) {

    /**
     * onCreate builds both view models from this factory, so it has to be populated before
     * onCreate runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Obtained with the fragment as owner, so it lives as long as this fragment and is not shared.
     */
    lateinit var viewModel: AddressBookListViewModel
    /**
     * Obtained with the activity as owner, so every fragment of the same activity that asks for
     * this class gets the same instance.
     */
    lateinit var sharedViewModel: AddressBookSharedViewModel
    private lateinit var categoriesAdapter: RelationshipCategoriesAdapter
    private lateinit var addressesAdapter: AddressBookListAdapter
    /**
     * Placeholder until onCreate replaces it with the options passed in the arguments.
     */
    private var activityOptions: AddressBookOptions = AddressBookOptions.getSettingsAddressBookOptions()
    /**
     * Stays null until onCreateOptionsMenu runs; every method that toggles menu items or search UI
     * returns early while it is null.
     */
    private var menu: Menu? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_address_book_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The options must reach the view model first. initializeView must run before
        // initialiseObservers, because the observers call addressesAdapter, a lateinit that throws
        // if read before initializeView assigns it.
        viewModel.init(activityOptions)
        initializeToolbar()
        initializeView()
        initializeSearchFunctionality()
        initialiseObservers()
        initializeListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // The cast is to a non-null type, so a missing or differently typed "address_book_options"
        // argument throws here.
        activityOptions = arguments?.getSerializable("address_book_options") as AddressBookOptions
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddressBookListViewModel::class.java)
        // Requires an attached activity; without one the fragment fails in onCreate instead of
        // running with no shared view model.
        sharedViewModel = activity?.let { ViewModelProviders.of(it, viewModelFactory).get(AddressBookSharedViewModel::class.java) }
                ?: throw Exception("Invalid parent fragment")

        // back press closes the activity
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }

        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        // Kept so refreshSearchUi and showEditMenuItem can later toggle the search and edit items.
        this.menu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Each handled item returns true to mark the click consumed; unknown ids fall through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_search -> {
                viewModel.onSearchItemClicked()
                true
            }

            R.id.menu_edit -> {
                viewModel.onEditItemClicked()
                true
            }

            // android.R.id.home is the up arrow enabled in initializeToolbar; the view model
            // decides what back means and replies with OnBackClicked.
            android.R.id.home -> {
                viewModel.onBackClicked()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun clearSearchFocus() {
        // skip until the menu is set
        if (menu == null) return

        // The local holds the toolbar SearchView looked up from the layout, not a menu item.
        val menu = requireView().findViewById<SearchView>(R.id.contact_search)
        if (menu.isFocused) requireView().findViewById<SearchView>(R.id.contact_search).clearFocus()
    }

    private fun initialiseObservers() {
        // Only OnAddressAdded is handled; every other shared action is ignored here.
        sharedViewModel.uiAction.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                is AddressBookUiAction.OnAddressAdded -> {
                    // handle the added address after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewModel.onAddressAdded(action.address)
                        if (action.address.isHomeAddress()) {
                            sharedViewModel.onStartStsDialog(action.address)
                        }
                    }, 1000)
                }
                else -> {}
            }
        })
        viewModel.uiState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is AddressBookListUiState.SetCategoriesData -> setCategoriesData(state.categories)
                is AddressBookListUiState.SetAddressesData -> {
                    // Focus is cleared before the new list is shown. Scrolling to position 0 puts
                    // the top of the fresh results in view, whatever the previous scroll offset
                    // was.
                    clearSearchFocus()
                    setAddressesData(state.addresses, state.showRelationships)
                    requireView().findViewById<RecyclerView>(R.id.recyclerview_addresses).scrollToPosition(0)
                }
                is AddressBookListUiState.SelectedAddresses -> updateOnItemSelected(state.count)
                is AddressBookListUiState.SetViewOptions -> setViewOptions(state)
                is AddressBookListUiState.SetSelectedAddresses -> {
                    // Restores the selection inside the adapter from the view model's set of
                    // selected ids.
                    addressesAdapter.setSelectedUuids(state.selectedAddresses)
                }
            }
        })
        viewModel.uiAction.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                is AddressBookListUiAction.StartSearch -> refreshSearchUi(action.state)
                is AddressBookListUiAction.OnBackClicked -> sharedViewModel.closeActivity()
                is AddressBookListUiAction.SetStsCount -> {
                    // A positive count selects the home address and passes the count to the
                    // adapter. Zero or a negative count only deselects the home address.
                    if (action.stsCount > 0) {
                        addressesAdapter.selectHomeAddress()
                        setStsCount(action)
                    } else addressesAdapter.deselectHomeAddress()
                }
                is AddressBookListUiAction.StartEditAddress -> {
                    sharedViewModel.onEditAddressClicked(action.address)
                }
            }
        })
    }

    private fun initializeListeners() {
        // Clicks are dropped while ClickGuard reports them blocked, which keeps rapid taps from
        // opening the form twice.
        requireView().findViewById<FloatingActionButton>(R.id.floating_action_button_add_address_book).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.onStartAddressForm()
            }
        }

        requireView().findViewById<FloatingActionButton>(R.id.floating_action_button_send_address_book).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.onContinueButtonClicked()
            }
        }

        // Same action as the add floating button, so both entry points open the same address form.
        requireView().findViewById<MaterialButton>(R.id.button_add).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.onStartAddressForm()
            }
        }
    }

    private fun initializeSearchFunctionality() {
        requireView().findViewById<SearchView>(R.id.contact_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false lets SearchView apply its default submit behaviour; searching
            // happens on each text change instead.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke triggers a search; null text becomes an empty query, e.g.
                // clearing the field searches with "".
                viewModel.performSearch(newText ?: "")
                return true
            }

        })
    }

    private fun initializeToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.address_book_toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initializeView() {
        // True when the product group handle is "GC" or the screen was not opened from a flow.
        // Example: isFromFlow false gives true even when product is null.
        val isProductSeller = activityOptions.product?.groupHandle == "GC" || !activityOptions.isFromFlow
        // Tapping a category sends its uuid to the view model, which answers with new categories
        // and addresses through uiState.
        categoriesAdapter = RelationshipCategoriesAdapter { item ->
            viewModel.onCategorySelected(item.uuid)
        }

        // The lambdas handle, in order: opening the form with true, toggling a home address,
        // selection changes, editing an address and showing the limit message.
        addressesAdapter = AddressBookListAdapter(
                isProductSeller,
                activityOptions.isFromFlow,
                activityOptions.isSingleSelection,
                { sharedViewModel.onStartAddressForm(true) },
                { address, isChecked ->
                    if (isChecked)
                        // Checking opens the dialog for that address; unchecking resets the count
                        // in the view model.
                        sharedViewModel.onStartStsDialog(address)
                    else viewModel.resetStsCount()
                },
                { selectedAddresses ->

                    val allowLargeProductEUShipping = AccountPrefs().allowLargeProductEUShipping
                    // Only the first selected uuid is checked, and "" is passed when the selection
                    // is empty. When the account flag is off, the product is "PF" or "CV" and the
                    // adapter flags that recipient, the selection is undone and the alert shown.
                    if (!allowLargeProductEUShipping && isPFOrCV() && addressesAdapter.isNonUKAndUSRecipient(selectedAddresses.firstOrNull()
                                    ?: "")) {
                        showCantDeliverAlertDialog()
                        addressesAdapter.deselectAddress(selectedAddresses.firstOrNull()
                                ?: "")
                    } else {
                        // The edit item appears only inside a flow with exactly one address
                        // selected; otherwise the search item is shown in its place.
                        if (activityOptions.isFromFlow && selectedAddresses.size == 1)
                            showEditMenuItem(true)
                        else showEditMenuItem(false)

                        // Both view models receive the same selection: the list state and the
                        // shared flow state.
                        viewModel.onAddressSelected(selectedAddresses)
                        sharedViewModel.onAddressSelected(selectedAddresses)
                    }
                },
                { selectedAddress, position ->
                    sharedViewModel.onEditAddressClicked(selectedAddress)
                },
                { showLimitMessage() }
        )

        requireView().findViewById<RecyclerView>(R.id.recyclerview_categories).apply {
            // Horizontal, so categories scroll sideways above the address list.
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = categoriesAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerview_addresses).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = addressesAdapter

            // Drag directions are 0 and the swipe direction is LEFT only, so rows can be swiped
            // left but never dragged.
            ItemTouchHelper(SwipeItemTouchHelper(
                    0,
                    ItemTouchHelper.LEFT,
                    object : SwipeItemTouchHelper.SwipeItemTouchHelper_2() {
                        override fun onClick(viewHolder: RecyclerView.ViewHolder, position: Int) {}

                        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
                            // A swipe never removes the row: inside a flow it opens editing
                            // directly, otherwise the shared view model shows edit options.
                            val swipedAddress = addressesAdapter.getItemAtPosition(position)
                            if (activityOptions.isFromFlow) {
                                sharedViewModel.onEditAddressClicked(swipedAddress)
                            } else {
                                sharedViewModel.showEditAddressOptions(swipedAddress)
                            }
                            // Redraws the swiped row so it slides back into place after the
                            // action.
                            addressesAdapter.notifyItemChanged(position) // reset the swiped row
                        }
                    }
            )).attachToRecyclerView(requireView().findViewById(R.id.recyclerview_addresses))
        }

        // Single-selection mode hides the selection info title; multi-selection shows it.
        if (activityOptions.isSingleSelection) requireView().findViewById<TextView>(R.id.textview_address_book_info_title).gone()
        else requireView().findViewById<TextView>(R.id.textview_address_book_info_title).visible()
    }

    /**
     * True only for the group handles "PF" and "CV"; a null product gives false.
     */
    private fun isPFOrCV(): Boolean {
        val isPF = activityOptions.product?.groupHandle == "PF"
        val isCV = activityOptions.product?.groupHandle == "CV"
        return isPF || isCV
    }

    private fun refreshSearchUi(searchState: AddressBookListUiAction.SearchState) {
        // Does nothing until the options menu exists, since every branch changes the search menu
        // item.
        val menu = menu ?: return

        val searchMenuItem = menu.findItem(R.id.menu_search)

        when (searchState) {
            AddressBookListUiAction.SearchState.SearchButton -> {
                // SearchButton resets the query and closes the field, showing the toolbar title
                // and the search icon again.
                requireView().findViewById<SearchView>(R.id.contact_search).setQuery("", true)
                requireView().findViewById<SearchView>(R.id.contact_search).clearFocus()
                searchMenuItem.isVisible = true
                requireView().findViewById<TextView>(R.id.address_book_toolbar_title).visible()
                requireView().findViewById<SearchView>(R.id.contact_search).gone()
            }
            AddressBookListUiAction.SearchState.SearchField -> {
                // SearchField swaps the title for an expanded SearchView and asks for focus so
                // typing can start at once.
                searchMenuItem.isVisible = false
                requireView().findViewById<TextView>(R.id.address_book_toolbar_title).gone()
                requireView().findViewById<SearchView>(R.id.contact_search).visible()
                requireView().findViewById<SearchView>(R.id.contact_search).isFocusable = true
                requireView().findViewById<SearchView>(R.id.contact_search).setIconified(false)
                requireView().findViewById<SearchView>(R.id.contact_search).requestFocusFromTouch()
            }
            AddressBookListUiAction.SearchState.NoSearch -> {
                // NoSearch clears the field like SearchButton but also hides the search icon,
                // leaving no way to start a search.
                requireView().findViewById<SearchView>(R.id.contact_search).setQuery("", true)
                requireView().findViewById<SearchView>(R.id.contact_search).clearFocus()
                searchMenuItem.isVisible = false
                requireView().findViewById<TextView>(R.id.address_book_toolbar_title).visible()
                requireView().findViewById<SearchView>(R.id.contact_search).gone()
            }
        }
    }

    private fun setAddressesData(addresses: List<Address>, showRelationships: Boolean) {
        // The empty-state view shows only when the list is empty; the adapter still receives the
        // empty list.
        requireView().findViewById<View>(R.id.view_empty_state).visibility = if (addresses.isEmpty()) View.VISIBLE else View.GONE
        addressesAdapter.setData(addresses, showRelationships)
    }

    private fun setCategoriesData(categories: List<RelationshipCategoryUiData>) {
        categoriesAdapter.setData(categories)
        // After new data, the first category flagged isSelected is re-applied; if none is flagged,
        // the adapter's selection is left unchanged.
        categories.firstOrNull { it.isSelected }?.let {
            categoriesAdapter.selected = it // re-apply the selected category
        }
    }

    private fun setStsCount(data: AddressBookListUiAction.SetStsCount) {
        addressesAdapter.setStsCount(data.stsCount)
    }

    private fun setViewOptions(data: AddressBookListUiState.SetViewOptions) {
        requireView().findViewById<TextView>(R.id.textview_address_book_info_title).visibility =
                if (data.showSelectionNumber) View.VISIBLE else View.GONE
        // System messages go to the adapter only when present; null leaves the adapter's current
        // messages as they are.
        if (data.systemMessages != null) {
            addressesAdapter.setSystemMessages(data.systemMessages!!)
        }
    }

    private fun showCantDeliverAlertDialog() {
        AlertDialog.Builder(requireContext())
                .setMessage(resources.getString(R.string.cant_deliver_now_jondo_message))
                .setPositiveButton(resources.getString(R.string.base_okay_thanks)) { _, _ -> }.create().show()
    }


    /**
     * Search and edit are mutually exclusive: showing one hides the other. Nothing changes while
     * the menu is null.
     */
    private fun showEditMenuItem(show: Boolean) {
        menu?.let {
            val menuSearch = it.findItem(R.id.menu_search)
            val menuEdit = it.findItem(R.id.menu_edit)
            menuSearch.isVisible = !show
            menuEdit.isVisible = show
        }
    }

    /**
     * Uses the same message text as showCantDeliverAlertDialog, with a title and a different
     * button label.
     */
    private fun showLimitMessage() {
        AlertDialog.Builder(requireContext())
                .setTitle(resources.getString(R.string.alert_no_message_title))
                .setMessage(resources.getString(R.string.cant_deliver_now_jondo_message))
                .setPositiveButton(resources.getString(R.string.base_okay)) { _, _ ->
                }.create().show()
    }

    /**
     * The count chooses the plural form and fills its argument, e.g. 3 yields the "3" form and
     * moves the motion layout to its end state. Zero returns it to the start state with the
     * default title.
     */
    private fun updateOnItemSelected(selectedItems: Int) {
        if (selectedItems > 0) {
            requireView().findViewById<MotionLayout>(R.id.motion_layout).transitionToEnd()
            val message = resources.getQuantityString(R.plurals.info_subtitle_address_book, selectedItems, selectedItems)
            requireView().findViewById<TextView>(R.id.textview_address_book_info_title).text = message.toSpanned()
        } else {
            requireView().findViewById<MotionLayout>(R.id.motion_layout).transitionToStart()
            requireView().findViewById<TextView>(R.id.textview_address_book_info_title).text = resources.getString(R.string.info_title_address_book)
        }
    }
}
