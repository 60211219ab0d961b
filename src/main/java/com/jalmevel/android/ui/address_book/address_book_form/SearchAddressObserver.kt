/*
 * Opens the address search screen each time the view model emits a mode, an optional country and
 * an optional address. The search screen is layered over the form with a slide animation. Its
 * selection and manual-add listeners both pop this back-stack entry to return to the form.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import android.widget.TextView
import androidx.lifecycle.Observer
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.ui.address_book.address_search.AddressSearchFragment
import com.jalmevel.android.ui.base.reactive.KeyboardState
import kotlin.Triple

class SearchAddressObserver(private val activity: AddressBookFormActivity) : Observer<Triple<AddressSearchFragment.SearchMode, Country?, Address?>> {

    override fun onChanged(searchMode: Triple<AddressSearchFragment.SearchMode, Country?, Address?>) {
        val (mode, country, address) = searchMode
        val fragment = AddressSearchFragment()
        fragment.setSelectionListener(AddressSelectionListener(activity))
        fragment.setOnAddAddressManuallyListener(ManualAddListener(activity))
        fragment.setSearchAddress(address)
        fragment.setSearchMode(mode)
        // The country is passed only when it is not null.
        country?.let { fragment.setSearchInCountry(it) }

        activity.findViewById<TextView>(R.id.address_book_form_toolbar_title).requestFocus()
        // blockingFirst waits on the calling thread for the first item from the keyboard state
        // stream.
        fragment.setKeyboardShown(activity.activityLink.keyboardState().blockingFirst() == KeyboardState.Open)

        // add keeps the form underneath the search screen; the four animations are enter, exit,
        // pop enter and pop exit, in that order.
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.fragment_slide_up, R.animator.fragment_slide_down,
                R.animator.fragment_slide_up, R.animator.fragment_slide_down)
            .add(R.id.fragment_container, fragment)
            .addToBackStack("AddressSearchFragment")
            .commit()
    }

}
