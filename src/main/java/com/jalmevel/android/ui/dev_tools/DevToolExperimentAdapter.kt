/*
 * Lists experiments as rows showing handle, id and a switch that follows isInTestGroup. setData
 * swaps in a whole new list and redraws every row. Toggling a switch sets assignmentHandle on the
 * same ApiExperiment held in the list, then hands it to switchListener, which decides whether the
 * change is stored.
 */
package com.jalmevel.android.ui.dev_tools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ItemDevToolExperimentBinding
import com.jalmevel.android.modules.network.data.entities.experiment.ApiExperiment

class DevToolExperimentAdapter : RecyclerView.Adapter<DevToolExperimentAdapter.DevToolExperimentViewHolder>() {

    private val mData = mutableListOf<ApiExperiment>()
    /**
     * Called after assignmentHandle is set; when null, a toggle changes only the object in memory.
     */
    var switchListener: ((experiment: ApiExperiment) -> Unit)? = null

    override fun getItemCount(): Int = mData.size

    fun setData(data: List<ApiExperiment>) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list
        // appear only after another setData.
        if (mData.isNotEmpty()) mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    inner class DevToolExperimentViewHolder(val binding: ItemDevToolExperimentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(apiExperiment: ApiExperiment) {
            binding.experimentHandle.text = apiExperiment.handle.toString()
            binding.experimentId.text = apiExperiment.id.toString()
            // Clearing the listener first stops a recycled row's old listener from firing when
            // isChecked is restored for the new item, which would reassign and report an
            // experiment nobody touched.
            binding.experimentSwitch.setOnCheckedChangeListener(null)
            binding.experimentSwitch.isChecked = apiExperiment.isInTestGroup
            // Checked assigns the experiment to group "B", unchecked to group "A"
            binding.experimentSwitch.setOnCheckedChangeListener { _, isChecked ->
                apiExperiment.assignmentHandle = if (isChecked) {
                    "B"
                } else {
                    "A"
                }
                switchListener?.invoke(apiExperiment)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevToolExperimentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemDevToolExperimentBinding.inflate(layoutInflater, parent, false)
        return DevToolExperimentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DevToolExperimentViewHolder, position: Int) {
        holder.bind(mData[position])
    }
}
