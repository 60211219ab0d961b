/*
 * Shows AddressUi search results in a RecyclerView, using DefaultDiffCallback to compare submitted
 * lists, and inflates one result row per holder. Tapping a row passes its item to clickListener
 * unless ClickGuard reports the click as blocked.
 */
package com.jalmevel.android.ui.address_book.address_search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.DefaultDiffCallback
import com.jalmevel.android.databinding.PlaceSearchResultItemBinding
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.visible

class AddressSearchAdapter(
    val clickListener: (AddressUi) -> Unit
) : ListAdapter<AddressUi, AddressSearchAdapter.SearchResultHolder>(DefaultDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PlaceSearchResultItemBinding.inflate(inflater, parent, false)
        return SearchResultHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchResultHolder, position: Int) {
        // getOrNull means a position outside currentList binds nothing, so the holder keeps
        // whatever text it showed before.
        val address = currentList.getOrNull(position)
        address?.let { holder.bind(it) }
    }

    inner class SearchResultHolder(val binding: PlaceSearchResultItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddressUi) {
            binding.placesAutocompletePredictionPrimaryText.text = item.line1
            binding.placesAutocompletePredictionSecondaryText.text = item.line2
            // The expand icon's visibility depends on whether type differs from the exact,
            // case-sensitive string "Address".
            binding.icExpand.visible(item.type != "Address")

            // The listener is set again on every bind so that it captures the item now shown
            // rather than an item from a recycled earlier position.
            binding.root.setOnClickListener { if (!ClickGuard.isClickBlocked()) clickListener(item) }
        }
    }
}
