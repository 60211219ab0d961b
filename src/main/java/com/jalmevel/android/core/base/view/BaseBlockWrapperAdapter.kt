/*
 * Base adapter that always shows exactly one row wrapping a single data object; BaseBlocksFragment
 * stacks several of these in a ConcatAdapter. Inflation goes to the abstract overload, and bind
 * takes no arguments, so holders read their state themselves.
 */
package com.jalmevel.android.core.base.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBlockWrapperAdapter<VB : ViewBinding, VH : BaseBlockWrapperAdapter.BaseBlockViewHolder, VD : BlockUiData> :
    RecyclerView.Adapter<BaseBlockWrapperAdapter.BaseBlockViewHolder>() {

    abstract fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VH

    open lateinit var data: VD

    /**
     * Replaces the data without notifying, so the single row is not rebound until a notify call.
     */
    open fun updateData(data: VD) {
        this.data = data
    }

    abstract class BaseBlockViewHolder(
        open val binding: ViewBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind()
    }

    override fun onBindViewHolder(holder: BaseBlockViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBlockViewHolder {
        return onCreateViewHolder(
            LayoutInflater.from(parent.context),
            parent
        )
    }

    override fun getItemCount(): Int = 1

}
