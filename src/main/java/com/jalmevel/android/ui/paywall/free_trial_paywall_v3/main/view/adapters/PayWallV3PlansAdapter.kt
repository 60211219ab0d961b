/*
 * Shows subscription plan cards in a RecyclerView, each holding a nested grid of plan attributes
 * that opens to one column with text for the selected card and closes to seven icon-only columns
 * otherwise. A tap on a card or its CTA stores selectedIndex, expands that holder, collapses the
 * other bound holders, recomputes collapsedData and notifies the listener. Toggling
 * isShowingHiddenPlans switches the list between the full data and collapsedData, sends insert,
 * remove and change notifications and, when hiding, animates the list's height. The holders map,
 * filled during binding, is how clicks and the height animation reach other rows' views.
 * onAttachedToRecyclerView stores the RecyclerView that the height animation later reads.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.core.gone
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.core.visible
import com.jalmevel.android.databinding.ViewPaywallv3PlanAttributeItemBinding
import com.jalmevel.android.databinding.ViewPaywallv3PlanItemBinding
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.Plan
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.PlanAttributes
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.views.CustomViewTooltip
import timber.log.Timber

class PayWallV3PlansAdapter(
    val data: List<Plan>,
    val planSelectedListener: PlanSelectedListener
) : RecyclerView.Adapter<PayWallV3PlansAdapter.PlansViewHolder>() {

    /**
     * Callback for plan choice; the shown code passes isSelectedAutomatically as true only from
     * onAttachedToRecyclerView, and taps use the default false.
     */
    interface PlanSelectedListener {
        fun onPlanSelected(selectedPlan: Plan, isSelectedAutomatically: Boolean = false)
    }

    private lateinit var recyclerView: RecyclerView
    /**
     * Index into whichever list getPlansData returned at tap time; starting at 0 makes the first
     * row bind expanded.
     */
    private var selectedIndex = 0

    /**
     * Setting the current value again does nothing; the field is updated before animateChange
     * runs, so getItemCount already reports the new list's size when the notifications fire.
     */
    var isShowingHiddenPlans: Boolean = false
        set(shouldShow) {
            if (field != shouldShow) {
                field = shouldShow
                animateChange(shouldShow)
            }
        }

    private fun animateChange(shouldShow: Boolean) {
        if (shouldShow) {
            // Chosen when collapsedData is as long as the hidden-plan count. Example: data [A, B,
            // H] with H hidden and collapsedData [H]: the first hidden index is 2, so two rows are
            // inserted at 0 and the range from 2 of length 1 is marked changed.
            if (collapsedData.size == data.filter { it.isHidden }.size) {
                val firstHiddenIdxBeforeChange = data.indexOf(data.firstOrNull { it.isHidden })
                notifyItemRangeInserted(0, firstHiddenIdxBeforeChange)
                val firstHiddenIdxAfterChange = data.indexOf(data.firstOrNull { it.isHidden })
                notifyItemRangeChanged(firstHiddenIdxAfterChange, data.filter { it.isHidden }.size)
                return
            }
            // Otherwise each plan of data missing from collapsedData is reported inserted at its
            // data index; e.g. data [A, H, B] with collapsedData [A, B] inserts position 1.
            data.forEachIndexed { i, plan ->
                if (!collapsedData.contains(plan)) {
                    notifyItemInserted(i)
                }
            }
        } else {
            // Hiding in the same case shrinks the list's height, removes the rows before the first
            // hidden plan and marks the first hidden-count rows changed, since those now sit at
            // the top.
            if (collapsedData.size == data.filter { it.isHidden }.size) {
                animateParentRecyclerView()
                val firstHiddenIdxBeforeChange = data.indexOf(data.firstOrNull { it.isHidden })
                notifyItemRangeRemoved(0, firstHiddenIdxBeforeChange)
                notifyItemRangeChanged(0, data.filter { it.isHidden }.size)

                return
            }
            // Each plan of data absent from collapsedData is reported removed at its data index,
            // in ascending order.
            data.forEachIndexed { i, plan ->
                if (!collapsedData.contains(plan)) {
                    notifyItemRemoved(i)
                }
            }
        }
    }

    /**
     * Shrinks the list from its current height to the height of the holder stored under key
     * holders.size - 1, or to 0 if that key has no holder. Example: 900 px down to 300 px gives a
     * delta of 600, so at fraction 0.5 the height is 600.
     */
    private fun animateParentRecyclerView() {
        val initHeight = recyclerView.height
        // Shrink down to the height of the last bound item
        val finalHeight = holders[holders.size - 1]?.itemView?.height ?: 0
        val deltaHeight = initHeight - finalHeight

        val layoutParams = recyclerView.layoutParams

        // Replaces wrap-content with the current pixel height so the size holds while rows are
        // removed, until the animator takes over.
        layoutParams.height = recyclerView.height
        recyclerView.layoutParams = layoutParams

        ValueAnimator.ofInt(initHeight, finalHeight).apply {
            val duration = recyclerView.itemAnimator?.removeDuration ?: 400L
            // The start delay equals the remove duration (400 ms from onAttachedToRecyclerView),
            // so the shrink begins once the removal animations have run.
            startDelay = duration
            this.duration = duration
            addUpdateListener {
                val layout = recyclerView.layoutParams
                layout.height = (initHeight - it.animatedFraction * deltaHeight).toInt()
                recyclerView.layoutParams = layout
            }

            addListener(object : AnimatorListenerAdapter() {
                // Restores wrap-content so later content changes size the list again.
                override fun onAnimationEnd(animation: Animator) {
                    val layout = recyclerView.layoutParams
                    layout.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    recyclerView.layoutParams = layout
                }
            })
            start()
        }
    }

    /**
     * Walks the indices of the list being shown and collapses each stored holder except the tapped
     * one; positions with no holder are skipped, and a single-row list is left alone.
     */
    private fun collapseOthers(itemPosition: Int) {
        if (itemCount > 1) {
            (if (isShowingHiddenPlans) data else collapsedData).forEachIndexed { i, plan ->
                if (i != itemPosition) {
                    holders[i]?.collapse()
                }
            }
        }
    }

    /**
     * Keyed by adapter position and only ever written, so after recycling one holder can remain
     * under an earlier key as well as its current one.
     */
    private val holders = mutableMapOf<Int, PlansViewHolder>()
    private fun getPlansData() = if (isShowingHiddenPlans) data else collapsedData
    /**
     * Starts as the plans not marked hidden.
     */
    private var collapsedData = data.filter { !it.isHidden }.toMutableList()

    private fun updateData() {
        // When all plans are shown and the last row is selected, the collapsed list becomes just
        // that plan; e.g. with three plans and selectedIndex 2 it is [data[2]]. In every other
        // case it is the non-hidden plans.
        collapsedData = if (isShowingHiddenPlans && selectedIndex == getPlansData().size - 1) {
            mutableListOf(data[selectedIndex])
        } else {
            data.filter { !it.isHidden }.toMutableList()
        }
    }

    override fun getItemCount(): Int = getPlansData().size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // These durations also set the start delay and length of animateParentRecyclerView.
        recyclerView.itemAnimator?.addDuration = 400
        recyclerView.itemAnimator?.removeDuration = 400

        // Reports the first shown plan as chosen automatically, so the listener has a plan before
        // any tap.
        getPlansData().firstOrNull()?.let { planSelectedListener.onPlanSelected(it, true) }
    }

    override fun onBindViewHolder(holder: PlansViewHolder, position: Int) {
        Timber.i("onBindViewHolder OUTER | position= $position")
        holder.bind(getPlansData()[position], position)
        // Stored after bind so collapseOthers and the height animation can find this row's views
        // by position.
        holders[position] = holder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlansViewHolder {
        val binding = ViewPaywallv3PlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlansViewHolder(binding)
    }

    inner class PlansViewHolder(val bindingPlan: ViewPaywallv3PlanItemBinding) : RecyclerView.ViewHolder(bindingPlan.root) {
        private lateinit var planData: Plan

        fun bind(plan: Plan, itemPosition: Int) {
            planData = plan
            // A single row is always treated as selected, whatever selectedIndex holds.
            val isSelected = (itemPosition == selectedIndex || itemCount == 1)
            Timber.i("onBind OUTER - position = $itemPosition | isSelected = $isSelected")

            // On a holder's first bind the attribute adapter is not yet set, so expand or collapse
            // only flips the check state and span count, with no animation or rebind.
            if (isSelected) {
                expand()
            } else {
                collapse()
            }

            // Created only on this holder's first bind; later binds keep the existing adapter and
            // its list.
            if (bindingPlan.rvPlanAttributes.adapter == null) {
                Timber.i("onBind OUTER (creating adapter) - position = $itemPosition | isSelected = $isSelected")
                bindingPlan.rvPlanAttributes.adapter = PaywallV3PlanAttributesAdapter(plan.list)
            }

            // The card root and the CTA button share the same selection handling.
            setCtaListener(bindingPlan.root, itemPosition, plan)
            setCtaListener(bindingPlan.buttonCta, itemPosition, plan)

            setTextLabels()
        }

        private fun setCtaListener(buttonCta: View, itemPosition: Int, plan: Plan) {
            buttonCta.setOnClickListener {
                // Order matters: the index is stored first so updateData sees it, this card
                // expands before the others collapse, and the listener is told last. Tapping the
                // selected row only logs.
                if (selectedIndex != itemPosition) {
                    selectedIndex = itemPosition

                    expand()
                    collapseOthers(itemPosition)
                    updateData()
                    planSelectedListener.onPlanSelected(plan)
                } else {
                    Timber.i("Already selected item $selectedIndex")
                }
            }
        }

        private fun setTextLabels() {
            bindingPlan.bDiscount.apply {
                ViewUtils.setTextOrHide(this, planData.discountText)
            }

            bindingPlan.title.text = planData.title
            // Built as HTML with the monthly price in bold; e.g. "$9.99" and "$119.88 a year" give
            // "<b>$9.99.</b> $119.88 a year.".
            bindingPlan.subtitle.text = StringUtils.fromHtml("<b>" + planData.monthlyPrice + ".</b> " + planData.annualPriceString + ".")

            (bindingPlan.vBg.background as GradientDrawable).apply {
                // Casts the background to GradientDrawable; any other drawable type throws
                // ClassCastException here.
                setColor(planData.titleBgBackgroundColor)
            }
            bindingPlan.tvAccent.apply {
                text = planData.accentText
                setTextColor(planData.accentTextColor)
            }
        }

        // Shrinks the expanded attribute list down to a single collapsed row
        private fun animateParent() {
            // Runs only while the grid still has one column, so collapse must call it before
            // switching the span count.
            if ((bindingPlan.rvPlanAttributes.layoutManager as GridLayoutManager).spanCount == 1) {
                val originalHeight = bindingPlan.rvPlanAttributes.height
                val layoutParams = bindingPlan.rvPlanAttributes.layoutParams
                layoutParams.height = originalHeight
                bindingPlan.rvPlanAttributes.layoutParams = layoutParams

                // Target height is 32 dp converted to pixels; the animator interpolates from the
                // pinned height down to it.
                val targetHeight = DisplayUtils.convertDpToPixel(32)
                val deltaHeight = originalHeight - targetHeight

                ValueAnimator.ofInt(originalHeight, targetHeight).apply {
                    // Falls back to 250 ms when the nested list has no item animator, and begins
                    // after half that time.
                    val duration = bindingPlan.rvPlanAttributes.itemAnimator?.changeDuration ?: 250L
                    startDelay = duration / 2
                    this.duration = duration
                    addUpdateListener {
                        val layout = bindingPlan.rvPlanAttributes.layoutParams
                        layout.height = (originalHeight - it.animatedFraction * deltaHeight).toInt()
                        bindingPlan.rvPlanAttributes.layoutParams = layout
                    }

                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            val layout = bindingPlan.rvPlanAttributes.layoutParams
                            // Back to wrap-content so the grid measures its rows normally once the
                            // shrink ends.
                            layout.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            bindingPlan.rvPlanAttributes.layoutParams = layout
                        }
                    })
                    start()
                }
            }
        }

        fun collapse() {
            // Does nothing if the grid already has more than one column; otherwise it unchecks the
            // CTA and animates the height while the count is still 1.
            if (!isCollapsed()) {
                bindingPlan.buttonCta.isChecked = false
                val animationNeeded = bindingPlan.rvPlanAttributes.adapter as? PaywallV3PlanAttributesAdapter

                Timber.i("Collapse | animating = ${animationNeeded != null}")
                animationNeeded?.let { animateParent() }

                (bindingPlan.rvPlanAttributes.layoutManager as GridLayoutManager).spanCount = 7
                // Rebinding every attribute row lets PlanAttributesViewHolder.bind read the new
                // span count and hide titles and tooltip icons.
                animationNeeded?.apply { notifyItemRangeChanged(0, this.itemCount) }
            }
        }

        /**
         * Any span count other than 1 counts as collapsed, including whatever count the layout
         * starts with.
         */
        private fun isCollapsed(): Boolean {
            val manager = bindingPlan.rvPlanAttributes.layoutManager as GridLayoutManager
            return manager.spanCount != 1
        }

        /**
         * Unlike collapse, opening has no height animation; it checks the CTA, sets one column and
         * rebinds the attribute rows.
         */
        fun expand() {
            if (isCollapsed()) {
                val animationNeeded = bindingPlan.rvPlanAttributes.adapter as? PaywallV3PlanAttributesAdapter
                bindingPlan.buttonCta.isChecked = true

                Timber.i("expand | animating = ${bindingPlan.rvPlanAttributes.adapter != null}")
                (bindingPlan.rvPlanAttributes.layoutManager as GridLayoutManager).spanCount = 1
                animationNeeded?.apply { notifyItemRangeChanged(0, this.itemCount) }
            }
        }

        /**
         * Declared inner so its holders can read the enclosing card's grid layout manager to
         * decide between full and icon-only rows.
         */
        inner class PaywallV3PlanAttributesAdapter(val data: List<PlanAttributes>) :
            RecyclerView.Adapter<PaywallV3PlanAttributesAdapter.PlanAttributesViewHolder>() {

            override fun getItemCount(): Int {
                return data.size
            }

            override fun onBindViewHolder(holder: PlanAttributesViewHolder, position: Int) {
                holder.bind(data[position])
            }

            /**
             * One tooltip reference shared by all attribute rows of this card, replaced each time
             * a new tooltip is shown.
             */
            private var tooltip: CustomViewTooltip? = null

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanAttributesViewHolder {
                val binding = ViewPaywallv3PlanAttributeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PlanAttributesViewHolder(binding)
            }

            inner class PlanAttributesViewHolder(val bindingAtt: ViewPaywallv3PlanAttributeItemBinding) : RecyclerView.ViewHolder(bindingAtt.root) {

                fun bind(planAttributes: PlanAttributes) {
                    // Seven columns means collapsed: only the icon is left, with the title
                    // cleared.
                    if ((bindingPlan.rvPlanAttributes.layoutManager as GridLayoutManager).spanCount != 1) {
                        bindingAtt.apply {
                            title.text = ""
                            title.gone()
                            ctaIcon.gone()
                        }
                    } else {
                        bindingAtt.title.visible()
                        bindingAtt.ctaIcon.visible()
                        bindingAtt.title.text = Html.fromHtml(planAttributes.text)

                        // The info icon appears only when tooltipText is non-empty; its taps pass
                        // through ClickGuard before showing the tooltip.
                        if (!TextUtils.isEmpty(planAttributes.tooltipText)) {
                            bindingAtt.ctaIcon.visible()
                            bindingAtt.ctaIcon.setOnClickListener {
                                if (!ClickGuard.isClickBlocked()) {
                                    showTooltip(planAttributes.tooltipText, it)
                                }
                            }
                        } else {
                            bindingAtt.ctaIcon.gone()
                        }
                    }

                    // Every rebind closes the open tooltip, so a span-count change never leaves
                    // one pointing at a re-laid-out row.
                    tooltip?.close()

                    bindingAtt.root.setOnClickListener {
                        if (!ClickGuard.isClickBlocked()) {
                            tooltip?.close()
                        }
                    }

                    // Loads the attribute icon from its URL, showing a bundled drawable if loading
                    // fails.
                    Picasso.get()
                        .load(planAttributes.iconUrl)
                        .error(R.drawable.ic_membership_explanation_cards)
                        .into(bindingAtt.icon)
                }

                fun showTooltip(text: String?, view: View) {
                    // A tap while the tooltip is visible only closes it instead of opening a new
                    // one.
                    if (tooltip?.isVisible == true) {
                        tooltip?.close()
                        return
                    }

                    // Placed left of the tapped icon, it hides itself after 2500 ms or when
                    // tapped.
                    tooltip = CustomViewTooltip
                        .on(view)
                        .autoHide(true, 2500)
                        .corner(30)
                        .position(CustomViewTooltip.Position.LEFT)
                        .text(text)
                        .textColor(view.resources.getColor(R.color.tn_black))
                        .textSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        .color(view.resources.getColor(R.color.white))
                        .clickToHide(true)
                        .withShadow(true)

                    tooltip?.show()
                }
            }
        }
    }
}

/**
 * Same values as the literals 1 and 7 that the holder sets as the attribute grid's span count.
 */
private const val SPAN_COUNT_EXPANDED = 1
private const val SPAN_COUNT_COLLAPSED = 7
