/*
 * Backs a RecyclerView of control buttons with an internal list that setControls replaces
 * wholesale; each row inflates ControlButtonRowBinding, and ControlsViewHolder binds the model at
 * that position.
 */
package com.jalmevel.android.ui.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ControlButtonRowBinding

class ControlsAdapter : RecyclerView.Adapter<ControlsViewHolder>() {

    private var controls: MutableList<ControlButtonModel>

    private fun getItem(position: Int): ControlButtonModel = controls[position]

    override fun getItemCount(): Int {
        return controls.size
    }

    init {
        this.controls = ArrayList()
    }

    /**
     * Returns the index of the last button whose text is apply_photo_filter, or -1 when none
     * matches or the list is empty; for example, texts [rotate, filter, filter] give 2.
     */
    fun getPhotoFiltersButtonPosition(): Int {
        return controls.withIndex()
            .filter { it.value.btnText == R.string.apply_photo_filter }
            .map { it.index }
            .lastOrNull() ?: -1
    }

    fun setControls(controlsList: List<ControlButtonModel>) {
        controls.clear()
        controls.addAll(controlsList)
        // A full refresh is used because the new list may differ in both length and content.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ControlsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlsViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ControlButtonRowBinding.inflate(layoutInflater, parent, false)
        return ControlsViewHolder(binding)
    }
}
