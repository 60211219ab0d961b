/*
 * Shows a full-screen address search that runs in one of two modes, read from the fragment
 * arguments before any views are set up. In postcode mode a local adapter filters results only
 * when the query is submitted. In street mode every text change is posted to the view model, and
 * the list it sends back as SearchResults is drawn by renderViewState. Selections, the toolbar up
 * arrow and the system back press all become actions posted to the view model rather than being
 * handled here.
 */
package com.jalmevel.android.ui.address_book.address_search.view

import android.content.res.Resources
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.FragmentAddressSearchBinding
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_search.AddressSearchAdapter
import com.jalmevel.android.ui.address_book.address_search.PlacesAutoCompleteAdapter
import com.jalmevel.android.ui.address_book.address_search.PostcodeSearchAdapter
import com.jalmevel.android.ui.address_book.address_search.viewmodel.AddressSearchViewModel
import com.jalmevel.android.ui.address_book.address_search.viewstate.AddressSearchViewAction
import com.jalmevel.android.ui.address_book.address_search.viewstate.AddressSearchViewEvent
import com.jalmevel.android.ui.address_book.address_search.viewstate.AddressSearchViewState
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddressSearchFragment :
    Hilt_AddressSearchFragment<
            AddressSearchViewState,
            AddressSearchViewEvent,
            AddressSearchViewAction,
            AddressSearchViewModel,
            FragmentAddressSearchBinding>() {

    /**
     * The two KEY_ARG_ keys are the ones initialiseView reads from the arguments bundle.
     */
    companion object {
        const val KEY_SEARCH_RESULT = "KEY_SEARCH_RESULT"
        const val KEY_ARG_SEARCH_MODE = "KEY_ARG_SEARCH_MODE"
        const val KEY_ARG_SELECTED_COUNTRY = "KEY_ARG_SELECTED_COUNTRY"
        const val TAG = "AddressSearchFragment"
    }

    @Keep
    enum class SearchMode { Postcode, Street }

    override val viewModel: AddressSearchViewModel by viewModels()

    val args: AddressSearchFragmentArgs by navArgs()

    /**
     * Postcode is only a starting value; initialiseView replaces it before setupSearchAdapter
     * chooses which mode to build.
     */
    private var searchMode: SearchMode = SearchMode.Postcode
    /**
     * Passed along with every street query and street selection; it stays null when the argument
     * is absent or is not a Country.
     */
    private var searchInCountry: Country? = null

    /**
     * setupSearchAdapter assigns only the adapters of the active mode, and reading a lateinit
     * property before it is assigned throws.
     */
    private lateinit var autoCompleteAdapter: PlacesAutoCompleteAdapter
    private lateinit var postcodeSearchAdapter: PostcodeSearchAdapter
    private lateinit var addressSearchAdapter: AddressSearchAdapter

    /**
     * The screen reacts to no view events.
     */
    override fun renderViewEvent(viewEvent: AddressSearchViewEvent) = Unit

    override fun initialiseView() {
        // The safe cast with a fallback means a missing bundle, a missing key or a value of
        // another type all give Postcode.
        searchMode = arguments?.getSerializable(KEY_ARG_SEARCH_MODE) as? SearchMode ?: SearchMode.Postcode
        searchInCountry = arguments?.getSerializable(KEY_ARG_SELECTED_COUNTRY) as? Country

        setFullScreen()
        setupSearchAdapter()
        initializeToolbar()
        // The keyboard is requested only after the mode's query listener is attached to the search
        // field.
        KeyboardUtils.showKeyboard(activity, binding.placeSearch)

        // Registering with this fragment as the lifecycle owner removes the callback when the
        // fragment is destroyed. While it is enabled, back is sent to the view model instead of
        // popping the screen.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    postAction(AddressSearchViewAction.Back)
                }
            },
        )
    }

    override fun initialiseListeners() = Unit

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddressSearchBinding =
        FragmentAddressSearchBinding.inflate(inflater, container, false)

    override fun renderViewState(viewState: AddressSearchViewState) {
        when (viewState) {
            is AddressSearchViewState.SearchResults -> {
                handleSearchResults(viewState.addressList)
            }
        }
    }

    /**
     * Hides the progress bar that onQueryTextChange shows, and shows the empty view only for an
     * empty list.
     */
    private fun handleSearchResults(addressList: List<AddressUi>) {
        addressSearchAdapter.submitList(addressList)
        binding.progressBarAddressBookSearch.gone()
        binding.viewAddressSearchEmptySearchList.root.visible(addressList.isEmpty())
    }

    /**
     * The toolbar becomes the activity's action bar with its title hidden and an up arrow; tapping
     * the arrow posts Back, just like the system back press.
     */
    private fun initializeToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            postAction(AddressSearchViewAction.Back)
        }
        (activity as AppCompatActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Sets the root height to the whole display height in pixels from the system resources, for
     * example 2400 on a 2400-pixel-tall screen, without subtracting the status or navigation bars.
     */
    private fun setFullScreen() {
        binding.addressSearchRoot.layoutParams =
            (binding.addressSearchRoot.layoutParams as CoordinatorLayout.LayoutParams).apply {
                height = Resources.getSystem().displayMetrics.heightPixels
            }
    }

    /**
     * Postcode mode searches only on submit, so partial postcodes typed into the field trigger
     * nothing.
     */
    private fun setupPostcodeSearch() {
        binding.viewAddressSearchEmptySearchList.textviewAddressBookEmptyList.text =
            getString(R.string.empty_postcode_search_results)
        // A text keyboard with the all-caps flag, so postcodes are typed in upper case.
        binding.placeSearch.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        postcodeSearchAdapter = PostcodeSearchAdapter(requireContext()) { address ->
            postAction(
                AddressSearchViewAction.OnAddressSelected(address),
            )
        }
        // The adapter reports how many results survived filtering. A count of 0 shows the empty
        // view and a count of 3 hides it, and the progress bar is hidden in both cases.
        postcodeSearchAdapter.onFilteredResults { filteredCount ->
            binding.progressBarAddressBookSearch.gone()
            binding.viewAddressSearchEmptySearchList.root.visibility =
                if (filteredCount > 0) View.GONE else View.VISIBLE
        }
        binding.placeSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Dropping focus here takes the cursor out of the search field once a query is
                // submitted.
                binding.placeSearch.clearFocus()
                if (!query.isNullOrBlank()) {
                    // The flag is set and the rows are redrawn before filtering starts, so they
                    // rebind with the flag already true while the results are pending.
                    postcodeSearchAdapter.isSearching = true
                    binding.progressBarAddressBookSearch.visible()
                    postcodeSearchAdapter.notifyDataSetChanged()
                    postcodeSearchAdapter.filter.filter(query)
                } else {
                    // A blank submit starts no filter and only hides the progress bar.
                    binding.progressBarAddressBookSearch.gone()
                }
                // Returning true marks the submit as handled by this listener.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Returning false leaves text changes to the SearchView's default handling.
                return false
            }
        })

        binding.placesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.placesRecyclerView.adapter = postcodeSearchAdapter
    }

    private fun setupSearchAdapter() {
        when (searchMode) {
            SearchMode.Postcode -> setupPostcodeSearch()
            SearchMode.Street -> setupStreetAutocomplete()
        }
    }

    /**
     * Street mode sends each text change to the view model, and the list shown is
     * addressSearchAdapter, filled through renderViewState.
     */
    private fun setupStreetAutocomplete() {
        addressSearchAdapter = AddressSearchAdapter { address ->
            postAction(
                AddressSearchViewAction.OnSearchResultSelected(
                    address,
                    searchInCountry = searchInCountry,
                ),
            )
        }

        binding.viewAddressSearchEmptySearchList.textviewAddressBookEmptyList.text =
            getString(R.string.empty_street_search_results)

        // Picking a place posts it to the view model; searchInCountry is also given to this
        // adapter.
        autoCompleteAdapter =
            PlacesAutoCompleteAdapter(
                requireContext(),
                searchInCountry = searchInCountry,
            ) { place ->
                postAction(
                    AddressSearchViewAction.OnGooglePlaceSelected(
                        place,
                    ),
                )
            }

        // The same count rule as postcode mode: 0 shows the empty view and any positive count
        // hides it.
        autoCompleteAdapter.onFilteredResults { filteredCount ->
            binding.progressBarAddressBookSearch.gone()
            binding.viewAddressSearchEmptySearchList.root.visibility =
                if (filteredCount > 0) View.GONE else View.VISIBLE
        }

        binding.placeSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A non-blank query shows the progress bar, which stays visible until results
                // arrive through handleSearchResults or a filter callback.
                if (!newText.isNullOrBlank()) {
                    binding.progressBarAddressBookSearch.visible()
                    postAction(
                        AddressSearchViewAction.QueryTextChanged(
                            newText,
                            searchInCountry = searchInCountry,
                        ),
                    )
                    return true
                }
                // Clearing the field, for example deleting the last letter of "a", posts an empty
                // query and hides both the empty view and the progress bar.
                postAction(
                    AddressSearchViewAction.QueryTextChanged(
                        "",
                        searchInCountry = searchInCountry,
                    ),
                )
                binding.viewAddressSearchEmptySearchList.root.gone()
                binding.progressBarAddressBookSearch.gone()
                return false
            }
        })

        binding.placesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.placesRecyclerView.adapter = addressSearchAdapter
    }
}
