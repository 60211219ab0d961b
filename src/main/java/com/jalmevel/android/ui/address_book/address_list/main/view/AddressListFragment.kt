/*
 * Shows the address book list screen. It renders the view states and one-off events that
 * AddressListViewModel emits into two RecyclerViews, the toolbar and a search field. Taps, swipes,
 * search text, menu items and back presses become AddressListViewAction values sent through
 * postAction. The address list is a ConcatAdapter: the main AddressBookListAdapter can be joined
 * by title, calendar-panel and Christmas-list adapters, which later calls find again by type and
 * title handle. initialiseView must run before any render call, because it reads the
 * AddressBookOptions argument and builds the adapters those calls use; menu-dependent code does
 * nothing until onCreateOptionsMenu has stored the menu.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.FragmentAddressBookListBinding
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.address_book.address_list.main.viewmodel.AddressListViewModel
import com.jalmevel.android.ui.address_book.address_list.main.viewstate.AddressListViewAction
import com.jalmevel.android.ui.address_book.address_list.main.viewstate.AddressListViewEvent
import com.jalmevel.android.ui.address_book.address_list.main.viewstate.AddressListViewState
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor
import com.jalmevel.android.ui.address_book.christmas_list.main.ui.AddressBookChristmasListAdapter
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsBottomSheet
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem
import com.jalmevel.android.ui.address_book.new_flow.EditAddressBottomSheetDialog
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipCategoriesAdapter
import com.jalmevel.android.ui.dialogs.AddressBookCtaDialogs
import com.jalmevel.android.ui.history.SwipeItemTouchHelper
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.getStringResource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The type parameters bind this fragment to the state, event and action types of its ViewModel and
 * to the layout binding it inflates.
 */
