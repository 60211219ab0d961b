/*
 * Shows cancellation reasons as single-choice rows. setReasonsData loads the list, and a row click
 * clears every flag, selects the tapped reason, rebinds all rows and then calls the listener from
 * setOnOtherClickListener. Selection lives in the CancellationReason objects themselves, and
 * selectedReasons reads it back as ids.
 */
package com.jalmevel.android.ui.paywall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ItemCancellationReasonBinding

class CancellationReasonsAdapter() : RecyclerView.Adapter<CancellationReasonsAdapter.CancellationReasonsViewHolder>() {

    /**
     * The adapter changes isSelected in place, so a caller holding the objects passed to
     * setReasonsData sees the change.
     */
    data class CancellationReason(val reasonId: String = "",
                                  val reasonCopy: String = "",
                                  var isSelected: Boolean = false,
                                  var triggerEmail: Boolean = false)

    private var onOtherClickedListener: ((Boolean) -> Unit)? = null

    private var reasonsList: MutableList<CancellationReason> = mutableListOf()

    /**
     * Rebuilt on every read, in list order. After a tap it holds exactly one id, but data loaded
     * with several flags set yields several ids.
     */
    val selectedReasons: List<String> get() = mutableListOf<String>().apply { reasonsList.forEach { if (it.isSelected) add(it.reasonId) } }

    fun setOnOtherClickListener(listener: ((Boolean) -> Unit)?) {
        onOtherClickedListener = listener
    }

    fun setReasonsData(reasons: List<CancellationReason>) {
        this.reasonsList.clear()
        this.reasonsList.addAll(reasons)
        notifyDataSetChanged()
    }

    inner class CancellationReasonsViewHolder(val binding: ItemCancellationReasonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reason: CancellationReason) {
            binding.apply {
                root.isSelected = reason.isSelected
                textviewCancellationReason.text = reason.reasonCopy
                root.setOnClickListener {
                    reasonsList.forEach { it.isSelected = false }
                    // The loop above already cleared this same instance, so the toggle always
                    // yields true and tapping a selected row keeps it selected.
                    reason.isSelected = !reason.isSelected
                    // Every row is rebound so that rows whose flag was just cleared refresh
                    // root.isSelected.
                    notifyDataSetChanged()
                    // Every tap reports whether the tapped reason triggers an email.
                    onOtherClickedListener?.invoke(reason.triggerEmail)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CancellationReasonsViewHolder, position: Int) {
        holder.bind(reasonsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancellationReasonsViewHolder =
            with(LayoutInflater.from(parent.context)) {
                CancellationReasonsViewHolder(ItemCancellationReasonBinding.inflate(this, parent, false))
            }

    override fun getItemCount(): Int = reasonsList.size

}
