/*
 * Feeds a list of product options to a RecyclerView. It inflates one inside-colour row per option
 * and gives every row the shared activity link. Each row gets its option through the holder's
 * bind.
 */
package com.jalmevel.android.ui.greetingcard.add_message.inside_colour

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink

class InsideColourAdapter(private val activityLink: ReactiveActivityLink) : RecyclerView.Adapter<InsideColourViewHolder>() {

        private val items: MutableList<ProductOption> = mutableListOf()

        /**
         * The options are copied into the adapter's own list, so later changes to the caller's
         * list are not seen until setItems runs again. A null list leaves the adapter empty, and
         * every row is redrawn.
         */
        fun setItems(items: List<ProductOption>?) {
            this.items.clear()
            items?.let { this.items.addAll(it) }
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: InsideColourViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsideColourViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_gc_inside_colour, parent, false)
            return InsideColourViewHolder(view, activityLink)
        }
    }
