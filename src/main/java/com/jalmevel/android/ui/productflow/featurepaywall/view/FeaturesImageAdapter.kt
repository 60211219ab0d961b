/*
 * Shows a list of Int values as images in a RecyclerView. onCreateViewHolder inflates one item
 * binding per holder. onBindViewHolder passes the value at each position to that holder, which has
 * Glide load it into its image view.
 */
package com.jalmevel.android.ui.productflow.featurepaywall.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmevel.android.databinding.ItemFeatureImageViewHolderBinding

@StabilityInferred(parameters = 0)
class FeaturesImageAdapter(val mData: List<Int>) :
    RecyclerView.Adapter<FeaturesImageAdapter.FeatureImageViewHolder>() {

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: FeatureImageViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureImageViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ItemFeatureImageViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeatureImageViewHolder(binding)
    }

    inner class FeatureImageViewHolder(val binding: ItemFeatureImageViewHolderBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Int) {
            // Glide replaces any earlier load into this view, so a recycled holder will not show a
            // stale image.
            Glide.with(binding.featureImage)
                .load(item)
                .into(binding.featureImage)
        }
    }
}
