/*
 * Shows a list of product options in a RecyclerView, one row each, using the message template
 * layout. Every row gets a holder that shares the adapter's activity link. Callers replace the
 * whole list through setTemplates, and rows then rebind by position.
 */
package com.jalmevel.android.ui.greetingcard.add_message.message_template

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink

class MessageTemplateAdapter(
        private val activityLink: ReactiveActivityLink
) : RecyclerView.Adapter<MessageTemplateViewHolder>() {

    private val templates: MutableList<ProductOption> = mutableListOf()

    override fun getItemCount(): Int {
        return templates.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageTemplateViewHolder {
        val orientationView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_gc_message_template, parent, false)

        return MessageTemplateViewHolder(orientationView, activityLink)
    }

    override fun onBindViewHolder(holder: MessageTemplateViewHolder, position: Int) {
        holder.bind(templates[position])
    }

    /**
     * Replaces the contents all at once. A null list leaves the adapter empty, so no rows show,
     * and the full-change notification makes every visible row rebind.
     */
    fun setTemplates(newTemplates: List<ProductOption>?) {
        templates.clear()
        if (newTemplates != null) {
            templates.addAll(newTemplates)
        }

        notifyDataSetChanged()
    }
}
