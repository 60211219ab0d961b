/*
 * Binds one address search result row from an AddressUi: two text lines, plus an expand icon whose
 * visibility depends on the item's type.
 */
package com.jalmevel.android.ui.address_book.address_search

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.databinding.PlaceSearchResultItemBinding
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.visible

class SearchResultHolder(val binding: PlaceSearchResultItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AddressUi) {
        binding.placesAutocompletePredictionPrimaryText.setText(item.line1)
        binding.placesAutocompletePredictionSecondaryText.setText(item.line2)
        // Passes true for every type except exactly "Address".
        binding.icExpand.visible(item.type != "Address")
    }
}
