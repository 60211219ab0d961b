/*
 * Shows a list of title/description rows and reports a row's title to the constructor callback
 * whenever that row is expanded. setData replaces the whole list, and onBindViewHolder hands each
 * holder its row plus a lambda forwarding to questionTapped. Each holder keeps its latest row and
 * listener in fields, so the one expansion listener registered at creation reports whichever row
 * the holder currently shows.
 */
package com.jalmevel.android.ui.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.databinding.ItemExpandableRowBinding
import com.jalmevel.android.utils.toSpanned

class ExpandableCellWithCopyAdapter(
    private val questionTapped: (question: String) -> Unit
) : RecyclerView.Adapter<ExpandableCellWithCopyAdapter.ExpandableCellWithCopyViewHolder>() {

    private val mData: ArrayList<ExpandableCellData> = arrayListOf()

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until setData is called again; every row is rebound.
     */
    fun setData(data: List<ExpandableCellData>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ExpandableCellWithCopyViewHolder, position: Int) {
        holder.bind(mData[position]) {
            questionTapped.invoke(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExpandableCellWithCopyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemExpandableRowBinding.inflate(inflater, parent, false)
        return ExpandableCellWithCopyViewHolder(binding)
    }

    inner class ExpandableCellWithCopyViewHolder(val binding: ItemExpandableRowBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind; while either field is null an expansion reports nothing.
         */
        private var boundData: ExpandableCellData? = null
        private var boundListener: ((question: String) -> Unit)? = null

        init {
            // Fires only on expanding, not collapsing, and reports the bound row's title rather
            // than its description. Added once per holder, so a rebind does not stack another.
            binding.houseKeepingExpansionLayout.addListener { _, expanded ->
                if (expanded) {
                    boundData?.let { data -> boundListener?.invoke(data.title) }
                }
            }
        }

        /**
         * Overwrites the stored row and listener, so an expansion after a rebind reports the new
         * row's title.
         */
        fun bind(expandableCellData: ExpandableCellData, listener: (question: String) -> Unit) {

            binding.textviewTitle.text = expandableCellData.title.toSpanned()
            binding.textviewExpansionLayout.text = expandableCellData.description.toSpanned()

            boundData = expandableCellData
            boundListener = listener
        }
    }
}
