/*
 * Shows a single Christmas list card in a RecyclerView, and the card's look depends on event
 * counts held by the adapter. onCreateViewHolder inflates the card binding. onBindViewHolder
 * passes the adapter's current completedEvents and totalEvents to the holder. The holder picks
 * texts, colors and flower visibility for either a progress state or an empty state, and forwards
 * taps to the optional listener. Both titles also vary by whether the account is a US user.
 */
package com.jalmevel.android.ui.address_book.christmas_list.main.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.ItemAddressBookChristmasListBinding
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.visible

/**
 * Changing these vars does not redraw the card by itself; the item must be rebound, for example
 * through notifyItemChanged(0), to show the new values.
 */
internal class AddressBookChristmasListAdapter(
  var completedEvents: Int,
  var totalEvents: Int,
  var listener: (() -> Unit)? = null
) : RecyclerView.Adapter<AddressBookChristmasListAdapter.AddressBookChristmasListViewHolder>() {

  override fun onBindViewHolder(holder: AddressBookChristmasListViewHolder, position: Int) {
    // Reads the adapter's fields at bind time, so the holder itself keeps no copy of the counts.
    holder.bind(completedEvents, totalEvents)
  }

  inner class AddressBookChristmasListViewHolder(val binding: ItemAddressBookChristmasListBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Creates a new TNAccountManager on every call and picks the US or non-US string from its
     * isUSUser flag.
     */
    private fun getChristmasListButtonTitle(): String {
      return if (TNAccountManager().isUSUser) {
        getStringResource(R.string.address_book_christmas_list_item_title_us)
      } else {
        getStringResource(R.string.address_book_christmas_list_item_title_row)
      }
    }

    /**
     * Same US check as the method above, for the title shown once the list has events.
     */
    private fun getYourChristmasListButtonTitle(): String {
      return if (TNAccountManager().isUSUser) {
        getStringResource(R.string.address_book_your_christmas_list_item_title_us)
      } else {
        getStringResource(R.string.address_book_your_christmas_list_item_title_row)
      }
    }

    @SuppressLint("SetTextI18n")
    fun bind(
      completedEvents: Int,
      totalEvents: Int
    ) {
      // The listener is read when the click happens, so replacing it on the adapter takes effect
      // without a rebind. Clicks blocked by ClickGuard are dropped, and a null listener does
      // nothing.
      binding.root.setOnClickListener {
        if (!ClickGuard.isClickBlocked()) {
          listener?.invoke()
        }
      }

      when {
        // Any positive total picks the progress look. For example, completed 2 and total 5 fill
        // the subtitle format with 2 and 5. A zero or negative total falls to the else branch.
        totalEvents > 0 -> {
          binding.textviewAddressBookName.text = getYourChristmasListButtonTitle()
          binding.textviewAddressBookName.setTextColor(getColorResource(R.color.white))
          binding.tvRafText.text = getStringResource(R.string.address_book_your_christmas_list_item_subtitle, completedEvents, totalEvents)
          binding.tvRafText.setTextColor(getColorResource(R.color.white))
          // Both branches set the background and the flower visibility, so a recycled view never
          // keeps the other state's look.
          binding.cardContainer.setBackgroundColor(Color.parseColor("#96251D"))
          binding.ivFlower.gone()
        }
        else -> {
          binding.textviewAddressBookName.text = getChristmasListButtonTitle()
          binding.textviewAddressBookName.setTextColor(getColorResource(R.color.christmas_red))
          binding.tvRafText.text = getStringResource(R.string.address_book_christmas_list_item_subtitle)
          binding.tvRafText.setTextColor(getColorResource(R.color.christmas_red))
          binding.cardContainer.setBackgroundColor(Color.parseColor("#F1EAE5"))
          binding.ivFlower.visible()
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookChristmasListViewHolder {
    val binding = ItemAddressBookChristmasListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return AddressBookChristmasListViewHolder(binding)
  }

  /**
   * Always exactly one card, whatever the counts are.
   */
  override fun getItemCount() = 1
}