@AndroidEntryPoint
class AddressListFragment : Hilt_AddressListFragment<
        AddressListViewState, AddressListViewEvent, AddressListViewAction, AddressListViewModel,
        FragmentAddressBookListBinding
        >() {
    // Scoped to this fragment, so the same ViewModel instance survives configuration changes while
    // the fragment exists.
    override val viewModel: AddressListViewModel by viewModels()
    @Inject
    lateinit var christmasListAnalyticsInteractor: ChristmasListAnalyticsInteractor

    // view management
    private lateinit var addressesAdapter: AddressBookListAdapter
    // Horizontal category chips; a tap sends only the category uuid to the ViewModel.
    private lateinit var categoriesAdapter: RelationshipCategoriesAdapter
    // Assigned only in onCreateOptionsMenu; every reader checks isInitialized first, so calls made
    // before the menu exists are skipped.
    private lateinit var menu: Menu
    // Placeholder until initialiseView replaces it with the options passed in the fragment
    // arguments; most branches in this class read it.
    private var activityOptions: AddressBookOptions = AddressBookOptions.settingsAddressBookOptions
    // Latest panel data shown; the panel's tap lambda is created once and reads this field at tap
    // time, so it reports the newest data, not the data present when the panel was first added.
    private var currentCalendarPanelData: AddressListViewModel.ReminderPanelUi? = null

    // Drops focus from the search field only when the menu exists and the field currently has
    // focus.
    private fun clearSearchFocus() {
        if (!::menu.isInitialized) return
        if (getSearchView()?.isFocused == true) {
            getSearchView()?.clearFocus()
        }
    }

    // In tab mode the search field lives in the hosting activity's layout, otherwise in this
    // fragment's view; returns null when the view or the field is not present.
    private fun getSearchView(): SearchView? = if (activityOptions.isViewedInTab) {
        (activity as AppCompatActivity).findViewById(R.id.contact_search) as SearchView?
    } else {
        (view?.findViewById(R.id.contact_search) as SearchView?)
    }

    // Only a RESULT_OK reply with this request code is handled; the returned "address" extra is
    // read as an AddressUi and passed to the ViewModel, and every other result is ignored.
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 442 && resultCode == Activity.RESULT_OK) {
            val address = data!!.getSerializableExtra("address") as AddressUi
            postAction(AddressListViewAction.OnAddressAdded(address))
        }
    }

    private fun handleChristmasListPanelClick(totalEvents: Int) {
        postAction(AddressListViewAction.ChristmasListPanelTapped(totalEvents))
    }

    // Only home addresses lead to the Sts dialog action; any other added address needs no
    // follow-up here.
    private fun handleOnAddressAdded(address: AddressUi) {
        if (address.isHomeAddress) {
            postAction(AddressListViewAction.OnStartStsDialog(address))
        }
    }

    private fun initAdapters() {
        // True when the product group handle is "GC" or the screen is not opened from a flow; a
        // null product never equals "GC", so with isFromFlow true and no product the result is
        // false.
        val shouldSelect = activityOptions.product?.groupHandle.equals("GC") || !activityOptions.isFromFlow
        categoriesAdapter = RelationshipCategoriesAdapter { category ->
            postAction(AddressListViewAction.OnCategorySelected(category.uuid))
        }
        // The adapter keeps selection itself, but every tap and selection change is also reported
        // to the ViewModel, which keeps the authoritative counts.
        addressesAdapter = AddressBookListAdapter(
            showStsCopy = shouldSelect,
            isFlow = activityOptions.isFromFlow,
            singleSelection = activityOptions.isSingleSelection,
            tapListener = {
                postAction(AddressListViewAction.OnAddressTap(it))
            },
            onAddressSelectionChange = {
                postAction(AddressListViewAction.OnAddressSelectionChange(it))
            },
            isAddReminderFlow = activityOptions.isAddReminderFlow,
        )

        // Wrapped in a ConcatAdapter so the calendar and Christmas sections can be added around
        // the address list; setChristmasList and showCalendarPanel cast this adapter back to
        // ConcatAdapter.
        binding.recyclerviewAddresses.adapter = ConcatAdapter(addressesAdapter)
        binding.recyclerviewCategories.adapter = categoriesAdapter
    }

    private fun initLayoutManagers() {
        binding.recyclerviewCategories.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerviewAddresses.layoutManager = LinearLayoutManager(activity)
    }

    // Adapters must exist before the swipe helper, whose callback reads the lateinit
    // addressesAdapter.
    private fun initLists() {
        initLayoutManagers()
        initAdapters()
        initSwipeHelper()
        // The selection-count title is hidden when only one address may be picked.
        if (activityOptions.isSingleSelection) {
            binding.textviewAddressBookInfoTitle.gone()
        } else {
            binding.textviewAddressBookInfoTitle.visible()
        }
    }

    // No drag directions (0) and only left swipes are enabled on the address list.
    private fun initSwipeHelper() {
        val touchHelper = SwipeItemTouchHelper(
            0,
            ItemTouchHelper.LEFT,
            object : SwipeItemTouchHelper.SwipeItemTouchHelper_2() {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
                    val address: AddressUi = addressesAdapter.getItemAtPosition(position)
                    // Inside a flow a swipe goes straight to editing; outside one it asks for the
                    // edit/delete options sheet.
                    if (activityOptions.isFromFlow) {
                        postAction(AddressListViewAction.OnEditAddressClicked(address))
                    } else {
                        postAction(AddressListViewAction.ShowEditAddressOptions(address))
                    }
                    // Rebinds the swiped row so it is drawn back in place; a swipe never removes
                    // the address here.
                    addressesAdapter.notifyItemChanged(position)
                }

                override fun onClick(viewHolder: RecyclerView.ViewHolder, position: Int) {}
            })
        val swipeHelper = ItemTouchHelper(touchHelper)
        swipeHelper.attachToRecyclerView(binding.recyclerviewAddresses)
    }

    // The listener is set only if the search field is found at this moment; a missing field means
    // typing is never forwarded.
    private fun initializeSearchFunctionality() {
        val searchView = getSearchView()
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView; filtering happens through
            // text changes instead.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text is sent as an empty query, so the ViewModel always receives a
                // string.
                postAction(AddressListViewAction.OnQueryTextChange(newText ?: ""))
                return true
            }
        })
    }

    // In tab mode the activity's toolbar is used and the fragment's own toolbar is hidden;
    // otherwise the fragment toolbar becomes the action bar with an up arrow.
    private fun initializeToolbar() {
        if (activityOptions.isViewedInTab) {
            // We have the toolbar in the activity layout
            (activity as AppCompatActivity).let {
                it.supportActionBar?.setDisplayShowTitleEnabled(false)
            }
            binding.addressBookToolbar.gone()
        } else {
            (activity as AppCompatActivity).let {
                it.setSupportActionBar(binding.addressBookToolbar)
                it.supportActionBar?.setDisplayShowTitleEnabled(false)
                it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            if (activityOptions.isAddReminderFlow) {
                // The title is replaced only in the add-reminder flow; other modes keep the title
                // from the layout.
                binding.addressBookToolbarTitle.text = getStringResource(R.string.add_reminder)
            }
        }
    }

    // Applies one of three search states to the toolbar, the search field and the search menu
    // item; the search menu item is assumed to be in the inflated menu.
    private fun refreshSearchUi(searchState: AddressListViewModel.SearchState) {
        if (!::menu.isInitialized) return
        val searchMenuItem = menu.findItem(R.id.menu_search)
        when (searchState) {
            // Opening search shows the field, expands it and asks for focus so the user can type,
            // and hides the search icon since the field replaces it.
            AddressListViewModel.SearchState.SearchField -> {
                if (activityOptions.isViewedInTab) {
                    (activity as MainActivity).showSearchBar(true)
                } else {
                    binding.addressBookToolbar.visible(true)
                    binding.addressBookToolbarTitle.visible(false)
                    getSearchView()?.visible()
                }
                getSearchView()?.isFocusable = true
                getSearchView()?.isIconified = false
                getSearchView()?.requestFocusFromTouch()
                searchMenuItem.isVisible = false
            }

            // Collapsing search hides the field, shows the search icon again and resets the
            // category filter. If the field held text, clearing it goes through onQueryTextChange,
            // which posts an empty query.
            AddressListViewModel.SearchState.SearchButton -> {
                if (activityOptions.isViewedInTab) {
                    (activity as? MainActivity)?.showSearchBar(false)
                } else {
                    binding.addressBookToolbarTitle.visible()
                    getSearchView()?.visible(false)
                }
                getSearchView()?.setQuery("", true)
                getSearchView()?.clearFocus()
                searchMenuItem.isVisible = true
                postAction(AddressListViewAction.ResetCategories)
            }

            // Same clearing as SearchButton, but the search icon stays hidden and categories are
            // not reset.
            AddressListViewModel.SearchState.NoSearch -> {
                if (activityOptions.isViewedInTab) {
                    (activity as MainActivity).showSearchBar(false)
                } else {
                    binding.addressBookToolbarTitle.visible()
                }
                getSearchView()?.setQuery("", true)
                getSearchView()?.clearFocus()
                searchMenuItem.isVisible = false
            }
        }
    }

    // Loading ends on any data. An empty list shows the empty-state view, makes the list invisible
    // rather than gone, and removes the calendar section; a non-empty list fills the adapter and
    // shows the panel when data is given.
    private fun setAddressesData(
        addresses: List<AddressUi>,
        showRelationships: Boolean,
        calendarPanelData: AddressListViewModel.ReminderPanelUi?,
    ) {
        binding.lottieProgressBar.gone()
        if (addresses.isEmpty()) {
            binding.viewEmptyState.root.visibility = View.VISIBLE
            binding.recyclerviewAddresses.invisible()
            // Passing shouldShow false removes the panel and the title adapters.
            showCalendarPanel(null, false)

        } else {
            binding.viewEmptyState.root.visibility = View.GONE
            binding.recyclerviewAddresses.visible()
            addressesAdapter.setData(addresses, showRelationships)
            showCalendarPanel(calendarPanelData, true)

        }
    }

    // The first category flagged isSelected becomes the highlighted one; with none flagged, the
    // adapter's current selection is left unchanged.
    private fun setCategoriesData(categories: List<RelationshipCategoryUiData>) {
        categoriesAdapter.setData(categories)
        categories.firstOrNull { it.isSelected }
            ?.let { categoriesAdapter.selected = it }
    }

    // Places the Christmas-list section, a title plus one panel, either after every other section
    // or at the very top. An existing section is removed and re-added, so each call also moves it
    // to the requested end.
    private fun setChristmasList(
        completedEvents: Int,
        totalEvents: Int,
        showAtBottom: Boolean,
    ) {
        val concatAdapter = binding.recyclerviewAddresses.adapter as ConcatAdapter
        val adapters = concatAdapter.adapters
        val christmasListAdapter =
            adapters.firstOrNull { it is AddressBookChristmasListAdapter } as? AddressBookChristmasListAdapter

        // The title adapter is found by its "XMAS" handle, or a new one is created; either way its
        // single row is refreshed with the title string.
        val christmasListTitleAdapter = adapters.firstOrNull {
            it is AddressListTitleAdapter && it.handle == "XMAS"
        } ?: AddressListTitleAdapter("XMAS")
        (christmasListTitleAdapter as AddressListTitleAdapter).submitList(
            listOf(
                getString(R.string.christmas_addressbook_title)
            )
        )
        if (christmasListAdapter != null) {
            concatAdapter.removeAdapter(christmasListAdapter)
            concatAdapter.removeAdapter(christmasListTitleAdapter)

            if (showAtBottom) {
                concatAdapter.addAdapter(christmasListTitleAdapter)
                concatAdapter.addAdapter(christmasListAdapter)
            } else {
                // Panel is added at 0 first and the title at 0 second, so the title ends above it:
                // [addresses] becomes [panel, addresses], then [title, panel, addresses];
                // scrolling to 0 makes the newly added top section visible.
                concatAdapter.addAdapter(0, christmasListAdapter)
                concatAdapter.addAdapter(0, christmasListTitleAdapter)
                binding.recyclerviewAddresses.scrollToPosition(0)
            }
            // The row is redrawn only when either count changed; the listener is replaced at the
            // same time so a tap reports the new total rather than the one captured earlier.
            if (christmasListAdapter.completedEvents != completedEvents || christmasListAdapter.totalEvents != totalEvents) {
                christmasListAdapter.completedEvents = completedEvents
                christmasListAdapter.totalEvents = totalEvents
                christmasListAdapter.listener = {
                    handleChristmasListPanelClick(totalEvents)
                }
                christmasListAdapter.notifyItemChanged(0)
            }
        } else {
            // First call: the counts and tap handler are given to a new adapter, which is then
            // inserted just like the re-added case above.
            val christmasAdapter = AddressBookChristmasListAdapter(
                completedEvents,
                totalEvents,
            ) {
                handleChristmasListPanelClick(totalEvents)
            }

            if (showAtBottom) {
                concatAdapter.addAdapter(christmasListTitleAdapter)
                concatAdapter.addAdapter(christmasAdapter)
            } else {
                concatAdapter.addAdapter(0, christmasAdapter)
                concatAdapter.addAdapter(0, christmasListTitleAdapter)
                binding.recyclerviewAddresses.scrollToPosition(0)
            }

        }
    }

    // The count title is shown only when the options ask for it; system messages are passed to the
    // adapter only when present.
    private fun setViewOptions(
        showSelectionNumber: Boolean,
        systemMessages: ConfigSO.SystemMessages?,
    ) {
        binding.textviewAddressBookInfoTitle.visibility =
            if (showSelectionNumber) View.VISIBLE else View.GONE
        systemMessages?.let { addressesAdapter.setSystemMessages(it) }
    }

    // Shows the reminders section only when asked to, when data exists, and outside the
    // add-reminder flow. Otherwise it removes every calendar panel adapter and every title adapter
    // from the list, whatever its handle.
    private fun showCalendarPanel(
        calendarPanelData: AddressListViewModel.ReminderPanelUi? = null,
        shouldShow: Boolean = true,
    ) {
        val concatAdapter = binding.recyclerviewAddresses.adapter as ConcatAdapter
        if (
            shouldShow &&
            (calendarPanelData != null) &&
            activityOptions.isAddReminderFlow.not()
        ) {
            // The reminders and contacts titles are found by their handles.
            currentCalendarPanelData = calendarPanelData
            // The reminders and contacts titles are looked up by handle each time, so repeated
            // calls reuse the same adapters instead of stacking new ones.
            var calenderTitleAdapter =
                concatAdapter.adapters.firstOrNull { it is AddressListTitleAdapter && it.handle == "reminders" }
            var calendarAdapter =
                concatAdapter.adapters.firstOrNull { it is AddressBookListCalendarPanelAdapter }
            var contactsTitleAdapter =
                concatAdapter.adapters.firstOrNull { it is AddressListTitleAdapter && it.handle == "contacts" }
            // First time: insert reminders title, calendar panel and contacts title at the top
            if (calendarAdapter == null) {
                // Inserted once at positions 0, 1 and 2, giving the order reminders title, panel,
                // contacts title above everything already in the list.
                calenderTitleAdapter = AddressListTitleAdapter("reminders")
                calendarAdapter =
                    AddressBookListCalendarPanelAdapter { currentCalendarPanelData?.let { postAction(AddressListViewAction.OnCalendarPanelTapped(it)) } }
                contactsTitleAdapter = AddressListTitleAdapter("contacts")
                concatAdapter.addAdapter(0, calenderTitleAdapter)
                concatAdapter.addAdapter(1, calendarAdapter)
                concatAdapter.addAdapter(2, contactsTitleAdapter)
            }
            (calendarAdapter as? AddressBookListCalendarPanelAdapter)?.submitList(
                listOf(
                    calendarPanelData
                )
            )
            (calenderTitleAdapter as? AddressListTitleAdapter)?.let {
                // The reminders title text comes from the panel data, while the contacts title is
                // a fixed string resource.
                it.submitList(
                    listOf(
                        calendarPanelData.sectionTitle
                    )
                )
            }
            (contactsTitleAdapter as? AddressListTitleAdapter)?.let {
                it.submitList(
                    listOf(
                        getStringResource(R.string.contacts)
                    )
                )
            }
        } else {
            val otherAdapters =
                concatAdapter.adapters.filter { it is AddressBookListCalendarPanelAdapter || it is AddressListTitleAdapter }
            otherAdapters.forEach { concatAdapter.removeAdapter(it) }
        }
    }

    // A message-only alert; the button has no listener and just closes the dialog.
    private fun showCantDeliverAlertDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(resources.getString(R.string.cant_deliver_now_jondo_message))
            .setPositiveButton(resources.getString(R.string.base_okay_thanks), null)
            .create().show()
    }

    // Skipped when the fragment has no context. The title string depends on whether the account is
    // a US user, checked through a new TNAccountManager each time.
    private fun showChristmasListMovedAlert() {
        context?.let {
            val moveTitleText = if (TNAccountManager().isUSUser) {
                R.string.christmas_list_moved_dialog_title_us
            } else {
                R.string.christmas_list_moved_dialog_title_uk
            }
            AlertDialog.Builder(it)
                .setTitle(moveTitleText)
                .setMessage(R.string.christmas_list_moved_dialog_message)
                .setPositiveButton(R.string.christmas_list_moved_dialog_cta, null)
                .create().show()
        }
    }

    // The delete action is posted only when the user confirms in the dialog; dismissing it sends
    // nothing.
    internal fun showDeleteConfirmationDialog(address: AddressUi) {
        context?.let {
            AddressBookCtaDialogs.DeleteAddressDialog(it, {
                postAction(AddressListViewAction.OnDeleteAddressClicked(address))
            }).show()
        }
    }

    // Edit and search icons swap: showing edit hides search and the reverse; before the menu
    // exists nothing happens.
    private fun showEditMenuItem(show: Boolean) {
        if (::menu.isInitialized) {
            val searchMenuItem = menu.findItem(R.id.menu_search)
            val editMenuItem = menu.findItem(R.id.menu_edit)

            searchMenuItem?.isVisible = !show
            editMenuItem?.isVisible = show

        }
    }

    // Each option closes the sheet before acting; delete goes through the confirmation dialog
    // rather than posting a delete directly.
    private fun startEditAddressDialog(address: AddressUi) {
        EditAddressBottomSheetDialog().apply {
            editClickListener = {
                dismiss()
                postAction(AddressListViewAction.OnEditAddressClicked(address))
            }
            deleteClickListener = {
                dismiss()
                showDeleteConfirmationDialog(address)
            }
            show(childFragmentManager, "EditAddressBottomSheetDialog")
        }
    }

    // The chosen item is sent back unchanged to the ViewModel after the sheet closes.
    private fun startMoreOptions(moreOptions: List<MoreOptionsItem>) {
        MoreOptionsBottomSheet().apply {
            bottomSheetTitle = R.string.bottom_sheet_more_options
            moreOptionsList = moreOptions
            clickListener = { item ->
                dismiss()
                postAction(AddressListViewAction.OnMoreOptionItemClicked(item))
            }
            show(childFragmentManager, "MoreOptionsBottomSheet")
        }
    }

    // Drives the floating buttons' motion transition and the info title from the selection count.
    // For 3 selected it moves to the end state and shows the plural string for 3, formatted with
    // 3; for 0 it returns to the start state and the plain title.
    private fun updateOnSelectionCountChange(selectedItems: Int) {

        with(binding) {
            if (selectedItems > 0) {
                addressBookFloatingButtons.root.transitionToEnd()
                val text = resources.getQuantityString(
                    R.plurals.info_subtitle_address_book,
                    selectedItems,
                    selectedItems
                )
                // The plural text is converted to a Spanned so markup in the resource is rendered.
                textviewAddressBookInfoTitle.text = text.toSpanned()
            } else {
                addressBookFloatingButtons.root.transitionToStart()
                textviewAddressBookInfoTitle.text =
                    resources.getString(R.string.info_title_address_book)
            }
        }
    }

    // Both add buttons post the same action with false; each click is dropped while
    // ClickGuard.isClickBlocked() returns true.
    override fun initialiseListeners() {
        with(binding) {

            with(addressBookFloatingButtons) {

                floatingActionButtonAddAddressBook.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        postAction(AddressListViewAction.OnStartAddressForm(false))
                    }
                }

                floatingActionButtonSendAddressBook.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        postAction(AddressListViewAction.OnContinueButtonClicked)
                    }
                }

            }

            with(viewEmptyState) {
                buttonAdd.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        postAction(AddressListViewAction.OnStartAddressForm(false))
                    }
                }
            }

        }
    }

    // Options must be read first, since viewModel.init, the toolbar and the lists all depend on
    // them; the "address_book_options" argument must be present or the non-null cast fails.
    override fun initialiseView() {
        setHasOptionsMenu(true)
        activityOptions = arguments?.getSerializable("address_book_options") as AddressBookOptions
        viewModel.init(activityOptions)
        // Registered against this fragment's lifecycle and enabled from the start, so back presses
        // are routed to the ViewModel instead of the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                postAction(AddressListViewAction.Back)
            }
        })
        initializeToolbar()
        initLists()
        initializeSearchFunctionality()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(requestCode, resultCode, data)
    }

    // The menu is kept for later lookups by refreshSearchUi, clearSearchFocus and
    // showEditMenuItem.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        this.menu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    // The search field may belong to the activity in tab mode, so the listener that captures this
    // fragment is removed when it is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        getSearchView()?.setOnQueryTextListener(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_search -> {
                postAction(AddressListViewAction.OnSearchItemClicked)
                true
            }
            R.id.menu_edit -> {
                postAction(AddressListViewAction.OnEditItemClicked)
                true
            }
            // In tab mode up collapses search locally without telling the ViewModel; otherwise it
            // is treated like back.
            android.R.id.home -> {
                if (activityOptions.isViewedInTab) {
                    refreshSearchUi(AddressListViewModel.SearchState.SearchButton)
                } else {
                    postAction(AddressListViewAction.Back)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Every pause collapses search, which clears the query and also posts ResetCategories.
    override fun onPause() {
        super.onPause()
        refreshSearchUi(AddressListViewModel.SearchState.SearchButton)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentAddressBookListBinding {
        // The layout is not attached here; the fragment framework attaches the returned root view.
        return FragmentAddressBookListBinding.inflate(inflater, container, false)
    }


    override fun renderViewEvent(viewEvent: AddressListViewEvent) {
        when (viewEvent) {
            AddressListViewEvent.OnBackClicked -> postAction(AddressListViewAction.Back)
            //State Related
            is AddressListViewEvent.SetStsCount -> {
                // A positive count selects the home address and shows the count; zero or less only
                // deselects it.
                if (viewEvent.stsCount > 0) {
                    addressesAdapter.selectHomeAddress()
                    addressesAdapter.setStsCount(viewEvent.stsCount)
                } else {
                    addressesAdapter.deselectHomeAddress()
                }
            }
            is AddressListViewEvent.ToggleAddressSelection -> {
                addressesAdapter.toggleSelection(viewEvent.uuid)
            }
            is AddressListViewEvent.DeselectAddress -> {
                addressesAdapter.deselectAddress(viewEvent.uuid)
            }
            is AddressListViewEvent.ShowEditMenu -> showEditMenuItem(viewEvent.show)

            // Alerts
            AddressListViewEvent.ShowChristmasListMovedAlert -> showChristmasListMovedAlert()
            AddressListViewEvent.ShowCantDeliverAlert -> showCantDeliverAlertDialog()
            is AddressListViewEvent.StartEditAddress -> {
                // Editing is not done here: the event is turned straight into an action for the
                // ViewModel.
                postAction(AddressListViewAction.OnEditAddressClicked(viewEvent.address))
            }

            is AddressListViewEvent.StartEditAddressDialog -> {
                TODO()
            }

            is AddressListViewEvent.StartMoreDialog -> {
                // The options list comes from the event and is shown unchanged.
                startMoreOptions(viewEvent.moreOptionsAddressBook)
            }

            is AddressListViewEvent.StartSearch -> refreshSearchUi(viewEvent.state)
            is AddressListViewEvent.OnAddressAdded -> handleOnAddressAdded(viewEvent.address)
        }
    }

    // Maps each state to one view update; states with no visible effect here are deliberately
    // ignored.
    override fun renderViewState(viewState: AddressListViewState) {
        when (viewState) {

            is AddressListViewState.SelectedAddressesCountChange ->
                updateOnSelectionCountChange(viewState.count)
            is AddressListViewState.SetAddressesData ->  {
                // Focus leaves the search field whenever new address data arrives.
                clearSearchFocus()
                setAddressesData(
                    viewState.addresses,
                    viewState.showRelationships,
                    viewState.calendarPanelData
                )
            }
            is AddressListViewState.SetCategoriesData -> {
                setCategoriesData(viewState.categories)
            }
            is AddressListViewState.SetChristmasList -> setChristmasList(
                viewState.completedEvents,
                viewState.totalEvents,
                viewState.showAtBottom
            )
            is AddressListViewState.SetRafText -> null
            is AddressListViewState.SetSelectedAddresses ->
                addressesAdapter.setSelectedUuids(viewState.selectedAddresses)

            is AddressListViewState.SetViewOptions -> {
                setViewOptions(viewState.showSelectionNumber, viewState.systemMessages)
            }
            is AddressListViewState.ShowEditAddressOptions -> {
                startEditAddressDialog((viewState.address))
            }

            //loading
            is AddressListViewState.Loading -> {
                // The progress animation is hidden again by setAddressesData when data arrives.
                binding.lottieProgressBar.visible()
            }
            is AddressListViewState.ShowEventReminderPopup -> {}
        }
    }
}
