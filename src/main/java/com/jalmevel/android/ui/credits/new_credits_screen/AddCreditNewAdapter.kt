/*
 * Shows credit bundles as rows, keeping its own copy of the list and binding each item through
 * AddNewCreditViewHolder, which gets this adapter and the current showValueInCards when created.
 * initAdapter must run before changeCurrency, since that reads the lateinit creditFormatter.
 * setBundles replaces the whole list and redraws every row, while setFormatter swaps the formatter
 * without a redraw.
 */
package com.jalmevel.android.ui.credits.new_credits_screen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.AddCreditNewRowBinding
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AddCreditNewAdapter @Inject constructor(
    private val subscriptionRepository: SubscriptionRepositoryRefactored
) : RecyclerView.Adapter<AddNewCreditViewHolder>() {

    private val bundleList: ArrayList<AddCreditViewModel> = arrayListOf()
    var showValueInCards = false
    var freeFlowOrPremiumUser = false

    var enableSelection = false
    /**
     * -1 means nothing is selected; reading selectedItem then throws IndexOutOfBoundsException.
     */
    var selectedPosition = -1
    lateinit var context: Context
    lateinit var creditFormatter: CreditsFormatter

    val selectedItem get() = bundleList[selectedPosition]

    fun changeCurrency(newCurrency: String) {
        // Rows are redrawn only on a real change: setting the same code twice rebinds nothing.
        if (creditFormatter.currencyCode != newCurrency) {
            creditFormatter.currencyCode = newCurrency
            notifyDataSetChanged()
        }
    }

    fun initAdapter(context: Context, creditsFormatter: CreditsFormatter, enableSelection: Boolean) {
        this.context = context
        this.creditFormatter  = creditsFormatter
        this.enableSelection = enableSelection
    }

    /**
     * showValueInCards is passed only to holders made in onCreateViewHolder, so a new value
     * reaches holders created after this call.
     */
    fun setBundles(bundles: List<AddCreditViewModel>, showValueInCards: Boolean, freeFlowOrPremiumUser: Boolean) {
        this.showValueInCards = showValueInCards
        this.freeFlowOrPremiumUser = freeFlowOrPremiumUser
        bundleList.clear()
        bundleList.addAll(bundles)
        notifyDataSetChanged()
    }

    fun setFormatter(formatter: CreditsFormatter) {
        // No notify here, so rows pick up the new formatter on their next bind.
        creditFormatter = formatter
    }

    override fun getItemCount() = bundleList.size

    override fun onBindViewHolder(holder: AddNewCreditViewHolder, position: Int) {
        val item = bundleList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddNewCreditViewHolder {
        val binding = AddCreditNewRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddNewCreditViewHolder(subscriptionRepository, binding, this, showValueInCards)
    }

    /**
     * Returns the backing list itself, so a later setBundles changes what the caller holds.
     */
    fun getBundles(): List<AddCreditViewModel> = bundleList
}
