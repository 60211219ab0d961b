/*
 * Adapts a country list for a spinner, drawing both the collapsed view and the drop-down rows
 * through one method. An entry whose id is 404 becomes a separator row from item_separator. Every
 * other entry inflates the supplied layout and shows the country name and a flag drawable from
 * FlagHelper.
 */
package com.jalmevel.android.ui.address_book.utils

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

class CountryCustomAdapter(
    val mContext: Context,
    @param:LayoutRes private val mResource: Int,
    val countries: List<Country>
) : ArrayAdapter<Country>(mContext, mResource, 0, countries) {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Same list reference as countries and adapterData, so all three always agree.
     */
    private val items = countries
    private val flagHelper = FlagHelper(mContext)
    private val VIEW_TYPE_COUNTRY = 1
    private val VIEW_TYPE_SEPARATOR = 2

    val adapterData: List<Country> get() = countries

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    /**
     * This result picks the row layout in createItemView. Example: a list whose second entry has
     * id 404 draws position 1 as a separator.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].id == 404) VIEW_TYPE_SEPARATOR else VIEW_TYPE_COUNTRY
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    /**
     * convertView is ignored and a fresh view is inflated on every call. The country layout must
     * contain country_name and country_flag, or the non-null assertions throw.
     */
    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (getItemViewType(position) == VIEW_TYPE_COUNTRY) {
            val view = mInflater.inflate(mResource, parent, false)
            val countryNameView = view.findViewById<TextView>(R.id.country_name)!!
            val countryFlagView = view.findViewById<ImageView>(R.id.country_flag)!!
            val country = items[position]
            countryNameView.text = country.getCountryName()
            countryFlagView.setImageDrawable(flagHelper.getFlagFromCountry(country))
            view
        } else {
            val view = mInflater.inflate(R.layout.item_separator, parent, false)
            view
        }
    }
}
