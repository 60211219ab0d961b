/*
 * Shows postcode lookup results in a RecyclerView and supplies a Filter that runs the lookup. When
 * the filter gets non-null text, performFiltering calls lookup, which blocks on the repository's
 * postcode query and maps the returned addresses to AddressUi. publishResults then replaces
 * resultList, clears isSearching, refreshes the rows and passes the count to the callback set
 * through onFilteredResults. Each row shows two joined address lines and sends taps to
 * clickListener unless ClickGuard blocks them.
 */
package com.jalmevel.android.ui.address_book.address_search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.utils.NetworkUtils
import com.jalmevel.android.databinding.PlaceSearchResultItemBinding
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.mapper.address.ApiAddressToAddressUiMapper
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PostcodeSearchAdapter(
    val context: Context,
    val clickListener: (AddressUi) -> Unit
) : RecyclerView.Adapter<PostcodeSearchAdapter.PostcodeLookupViewHolder>(), Filterable {

    /** The application component's members injection for this PostcodeSearchAdapter. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(adapter: PostcodeSearchAdapter)
    }

    /**
     * Injected at construction, before lookup can run.
     */
    @Inject
    lateinit var addressRepository: AddressRepositoryRefactored

    /**
     * The adapter is built by hand, not by Hilt, so it pulls its repository from the application's
     * singleton component; any use of addressRepository before this runs would throw.
     */
    init {
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    /**
     * Starts empty rather than null so that getItemCount's non-null assertion holds before the
     * first results arrive.
     */
    var resultList: List<AddressUi>? = ArrayList()

    var isSearching = false

    private var onFilterResultsCount: ((count: Int) -> Unit)? = null

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()

                // runBlocking waits for its launched child, so filterResults is filled before it
                // is returned; a null constraint returns values null and count 0.
                if (constraint != null) {
                    runBlocking {
                        this.launch {

                            // perform new lookup
                            val lookupResult = lookup(constraint.toString())

                            filterResults.values = lookupResult
                            filterResults.count = lookupResult.size
                        }
                    }
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults?) {
                isSearching = false
                @Suppress("UNCHECKED_CAST")
                (results?.values as? List<AddressUi>)?.let { resultList = it }
                notifyDataSetChanged()

                onFilterResultsCount?.invoke(results?.count ?: 0)
            }
        }
    }

    /**
     * Throws if resultList has been set to null from outside.
     */
    override fun getItemCount() = resultList!!.size

    internal fun lookup(postcode: String): List<AddressUi> {

        // Offline, an empty list is returned, so publishing clears the rows and reports 0.
        if (NetworkUtils.isNetworkAvailable()) {
            return runBlocking {

                // perform api query with country id 1
                val apiResponse = addressRepository.lookupPostCode(postcode, 1)
                // The country id is fixed at 1; a missing dataResult or addressList maps to an
                // empty list.
                return@runBlocking ApiAddressToAddressUiMapper.mapList(apiResponse.dataResult?.addressList ?: emptyList())
            }
        }

        return emptyList()
    }


    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    fun onFilteredResults(onFiltered: ((count: Int) -> Unit)) {
        onFilterResultsCount = onFiltered
    }

    override fun onBindViewHolder(holder: PostcodeLookupViewHolder, position: Int) {
        if (resultList != null) {
            holder.bind(resultList!![position])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PostcodeLookupViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding = PlaceSearchResultItemBinding.inflate(layoutInflater, viewGroup, false)
        return PostcodeLookupViewHolder(binding)
    }

    inner class PostcodeLookupViewHolder(val binding: PlaceSearchResultItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private var address: AddressUi? = null

        /**
         * For example, line1 "12 High St" with line2 "Flat 3" gives "12 High St, Flat 3"; with an
         * empty or null line2 it gives line1 alone. Both getters need bind to have set address
         * first.
         */
        private val addressLine1String : String
            get() {
                return if (address!!.line2?.isNotEmpty() == true)
                    address!!.line1 + ", " + address!!.line2
                else
                    address!!.line1.orEmpty()
            }

        /**
         * For example, town "Leeds" with postCode "LS1 1AA" gives "Leeds, LS1 1AA"; with no town
         * it gives the postcode alone.
         */
        private val addressLine2String : String
            get() {
                return if (address!!.town?.isNotEmpty() == true)
                    address!!.town + ", " + address!!.postCode
                else
                    address!!.postCode.orEmpty()
            }

        fun bind(address: AddressUi) {
            this.address = address

            binding.placesAutocompletePredictionPrimaryText.text = addressLine1String
            binding.placesAutocompletePredictionSecondaryText.text = addressLine2String

            // The listener captures the address passed to this bind, so a recycled holder reports
            // the row it now shows.
            binding.root.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    clickListener(address)
                }
            }
        }
    }
}
