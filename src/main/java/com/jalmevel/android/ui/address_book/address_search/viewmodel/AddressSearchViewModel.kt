/*
 * Drives an address lookup screen: actions arrive through postAction, run repository searches in
 * coroutines, and either publish result lists as view state or hand a chosen address to the
 * coordinator. Only one search is meant to run at a time, since each new query cancels the
 * previous job and a cancelled job's results are dropped. Picking a result that is not an address
 * searches inside it as a container. Back leaves such a container by replaying the last top-level
 * query before it pops the screen.
 */
package com.jalmevel.android.ui.address_book.address_search.viewmodel

import android.location.Geocoder
import com.google.android.libraries.places.api.model.Place
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.navigation.AddressFormCoordinatorEvent
import com.jalmevel.android.ui.address_book.address_search.viewstate.AddressSearchViewAction
import com.jalmevel.android.ui.address_book.address_search.viewstate.AddressSearchViewEvent
import com.jalmevel.android.ui.address_book.address_search.viewstate.AddressSearchViewState
import com.jalmevel.android.utils.kotlin.ifTrue
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

@HiltViewModel
class AddressSearchViewModel @Inject constructor(
    private val addressRepositoryRefactored: AddressRepositoryRefactored
) : BaseViewModel<AddressSearchViewState, AddressSearchViewEvent, AddressSearchViewAction>() {
    override var initViewState: AddressSearchViewState? = null

    /**
     * Cancels any pending search first. Inside a container it re-runs the stored top-level query
     * with its country to restore the earlier list. The flag is cleared at once, even though that
     * replay finishes later.
     */
    private fun handleBack(){
        ::searchJob.isInitialized ifTrue { searchJob.cancel() }
        if (isInContainer) {
            handleQueryTextChanged(lastQueryText, "", lastQueryCountry)
            isInContainer = false
        } else {
            sendCoordinatorEvent(AddressFormCoordinatorEvent.OnBackWithPop)
        }
    }

    /**
     * Set only when a container search delivers its results; cleared only by Back.
     */
    private var isInContainer = false

    /**
     * Checked with isInitialized before cancelling, because no search may have been started yet.
     */
    private lateinit var searchJob: Job
    /**
     * Updated only by top-level searches (empty container id) whose results were delivered, so
     * Back can replay them.
     */
    private var lastQueryText = ""
    private var lastQueryCountry = ""

    private fun handleQueryTextChanged(newQueryText: String, containerId: String, searchInCountry: String) {
        ::searchJob.isInitialized ifTrue { searchJob.cancel() }
        // An empty query with no container clears the list without calling the repository; Back
        // with no stored query ends up here.
        if (newQueryText.isEmpty() && containerId.isEmpty()) {
            updateViewState(AddressSearchViewState.SearchResults(emptyList()))
        } else {
            searchJob = vmLaunch {
                val searchResults = addressRepositoryRefactored.findAddress(newQueryText, containerId, searchInCountry)
                // Drop results of a search that was cancelled meanwhile
                isActive ifTrue {
                    // An empty container id means a top-level text search.
                    if (containerId.isEmpty()) {
                        lastQueryText = newQueryText
                        lastQueryCountry = searchInCountry
                    } else {
                        isInContainer = true
                    }
                    updateViewState(AddressSearchViewState.SearchResults(searchResults))
                }
            }
        }
    }

    private fun onAddressSelected(address: AddressUi) {
        sendCoordinatorEvent(AddressFormCoordinatorEvent.SetSearchResult(address))
    }

    private fun onGooglePlaceSelected(place: Place) {
        vmLaunch {
            val locationName = withContext(Dispatchers.IO) {
                try {
                    val geocoder = Geocoder(ApplicationController.appContext, Locale.getDefault())
                    // Asks for at most one match; a null list becomes empty and an IOException
                    // yields null, so all geocoded fields below may be null.
                    geocoder.getFromLocation(place.latLng!!.latitude, place.latLng!!.longitude, 1)
                        .orEmpty()
                        .firstOrNull()
                } catch (e: IOException) {
                    null
                }
            }
            // Keeps the text before the first comma, e.g. "10 High St, Leeds" gives "10 High St";
            // a missing address gives "".
            val addressLine1 = parseAddressString(place.address.orEmpty())
            // Index 1 is the geocoded result's second address line.
            val addressLine2 = locationName?.getAddressLine(1)
            val postcode = locationName?.postalCode
            val city = locationName?.locality
            val county = locationName?.adminArea
            onAddressSelected(
                AddressUi(
                    line1 = addressLine1,
                    line2 = addressLine2,
                    town = city,
                    postCode = postcode,
                    countyState = county,
                    countryId = 1
                )
            )
        }
    }

    private fun onSearchResultSelected(address: AddressUi, searchInCountry: Country?) = vmLaunch {
        // Results that are not an address are containers; search inside them instead
        val addressNotLeaf = address.type != "Address"
        if (addressNotLeaf) {
            // The container's uuid becomes the container id, with an empty query text, so the
            // repository lists that container's contents.
            handleQueryTextChanged("", address.uuid.orEmpty(), searchInCountry?.countryCode.orEmpty())
            return@vmLaunch
        }

        val fullAddress = addressRepositoryRefactored.retrieveAddress(address.uuid.orEmpty())
        // If the full address cannot be retrieved, nothing is sent and the screen stays as it is.
        fullAddress ?: return@vmLaunch
        sendCoordinatorEvent(AddressFormCoordinatorEvent.SetSearchResult(fullAddress))
    }

    private fun parseAddressString(address: String): String {
        val split = address.split(",")
        return split.takeIf { it.isNotEmpty() }?.get(0) ?: address
    }

    /**
     * Text changes always search at top level; a null country becomes an empty country code.
     */
    override fun postAction(action: AddressSearchViewAction) {
        when (action) {
            is AddressSearchViewAction.Back -> handleBack()
            is AddressSearchViewAction.OnGooglePlaceSelected -> onGooglePlaceSelected(action.place)
            is AddressSearchViewAction.OnAddressSelected -> onAddressSelected(action.address)
            is AddressSearchViewAction.OnSearchResultSelected ->
                onSearchResultSelected(action.address, action.searchInCountry)

            is AddressSearchViewAction.QueryTextChanged -> handleQueryTextChanged(action.newQueryText,
                "", action.searchInCountry?.countryCode.orEmpty())
        }
    }
}
