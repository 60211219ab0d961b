/*
 * Adapts a state list for a spinner. Each row shows the name plus an optional code, and a second
 * line appears only when the state has one. The collapsed view may use a separate selectedResource
 * layout, while drop-down rows always use mResource. Position 0 is reported as disabled, so that
 * entry cannot be picked from the drop-down.
 */
package com.jalmevel.android.ui.address_book.utils

import android.annotation.SuppressLint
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
    mContext: Context, @param:LayoutRes private val mResource: Int, @param:LayoutRes private val selectedResource: Int = -1, val states: List<State>
) : ArrayAdapter<State>(mContext, mResource, 0, states) {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = mInflater.inflate(mResource, parent, false)
        return createItemView(position, view, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // -1 is the default, meaning no separate layout was given, so the collapsed view falls
        // back to mResource.
        val view = if (selectedResource == -1) {
            mInflater.inflate(mResource, parent, false)
        } else {
            mInflater.inflate(selectedResource, parent, false)
        }
        return createItemView(position, view, parent)
    }

    @SuppressLint("SetTextI18n")
    private fun createItemView(position: Int, view: View, parent: ViewGroup): View {
        // Both layouts must contain state_name and state_name_line2, or the non-null assertions
        // throw.
        val stateNameView = view.findViewById<TextView>(R.id.state_name)!!
        val stateNameLine2View = view.findViewById<TextView>(R.id.state_name_line2)!!
        val state = states[position]
        // Example: name "Ohio" with code "OH" gives "Ohio - OH ". An empty code gives "Ohio ", and
        // the trailing space is always appended.
        val code = if (!state.code.isEmpty()) " - " + state.code else ""
        stateNameView.text = state.name + code + " "
        // A null line2 hides the second TextView.
        state.line2?.apply {
            stateNameLine2View.text = this
            stateNameLine2View.visible()
        } ?: stateNameLine2View.gone()
        return view
    }

    /**
     * Disables the first entry only, which affects the drop-down list, not the collapsed view.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
