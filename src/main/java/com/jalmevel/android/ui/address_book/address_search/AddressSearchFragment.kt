/*
 * Lets the user find an address by postcode, filtering only when a query is submitted, or by
 * street, filtering on every text change. The host must call the setters before the view is
 * created, because onCreateView reads the mode, country and starting address once. Each search
 * mode installs its own adapter, query listener and empty-state text, and sends picks to
 * AddressSearchViewModel. A picked street place is reverse-geocoded on a worker thread and handed
 * back to the view model. When the view model emits selectedAddress, the fragment calls the
 * selection listener and pops itself off the back stack.
 */
package com.jalmevel.android.ui.address_book.address_search

import android.content.Context
import android.content.res.Resources
import android.location.Geocoder
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.ui.activities.TNBaseActivity
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.views.CustomViewTooltip
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class AddressSearchFragment : Fragment() {

    /** The application component's members injection for this AddressSearchFragment. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(fragment: AddressSearchFragment)
    }

    companion object {
        const val TAG = "AddressSearchFragment"
    }

    /**
     * Injection runs in the constructor, so viewModelFactory is set before any lifecycle callback;
     * ApplicationController.getInstance() must already be available when the fragment is built.
     */
    init {
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    /**
     * Read only in setupSearchAdapter, so a change made after onCreateView takes effect only when
     * the view is recreated.
     */
    enum class SearchMode { Postcode, Street }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var itemView: View
    private lateinit var viewModel: AddressSearchViewModel
    private lateinit var autoCompleteAdapter: PlacesAutoCompleteAdapter
    private lateinit var postcodeSearchAdapter: PostcodeSearchAdapter
    private lateinit var tooltip: CustomViewTooltip

    private var placeSelectionListener: ((AddressUi) -> Unit)? = null
    private var addAddressManuallyListener: (() -> Unit)? = null
    private var searchInCountry: Country? = null
    /**
     * When non-null, its postCode is placed in the search box at the end of onCreateView with
     * submit set to true. In Postcode mode this runs the submit listener; in Street mode the text
     * change starts filtering.
     */
    private var searchAddress: Address? = null
    private var searchMode: SearchMode = SearchMode.Postcode
    /**
     * When false, onViewCreated toggles the soft keyboard open. When true, the toggle is skipped,
     * because toggling an already shown keyboard would hide it.
     */
    private var startedWithKeyboardShown = false

    /**
     * The order matters: itemView must be assigned first because every later step looks views up
     * through it. The search listeners must be installed before the starting query is set, or
     * setQuery would trigger nothing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = View.inflate(context, R.layout.fragment_address_search, null).also {
        itemView = it
        setFullScreen()
        initializeViewModel()
        setupSearchAdapter()
        initToolbar()
        initListeners()
        observeViewModel()

        searchAddress?.let { itemView.findViewById<SearchView>(R.id.place_search).setQuery(it.postCode, true) }
    }

    /**
     * The toolbar's home arrow arrives here and pops the back stack without hiding the keyboard;
     * the navigation click listener in initToolbar hides it first.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            (activity as AppCompatActivity).supportFragmentManager.popBackStack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemView.findViewById<SearchView>(R.id.place_search).requestFocus()
        if (!startedWithKeyboardShown) {
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    fun setKeyboardShown(keyboardShown: Boolean) {
        startedWithKeyboardShown = keyboardShown
    }

    fun setOnAddAddressManuallyListener(addAddressManuallyListener: () -> Unit) {
        this.addAddressManuallyListener = addAddressManuallyListener
    }

    fun setSearchAddress(address: Address?) {
        searchAddress = address
    }

    fun setSearchInCountry(country: Country?) {
        searchInCountry = country
    }

    fun setSearchMode(mode: SearchMode) {
        searchMode = mode
    }

    fun setSelectionListener(listener: ((AddressUi) -> Unit)) {
        placeSelectionListener = listener
    }

    /**
     * Geocoder lookups block, so this runs on a plain Thread. The context is captured beforehand
     * for use off the main thread. The !! on latLng throws on the worker thread if the place has
     * no coordinates.
     */
    private fun getAddressInfo(place: Place) {
        val context = context
        Thread {
            // Takes the first of at most one result. An empty list, a null list or an IOException
            // all produce null, which is still passed to the view model.
            val address = try {
                val geocoder = Geocoder(context, Locale.getDefault())
                geocoder.getFromLocation(place.latLng!!.latitude, place.latLng!!.longitude, 1)
                    ?.takeIf { it.isNotEmpty() }?.get(0)
            } catch (exception: IOException) {
                null
            }
            // If the fragment has been detached by the time the lookup finishes, activity is null
            // and the result is dropped.
            activity?.runOnUiThread { viewModel.onGoogleAddressFetched(address) }
        }.start()
    }

    private fun initListeners() {
        itemView.findViewById<FloatingActionButton>(R.id.places_search_plus_btn).setOnClickListener {
            // The manual-add callback runs only when ClickGuard does not report the click as
            // blocked.
            if (!ClickGuard.isClickBlocked()) {
                addAddressManuallyListener?.invoke()
            }
        }
    }

    /**
     * Assumes the host is an AppCompatActivity; the !! on supportActionBar relies on
     * setSupportActionBar having just been called.
     */
    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(itemView.findViewById(R.id.toolbar))
        itemView.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            (activity as AppCompatActivity).supportFragmentManager.popBackStack()
        }
        (activity as AppCompatActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true) // Back arrow on toolbar
    }

    /**
     * A new tooltip is built and shown each time this is called, replacing the field, and it
     * auto-hides after 2000.
     */
    private fun initializeTooltip() {
        tooltip = CustomViewTooltip.on(itemView.findViewById<FloatingActionButton>(R.id.places_search_plus_btn))
                .autoHide(true, 2000)
                .corner(30)
                .position(CustomViewTooltip.Position.LEFT)
                .text(getString(R.string.tooltip_add_address_manually))
                .color(ContextCompat.getColor(requireContext(), R.color.tn_teal))
                .clickToHide(false)
        tooltip.show()
    }

    private fun initializeViewModel() {
        // The view model is scoped to this fragment. init receives the keyboard state from the
        // host, so the host must be a TNBaseActivity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddressSearchViewModel::class.java)
        viewModel.init((activity as TNBaseActivity).activityLink.keyboardState())
    }

    private fun observeViewModel() {
        // The emitted value is ignored; every emission shows the manual-add tooltip again.
        viewModel.keyBoardState.observe(viewLifecycleOwner, Observer { initializeTooltip() })

        // The listener runs before the pop, so the caller receives the address while this fragment
        // is still attached.
        viewModel.selectedAddress.observe(viewLifecycleOwner, Observer { address ->
            placeSelectionListener?.invoke(address)
            (activity as AppCompatActivity).supportFragmentManager.popBackStack()
        })

        viewModel.getAddressFromGooglePlace.observe(viewLifecycleOwner, Observer { place ->
            getAddressInfo(place)
        })
    }

    private fun setFullScreen() {
            // Sets the root height to the full display height in pixels taken from system
            // resources. The cast requires the root ConstraintLayout to sit inside a
            // CoordinatorLayout in the layout.
            val layoutParams = itemView.findViewById<ConstraintLayout>(R.id.address_search_root).layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
            itemView.findViewById<ConstraintLayout>(R.id.address_search_root).layoutParams = layoutParams
    }

    private fun setupPostcodeSearch() {
        itemView.findViewById<TextView>(R.id.textview_address_book_empty_list).text = getString(R.string.empty_postcode_search_results)
        // Capital letters suit postcode entry.
        itemView.findViewById<SearchView>(R.id.place_search).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        postcodeSearchAdapter = PostcodeSearchAdapter(requireContext()) { address ->
            viewModel.onAddressSelected(address)
        }
        // The progress bar is looked up through the nullable view, so a result arriving after the
        // view is gone does nothing. The empty-state view shows only when the count is 0; for
        // example, a count of 3 hides it.
        postcodeSearchAdapter.onFilteredResults { searchResultCount ->
            view?.findViewById<ProgressBar>(R.id.progress_bar_address_book_search)?.gone()
            itemView.findViewById<View>(R.id.view_address_search_empty_search_list)?.visibility = if (searchResultCount > 0) View.GONE else View.VISIBLE
        }
        itemView.findViewById<SearchView>(R.id.place_search)?.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                itemView.findViewById<SearchView>(R.id.place_search).clearFocus()
                // A null or blank submission only hides the progress bar and leaves earlier
                // results in place.
                if (query != null && !query.isBlank()) {
                    // isSearching is set and the list refreshed before filtering starts, so the
                    // adapter can draw its searching state until onFilteredResults fires.
                    postcodeSearchAdapter.isSearching = true
                    itemView.findViewById<ProgressBar>(R.id.progress_bar_address_book_search).visible()
                    postcodeSearchAdapter.notifyDataSetChanged()
                    postcodeSearchAdapter.filter.filter(query)
                } else {
                    itemView.findViewById<ProgressBar>(R.id.progress_bar_address_book_search).gone()
                }
                return true
            }

            // Returning false leaves typing to the SearchView's default handling; postcode mode
            // filters only on submit.
            override fun onQueryTextChange(newText: String?) = false

        })
        itemView.findViewById<RecyclerView>(R.id.places_recycler_view)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        itemView.findViewById<RecyclerView>(R.id.places_recycler_view)?.apply {
            adapter = postcodeSearchAdapter
        }
    }

    /**
     * Runs once per view creation; each branch installs its own adapter, empty-list text and query
     * listener on the shared RecyclerView and SearchView.
     */
    private fun setupSearchAdapter() = when(searchMode) {
        SearchMode.Postcode -> setupPostcodeSearch()
        SearchMode.Street -> setupStreetAutocomplete()
    }

    private fun setupStreetAutocomplete() {
        itemView.findViewById<TextView>(R.id.textview_address_book_empty_list).text = getString(R.string.empty_street_search_results)
        // searchInCountry may be null and is passed to the adapter as is.
        autoCompleteAdapter = PlacesAutoCompleteAdapter(requireContext(), searchInCountry) { place ->
            viewModel.onGooglePlaceSelected(place)
        }
        autoCompleteAdapter.onFilteredResults { searchResultCount ->
            itemView.findViewById<ProgressBar>(R.id.progress_bar_address_book_search)?.gone()
            itemView.findViewById<View>(R.id.view_address_search_empty_search_list)?.visibility = if (searchResultCount > 0) View.GONE else View.VISIBLE
        }
        itemView.findViewById<SearchView>(R.id.place_search)?.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            // Returning false on submit leaves it to the SearchView default; street results come
            // from text changes instead.
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every non-blank change starts a new filter pass. Clearing the box or entering
                // only spaces hides the progress bar and returns false, leaving the last results
                // shown.
                return if (newText != null && !newText.isBlank()) {
                    autoCompleteAdapter.isSearching = true
                    itemView.findViewById<ProgressBar>(R.id.progress_bar_address_book_search).visible()
                    autoCompleteAdapter.notifyDataSetChanged()
                    autoCompleteAdapter.filter.filter(newText)
                    true
                } else {
                    itemView.findViewById<ProgressBar>(R.id.progress_bar_address_book_search).gone()
                    false
                }
            }
        })
        itemView.findViewById<RecyclerView>(R.id.places_recycler_view)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        itemView.findViewById<RecyclerView>(R.id.places_recycler_view)?.apply {
            adapter = autoCompleteAdapter
        }
    }
}
