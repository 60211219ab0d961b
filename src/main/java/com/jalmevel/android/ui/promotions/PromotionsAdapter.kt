/*
 * Shows promotions in a RecyclerView. The adapter keeps its own mutable list, which setPromotions
 * refills in one go, and it binds each row through PromotionsViewHolder.
 */
package com.jalmevel.android.ui.promotions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.databinding.ItemPromotionBinding
import com.jalmevel.android.objecttypes.promotions.Promotion

class PromotionsAdapter(
    private val promotions: MutableList<Promotion> = mutableListOf()
) :
    RecyclerView.Adapter<PromotionsViewHolder>() {

    /**
     * This listener reaches holders only when they are created, so set it before rows render;
     * holders created earlier keep the listener they were given.
     */
    private var clickListener: ((Promotion) -> Unit)? = null

    override fun getItemCount(): Int = promotions.size

    fun setOnClickListener(listener: ((Promotion) -> Unit)?) {
        this.clickListener = listener
    }

    fun setPromotions(promotions: List<Promotion>) {
        // Clearing and then adding refills the adapter's own list in place, so the reference the
        // adapter holds never changes.
        this.promotions.clear()
        this.promotions.addAll(promotions)
        // This is a full refresh: every visible row is rebound, with no per-item animations.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PromotionsViewHolder, position: Int) {
        holder.bind(promotions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemPromotionBinding.inflate(layoutInflater, parent, false)
        return PromotionsViewHolder(binding, clickListener)
    }
}
