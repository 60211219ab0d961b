/*
 * RecyclerView adapter that draws template items and tracks one selected template.
 * setTemplateHolders replaces the whole list and redraws every row. setItemSelected finds the old
 * and new selection by uuid and redraws only those rows. The orientation, premium, component and
 * free-trial flags are read only when a row binds, and their setters notify nothing, so a change
 * shows only on rows bound afterwards.
 */
package com.jalmevel.android.ui.controls.templates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.data.TemplateItemHolder
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink

class TemplatesAdapter(
    var activityLink: ReactiveActivityLink
) : RecyclerView.Adapter<TemplateViewHolder>() {

    private var selectedTemplate: Template? = null
    private var templateHolders: List<TemplateItemHolder> = arrayListOf()
    private var isLandscape = true

    var isPremiumUser = false
    var hasComponentEnabled = false
    var hasFreeTrialFlowEnabled = false

    /**
     * Linear scan that compares uuids and returns -1 for a null template or when no holder's
     * template matches. For example, a uuid at index 2 of 5 holders returns 2.
     */
    private fun getTemplatePosition(template: Template?): Int {
        var position = -1
        if (template == null) return position

        val size = templateHolders.size
        for (i in 0 until size) {
            val template1 = templateHolders[i].template
            if (template1 != null && template1.uuid == template.uuid) {
                position = i
                break
            }
        }

        return position
    }


    override fun getItemCount(): Int {
        return templateHolders.size
    }

    fun setLandscape(isLandscape: Boolean) {
        this.isLandscape = isLandscape
    }

    /**
     * Both positions are found before selectedTemplate changes, so the previously selected row is
     * redrawn as well; a position of -1 means the template is not in the list and is skipped.
     */
    fun setItemSelected(template: Template) {
        val oldPosition = getTemplatePosition(selectedTemplate)
        val newPosition = getTemplatePosition(template)

        selectedTemplate = template
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }

        if (newPosition != -1) {
            notifyItemChanged(newPosition)
        }
    }

    fun setTemplateHolders(templateHolders: List<TemplateItemHolder>) {
        this.templateHolders = templateHolders
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        holder.bind(templateHolders[position],
            isLandscape,
            hasComponentEnabled,
            hasFreeTrialFlowEnabled,
            isPremiumUser)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_template_item, parent, false)
        return TemplateViewHolder(view, activityLink)
    }
}
