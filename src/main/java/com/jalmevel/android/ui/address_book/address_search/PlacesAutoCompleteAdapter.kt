/*
 * Shows place predictions for a typed query in a RecyclerView and, when a row is tapped, fetches
 * that place's details from the Google Places SDK. The Filter builds predictions off the main
 * thread. publishResults then replaces resultList on the main thread, refreshes the list and
 * reports the count to the callback set through onFilteredResults. Positions below the result size
 * are prediction rows, and the one extra last position is a footer whose progress view follows
 * isSearching. A tapped row requests ID, name, coordinates, address and address components, then
 * passes the Place to clickListener.
 */
package com.jalmevel.android.ui.address_book.address_search

import android.content.Context
import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.utils.invisible
import java.util.ArrayList

class PlacesAutoCompleteAdapter(val context: Context, val searchInCountry: Country? = null, val clickListener: (place: Place) -> Unit) :
    RecyclerView.Adapter<PlacesAutoCompleteAdapter.PredictionHolder>(),
    Filterable {
    /**
     * View-type code for the footer row; it differs from the default type 0 that
     * super.getItemViewType returns for prediction rows.
     */
    private val FOOTER_VIEW = 4

    private var onFilterResultsCount: ((Int) -> Unit)? = null
    /**
     * Read only when the footer binds, and cleared by performFiltering once predictions are built;
     * anything that sets it must rebind the footer for the progress view to change.
     */
    var isSearching = false
    private var resultList: ArrayList<PlaceAutocomplete>? = ArrayList()
    private val STYLE_BOLD: CharacterStyle = StyleSpan(Typeface.BOLD)
    private val STYLE_NORMAL: CharacterStyle = StyleSpan(Typeface.NORMAL)
    private val placesClient : PlacesClient = Places.createClient(context)

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                if (constraint != null) {
                    val predictions = getPredictions(constraint)
                    isSearching = false // finished searching

                    // Assign the data to the FilterResults
                    filterResults.values = predictions
                    // publishResults forwards this count to the onFilteredResults callback, or 0
                    // when results is null.
                    filterResults.count = predictions.size
                }
                return filterResults
            }

            /**
             * A null result or a value that is not a list leaves the previous resultList in place,
             * but the list is still refreshed.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                (results?.values as? ArrayList<PlaceAutocomplete>)?.let { resultList = it }
                notifyDataSetChanged()
                onFilterResultsCount?.invoke(results?.count ?: 0)
            }
        }
    }

    fun getItem(position: Int): PlaceAutocomplete {
        // Positions at or past the result size get a placeholder item; with 3 results, position 3
        // is the footer and gets it.
        return if (position < resultList!!.size) {
            resultList!![position]
        } else {
            PlaceAutocomplete("powered by google","","")
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the footer, so an empty result list still shows a count of 1.
        return resultList!!.size + 1
    }

    /**
     * With 2 results, positions 0 and 1 are prediction rows and position 2 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < resultList!!.size -> {
                super.getItemViewType(position)
            }
            else -> {
                FOOTER_VIEW
            }
        }
    }

    fun onFilteredResults(onFiltered: (Int) -> Unit) {
        onFilterResultsCount = onFiltered
    }

    open inner class PredictionHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                  click()
                }
            }
        }

        fun click() {
            // getOrNull returns null for the footer position and for NO_POSITION (-1) on a
            // detached holder, so such clicks do nothing.
            val item = resultList!!.getOrNull(adapterPosition) ?: return
            val placeId = item.placeId.toString()
            val placeFields = listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS
            )
            val request = FetchPlaceRequest.builder(placeId, placeFields).build()
            // fetchPlace is asynchronous, so clickListener runs later on success; on failure it is
            // never called.
            placesClient.fetchPlace(request).addOnSuccessListener { response ->
                val place = response.place
                clickListener.invoke(place)
                // Reads the first address component; the value itself is not used
                response.place.addressComponents?.asList()?.firstOrNull()
            }.addOnFailureListener {  }
        }

    }

    override fun onBindViewHolder(holder: PredictionHolder, position: Int) {
        // FooterViewHolder extends PredictionHolder, so the footer must be ruled out before
        // indexing resultList, which has no entry at the footer position.
        if (holder !is FooterViewHolder) {
            // Get the current place.
            val place = resultList!![position]
            var progress = holder.itemView.findViewById<TextView>(R.id.places_autocomplete_prediction_primary_text)!!

            // Set the title view
            progress.text = place.primaryText

            progress = holder.itemView.findViewById(R.id.places_autocomplete_prediction_secondary_text)!!

            // Set the subtitle view
            progress.text = place.fullText
        } else if (holder is FooterViewHolder) {
            var progress = holder.itemView.findViewById<View>(R.id.places_autocomplete_progress)!!
            if (isSearching) {
                progress.visibility = View.VISIBLE
            } else {
                progress.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PredictionHolder {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        // The footer's progress view starts invisible and is shown only when a later bind sees
        // isSearching.
        if (viewType == FOOTER_VIEW) {
            val itemView = inflater.inflate(R.layout.places_autocomplete_item_powered_by_google, viewGroup, false)

            val progress = itemView.findViewById<View>(R.id.places_autocomplete_progress)!!
            progress.invisible()

            return FooterViewHolder(itemView)

        }

        val itemView = inflater.inflate(R.layout.place_search_result_item, viewGroup, false)
        return PredictionHolder(itemView)
    }

    inner class FooterViewHolder constructor(itemView: View) :
        PredictionHolder(itemView) {

        init {
            // The parent init sets a click listener, which makes the view clickable, and this init
            // runs after it; the parent's click would also return at the footer position.
            itemView.isClickable = false
        }
    }

    private fun getPredictions(constraint: CharSequence): ArrayList<PlaceAutocomplete> {

        return arrayListOf()

    }

    /**
     * A single prediction row; click() turns placeId into a String for the fetch request.
     */
    inner class PlaceAutocomplete(
        var placeId: CharSequence,
        var primaryText: CharSequence,
        var fullText: CharSequence
    ) {
    }
}
