/*
 * Shows plan cards with the same single-selection behaviour as the simpler plan adapter, plus an
 * offer badge and a live countdown on popular items. The adapter pulls its subscription repository
 * from the Hilt singleton component at construction, so it can be created with a plain constructor
 * call. For a popular item, bind starts a coroutine in the caller's scope. If the annual offer is
 * enabled and some item carries offerRemainingTime, that coroutine reads the remaining time on the
 * IO dispatcher and rewrites the timer text every second until the job is cancelled.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.databinding.ViewUnlimitedPaywallPlanV2Binding
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.model.UnlimitedPlanUiData
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.toReadableTime
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class UnlimitedPlanV2Adapter(
    val scope: CoroutineScope,
    val mData: MutableList<UnlimitedPlanUiData> = mutableListOf(),
    val clickListener: ((productId: String) -> Unit)? = null
) : RecyclerView.Adapter<UnlimitedPlanV2Adapter.UnlimitedPlanViewHolder>() {

    var isClickable = true

    /**
     * This is set in init through the Injector entry point, not by constructor injection, so it is
     * ready before any row is bound.
     */
    @Inject lateinit var subscriptionRepository: SubscriptionRepositoryRefactored

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(adapter: UnlimitedPlanV2Adapter)
    }

    init {
        // EntryPoints.get looks up the singleton component from the application instance, so that
        // instance must be a Hilt application.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setData(data: List<UnlimitedPlanUiData>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UnlimitedPlanViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): UnlimitedPlanViewHolder {
        val binding = ViewUnlimitedPaywallPlanV2Binding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )

        return UnlimitedPlanViewHolder(binding)
    }

    inner class UnlimitedPlanViewHolder(val binding: ViewUnlimitedPaywallPlanV2Binding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds this holder's countdown so that a rebind, or recycling into a non-popular row, can
         * cancel it first.
         */
        private var timerJob: Job? = null

        fun bind(data: UnlimitedPlanUiData) {
            binding.title.text = data.title.toSpanned()
            binding.price.text = data.price.toSpanned()
            binding.subtitle.text = data.subtitle.toSpanned()
            if (data.isPopular) {
                binding.iconOfferBadge.visible()
                // Shows the item's static text first; the coroutine overwrites it once the
                // repository returns a value.
                binding.timerText.text = data.offerRemainingTime
                startTimerIfRequired(binding.timerText)
            } else {
                binding.iconOfferBadge.invisible()
                // A recycled holder may still be running a countdown from a popular item it showed
                // before; cancelling it stops that loop from overwriting this row's empty text.
                timerJob?.cancel()
                binding.timerText.text = ""
            }
            setSelected(data.isSelected, binding.root.context.resources)

            binding.root.setOnClickListener {
                if (!isClickable) return@setOnClickListener
                mData.firstOrNull { it.isSelected }?.isSelected = false
                data.isSelected = true
                notifyDataSetChanged()
                clickListener?.invoke(data.uuid)
            }
        }

        private fun startTimerIfRequired(timer: TextView) {
            // Every bind of a popular row restarts the timer, so repeated notifyDataSetChanged
            // calls leave one loop per holder, not several.
            timerJob?.cancel()
            timerJob = scope.launch(CoroutineUtils.exceptionHandler) {
                if (!subscriptionRepository.isPaywallAnnualOfferEnabled()) {
                    return@launch
                }
                // Looks for any item with non-empty offerRemainingTime; if there is none, index
                // stays -1 and the coroutine ends, leaving the static text in place.
                var index = -1
                for (i in mData.indices) {
                    if (!mData[i].offerRemainingTime.isNullOrEmpty()) {
                        index = i
                        break
                    }
                }
                if (index <= -1) return@launch
                // Refresh the remaining offer time once a second
                while (true) {
                    // The repository read runs on IO, and withContext then returns to the
                    // launching context before the TextView is updated.
                    val remaining = withContext(Dispatchers.IO) {
                        subscriptionRepository.getUnlimitedAnnualOfferTimeRemaining()
                    }
                    timer.text = remaining.toReadableTime()
                    // The loop has no exit of its own; it stops only when timerJob or the scope is
                    // cancelled, because delay is a cancellation point.
                    delay(1000L)
                }
            }
        }

        private fun setSelected(isSelected: Boolean, resources: Resources) {
            binding.plan.apply {
                // Selected cards get elevation 5 and a teal stroke 5 wide; unselected cards get
                // elevation 0 and a grey stroke 1 wide.
                elevation = if (isSelected) 5.0f else 0.0f
                strokeWidth = if (isSelected) 5 else 1
                strokeColor = if (isSelected) {
                    resources.getColor(R.color.tn_teal)
                } else {
                    resources.getColor(R.color.tn_grey)
                }
            }
        }
    }
}
