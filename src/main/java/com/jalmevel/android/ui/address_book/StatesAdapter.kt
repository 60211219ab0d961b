/*
 * Adapts State objects for a spinner. Each row shows the name, with the code appended when
 * present, and an optional second line. Dropdown rows always use mResource. The closed view uses
 * selectedResource when one is given. Both inflate fresh and pass the view to createItemView for
 * binding. Position 0 is reported as disabled.
 */
package com.jalmevel.android.ui.address_book

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible

class StatesAdapter(
        mContext: Context,
        @field:LayoutRes
        private val mResource: Int,
        @field:LayoutRes
        private val selectedResource: Int = -1,
        val states: List<State>
) : ArrayAdapter<State>(mContext, mResource, states) {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = mInflater.inflate(mResource, parent, false)
        return createItemView(position, view, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        if (selectedResource == -1) {
            view = mInflater.inflate(mResource, parent, false)
        } else {
            view = mInflater.inflate(selectedResource, parent, false)
        }
        return createItemView(position, view, parent)
    }

    private fun createItemView(position: Int, view: View, parent: ViewGroup): View {
        // stateCodeText shows the name and code; stateNameText shows the second line
        val stateCodeText = view.findViewById<TextView>(R.id.state_name)
        val stateNameText = view.findViewById<TextView>(R.id.state_name_line2)
        val state = states[position]
        var code: String
        if (state.code.isNotEmpty()) {
            code = " - " + state.code
        }else {
            code = ""
        }
        // For example, name "California" and code "CA" give "California - CA ". An empty code
        // gives "California ".
        stateCodeText.text = state.name + code + " "

        val line2 = state.line2
        // A null line2 hides the second text view. A non-null value, even an empty one, is shown.
        line2?.let {
            stateNameText.text = it
            stateNameText.visible()
        } ?: stateNameText.gone()

        return view
    }

    override fun isEnabled(position: Int): Boolean {
        // Only the first row is disabled, so it cannot be selected from the dropdown.
        return position != 0
    }
}
