/*
 * Shows the added addresses as tappable cards in a RecyclerView, with ListAdapter and
 * DefaultDiffCallback working out list updates. Each bind colours the card and title from the
 * item's colour strings. It then shows either a resource icon for the home address or a
 * Glide-loaded icon, and lets ProfilePictureHelper decide the picture views. Tapping a card asks
 * the shared CenterSnapHelper to scroll to that card, and getAddressUuidAtPosition maps a position
 * back to its address UUID.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.view.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.DefaultDiffCallback
import com.jalmevel.android.databinding.ViewProductAddedAddressTabBinding
import com.jalmevel.android.utils.ProfilePictureHelper
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.utils.gone
import com.jalmevel.android.views.recyclerview.CenterSnapHelper

class AddedAddressesAdapter(
  private val snapHelper: CenterSnapHelper,
) : ListAdapter<AddedAddressUiData, AddedAddressesAdapter.AddedAddressViewHolder>(DefaultDiffCallback<AddedAddressUiData>()) {

  @Suppress("MagicNumber")
  inner class AddedAddressViewHolder(val binding: ViewProductAddedAddressTabBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AddedAddressUiData) {

      binding.title.setTextColor(TNColorUtils.parseColor(item.titleColour))
      binding.root.setCardBackgroundColor(TNColorUtils.parseColor(item.backgroundColour))
      binding.title.text = item.title

      if (item.isHomeAddress) {
        // Holders are recycled, so a Glide load started for an earlier non-home item is cancelled
        // first; without this it could finish later and overwrite the resource icon.
        Glide.with(binding.root.context).clear(binding.icon)
        binding.icon.setImageResource(item.iconId)
      } else {
        Glide.with(binding.root.context)
          .load(item.getFormattedIconUrl())
          .placeholder(R.drawable.ic_person_placeholder)
          .error(R.drawable.ic_person_placeholder)
          .into(binding.icon)
      }

      ProfilePictureHelper.showProfilePictureOrHide(
        url = item.profilePictureUrl,
        largePicture = binding.iconLarge,
        smallPicture = binding.icon,
      )
      // The avatar card's visibility follows whether profilePictureUrl is null or empty, since
      // TextUtils.isEmpty counts both as empty.
      binding.cardviewAvatar.gone(TextUtils.isEmpty(item.profilePictureUrl))

      binding.root.setOnClickListener {
        // The position is NO_POSITION while the item is removed or a layout is pending, and such
        // taps are ignored.
        if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
          snapHelper.scrollTo(absoluteAdapterPosition,true)
        }
      }
    }
  }

  fun getAddressUuidAtPosition(position: Int): String {
    return getItem(position).addressUuid
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddedAddressViewHolder {
    val binding = ViewProductAddedAddressTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return AddedAddressViewHolder(binding)
  }

  override fun onBindViewHolder(holder: AddedAddressViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
  }
}
