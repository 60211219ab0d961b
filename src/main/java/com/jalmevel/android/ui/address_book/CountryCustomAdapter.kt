/*
 * Feeds Country items to a spinner-style list. Ordinary entries show the country name and a flag
 * obtained from FlagHelper. Entries with id 404 show only the separator layout. The closed view
 * and the dropdown rows both go through createItemView, which asks getItemViewType which layout to
 * inflate and bind.
 */
package com.jalmevel.android.ui.address_book

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.utils.FlagHelper

class CountryCustomAdapter(val mContext: Context,
                                    @field:LayoutRes
                                    private val mResource: Int,
                                    val countries: List<Country>) : ArrayAdapter<Country>(mContext, mResource, countries) {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * The same list instance as countries. Positions index directly into it.
     */
    private val items: List<Country> = countries
    private val flagHelper: FlagHelper = FlagHelper(mContext)
    /**
     * The value returned by getItemViewType for ordinary country rows.
     */
    private val VIEW_TYPE_COUNTRY = 1
    /**
     * The value returned for separator rows.
     */
    private val VIEW_TYPE_SEPARATOR = 2

    val adapterData: List<Country>
        get() = countries

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    // Items with id 404 are separators between country groups
    override fun getItemViewType(position: Int): Int {
        // For example, an item whose id is 404 yields 2 and is drawn as a separator. Any other id
        // yields 1.
        return if (items[position].getId() == 404) {
            VIEW_TYPE_SEPARATOR
        } else VIEW_TYPE_COUNTRY

    }

    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {

        val itemViewType = getItemViewType(position)

        if (itemViewType == VIEW_TYPE_COUNTRY) {
            // Attaching to parent is false, so the parent's layout params apply but the adapter
            // view adds the row itself.
            val view = mInflater.inflate(mResource, parent, false)
            val textView = view.findViewById<TextView>(R.id.country_name)
            val imageView = view.findViewById<ImageView>(R.id.country_flag)
            val country = items[position]
            textView.text = country.getCountryName()
            val drawable = flagHelper.getFlagFromCountry(country)
            imageView.setImageDrawable(drawable)
            return view
        } else {
            // No data is bound to separator rows.
            return mInflater.inflate(R.layout.item_separator, parent, false)
        }
    }


}
