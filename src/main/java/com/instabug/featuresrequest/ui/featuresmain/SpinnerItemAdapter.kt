/*
 * Builds spinner rows from a list of strings. The closed spinner uses one layout for its label,
 * and dropdown rows use another, where a radio button is checked only for the stored selected
 * position. The adapter never updates the selection itself, so callers must call
 * setSelectedPosition whenever the selection changes. Selection starts at 0.
 */
package com.instabug.featuresrequest.ui.featuresmain

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView
import com.instabug.featuresrequest.R

class SpinnerItemAdapter(
    private val context: Context,
    private val itemLayoutResId: Int,
    private val dropDownLayoutResId: Int,
    private val items: ArrayList<String>
) : ArrayAdapter<String>(context, itemLayoutResId, items) {

    private var selectedPosition: Int = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View? = convertView ?: LayoutInflater.from(context).inflate(dropDownLayoutResId, parent, false)
        view?.findViewById<RadioButton>(R.id.spinnerDropDownItemRadioButton)?.apply {
            text = items[position]
            // Recycled views are rebound on each call, so rows that are no longer selected are
            // unchecked again.
            isChecked = position == selectedPosition
        }

        // Falls back to ArrayAdapter's plain getView, not its dropdown view, when no view is
        // available.
        return view ?: super.getView(position, null, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View? = convertView ?: LayoutInflater.from(context).inflate(itemLayoutResId, parent, false)
        view?.findViewById<TextView>(R.id.spinnerItemTextView)?.apply {
            text = items[position]
        }

        return view ?: super.getView(position, null, parent)
    }
}
