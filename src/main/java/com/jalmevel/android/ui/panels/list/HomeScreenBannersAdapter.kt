/*
 * Binds a plain list of BannerUi to holders that all use one layout, chosen by the designVersion
 * given at construction. The viewType is never read, so every row in one adapter shares a layout.
 * setItems replaces the list as a whole and redraws every row. Each bind hands the click and
 * dismiss listeners to the holder.
 */
package com.jalmevel.android.ui.panels.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ViewHomescreenBannerBinding
import com.jalmevel.android.databinding.ViewHomescreenBannerV2Binding
import com.jalmevel.android.databinding.ViewHomescreenBannerV3Binding
import com.jalmevel.android.databinding.ViewHomescreenBannerV4Binding
import com.jalmevel.android.use_cases.blocks.BannerUi

class HomeScreenBannersAdapter(private val designVersion: Int,val clickListener: ((BannerUi) -> Unit), val dismissListener: ((BannerUi) -> Unit)) : RecyclerView.Adapter<BannerBaseViewHolder>() {

    private var listOfBanners: List<BannerUi> = emptyList()

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    fun getItem(position: Int) = listOfBanners.getOrNull(position)

    override fun getItemCount() = listOfBanners.size

    fun setItems(list: List<BannerUi>) {
        listOfBanners = list
        // No diffing is done: every visible row is bound again, whatever changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BannerBaseViewHolder, position: Int) {
        // Indexes the list directly, so the position must be inside the current list.
        holder.bind(listOfBanners[position], clickListener,dismissListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerBaseViewHolder {
        // Versions 1 to 4 map to their own layout and holder; any other value falls back to the
        // version 1 layout.
        return when (designVersion) {
            1 -> BannerViewHolder(ViewHomescreenBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            2 -> BannerV2ViewHolder(ViewHomescreenBannerV2Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            3 -> BannerV3ViewHolder(ViewHomescreenBannerV3Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            4 -> BannerV4ViewHolder(ViewHomescreenBannerV4Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            else -> BannerViewHolder(ViewHomescreenBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
        }
    }
}
