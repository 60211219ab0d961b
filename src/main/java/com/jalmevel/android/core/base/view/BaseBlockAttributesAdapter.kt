/*
 * Base RecyclerView adapter with one row per item of a replaceable list of BlockUiAttributeData,
 * leaving inflation and binding to subclasses. The framework's onCreateViewHolder hands a
 * LayoutInflater to the abstract overload, and onBindViewHolder binds each item by position
 * without passing a listener.
 */
package com.jalmevel.android.core.base.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBlockAttributesAdapter<BD : BlockUiAttributeData>
    : RecyclerView.Adapter<BaseBlockAttributesAdapter.BaseBlockAttributeViewHolder<BD>>() {

    abstract fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBlockAttributeViewHolder<BD>

    /**
     * getItemCount fails until updateData or a subclass has set this list.
     */
    open lateinit var list: List<BD>

    override fun getItemCount(): Int = list.size

    /**
     * Only swaps the reference and does not notify the adapter, so callers must trigger the
     * refresh.
     */
    fun updateData(list: List<BD>) {
        this.list = list
    }

    abstract class BaseBlockAttributeViewHolder<BD>(
        val binding: ViewBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(
            data: BD,
            position: Int? = null,
            listener: AttributeClickedListener<BD>? = null
        )
    }

    interface AttributeClickedListener<BD> {
        fun onAttributeSelected(data: BD)
    }

    override fun onBindViewHolder(holder: BaseBlockAttributeViewHolder<BD>, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBlockAttributeViewHolder<BD> {
        return onCreateViewHolder(
            LayoutInflater.from(parent.context),
            parent
        )
    }

}
