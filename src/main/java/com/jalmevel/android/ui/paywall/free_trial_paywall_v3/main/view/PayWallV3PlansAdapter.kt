/*
 * Shows paywall plans as expandable cards. The selected card lists its attributes one per row with
 * titles and tooltip icons, while other cards shrink to a seven-column icon grid. The outer list
 * is either all of data or collapsedData, chosen by showingHiddenPlans through getPlansData, and
 * selectedIndex and holders refer to positions in whichever list is current. A card click updates
 * selectedIndex, expands that card, collapses the rest, recomputes collapsedData and reports the
 * plan to PlanSelectedListener. Toggling hidden plans sends insert, remove or change notifications
 * and, in one case, animates the outer list's height.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view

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
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.core.visible
import com.jalmevel.android.databinding.ViewPaywallv3PlanAttributeItemBinding
import com.jalmevel.android.databinding.ViewPaywallv3PlanItemBinding
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.Plan
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.PlanAttributes
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.views.CustomViewTooltip
import timber.log.Timber

private const val SPAN_COUNT_COLLAPSED = 7
private const val SPAN_COUNT_EXPANDED = 1

class PayWallV3PlansAdapter(val data: List<Plan>, val planSelectedListener: PlanSelectedListener) :
    RecyclerView.Adapter<PayWallV3PlansAdapter.PlansViewHolder>() {

    /***
     * Plans shown while the hidden plans are collapsed.
     */
    private var collapsedData: MutableList<Plan> = data.filter { !it.isHidden }.toMutableList()

    /**
     * Whether the outer list shows all of data; change it only through setShowingHiddenPlans so
     * the matching notifications are sent.
     */
    private var showingHiddenPlans = false

    /**
     * Position of the selected card in the list returned by getPlansData; the card there binds
     * expanded. Starts at 0, matching the plan reported on attach.
     */
    var selectedIndex = 0
    /**
     * Last holder bound at each position, filled in onBindViewHolder; collapseOthers and
     * animateParentRecyclerView look cards up here.
     */
    private val holders = mutableMapOf<Int, PlansViewHolder>()
    /**
     * Set in onAttachedToRecyclerView; animateParentRecyclerView reads it, so it must not run
     * before the adapter is attached.
     */
    private lateinit var recyclerView: RecyclerView

    val isShowingHiddenPlans: Boolean
        get() = showingHiddenPlans

    /**
     * showingHiddenPlans is already updated when this runs, so item counts read while the
     * RecyclerView handles these notifications reflect the new list.
     */
    private fun animateChange(shouldShow: Boolean) {
        if (shouldShow) {
            // Range path, taken when collapsedData holds as many plans as data has hidden ones, as
            // after updateData reduced it to one selected plan. Example: data A, B, C, D with only
            // D hidden and collapsedData [D]; showing inserts positions 0 to 2 for A, B and C,
            // then refreshes D at position 3.
            if (collapsedData.size == data.count { it.isHidden }) {
                val oldOne = data.firstOrNull { it.isHidden }

                // insert the plans placed before the first hidden one
                notifyItemRangeInserted(0, data.indexOf(oldOne))

                // then refresh the hidden plans at their new position
                val newPosition = data.indexOf(oldOne)
                notifyItemRangeChanged(newPosition, data.count { it.isHidden })
                return
            }

            // Insert 1 by 1 on each new position
            data.forEachIndexed { index, element ->
                if (!collapsedData.contains(element)) {
                    notifyItemInserted(index)
                }
            }
        } else {
            // Same range case going back: A, B and C are removed from positions 0 to 2, D, now at
            // position 0, is refreshed, and the outer list's height animates down to one card.
            if (collapsedData.size == data.count { it.isHidden }) {
                animateParentRecyclerView()
                val oldOne = data.firstOrNull { it.isHidden }

                // remove the plans placed before the first hidden one
                notifyItemRangeRemoved(0, data.indexOf(oldOne))
                notifyItemRangeChanged(0, data.count { it.isHidden })
                return
            }

            // Remove 1 by 1 on each new position
            data.forEachIndexed { index, element ->
                if (!collapsedData.contains(element)) {
                    notifyItemRemoved(index)
                }
            }
        }
    }

    /**
     * Shrinks the outer list from its current height to the height of the card stored under key
     * holders.size - 1, then restores WRAP_CONTENT. The height is pinned first so the list does
     * not snap to its new size, and the shrink waits one remove duration so the removals finish
     * first.
     */
    private fun animateParentRecyclerView() {
        val startHeight = recyclerView.height
        val lastHolder = holders[holders.size - 1]
        val endHeight = lastHolder?.itemView?.height ?: 0
        recyclerView.layoutParams = recyclerView.layoutParams.apply { height = startHeight }
        val differenceHeight = startHeight - endHeight
        val duration = recyclerView.itemAnimator?.removeDuration ?: PALCE_HOLDER_DURATION_ANIMATION
        ValueAnimator.ofInt(startHeight, endHeight).apply {
            startDelay = duration
            this.duration = duration
            addUpdateListener {
                recyclerView.layoutParams = recyclerView.layoutParams.apply {
                    // Linear interpolation: from 900 px to 300 px, a fraction of 0.25 gives 900 -
                    // 0.25 × 600 = 750 px.
                    height = (startHeight - it.animatedFraction * differenceHeight).toInt()
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    recyclerView.layoutParams =
                        recyclerView.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                }
            })
        }.start()
    }

    /**
     * Walks the indices of the current list and collapses every bound card except the clicked one.
     * Positions with no holder yet are skipped by the safe call, and a single-card list is left
     * alone.
     */
    fun collapseOthers(itemPosition: Int) {
        if (itemCount > 1) {
            val row = if (isShowingHiddenPlans) data.indices else collapsedData.indices
            row.forEach { index ->
                if (index != itemPosition) {
                    holders[index]?.collapse()
                }
            }
        }
    }

    private fun getPlansData() = if (isShowingHiddenPlans) data else collapsedData

    fun updateData() {
        // When the last card of the full list is selected while hidden plans show, collapsedData
        // becomes only that plan, so hiding the rest keeps it visible. For example, selecting
        // index 3 of A, B, C, D leaves [D]. Any other case resets it to the non-hidden plans.
        collapsedData = if (isShowingHiddenPlans && selectedIndex == getPlansData().size - 1) {
            mutableListOf(data[selectedIndex])
        } else {
            data.filter { !it.isHidden }.toMutableList()
        }
    }

    override fun getItemCount() = getPlansData().size

    /**
     * Sets add and remove animations to 400 ms and reports the first plan of the current list with
     * isSelectedAutomatically true. The list must hold at least one plan, since index 0 is read
     * directly.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.itemAnimator?.addDuration = PALCE_HOLDER_DURATION_ANIMATION
        recyclerView.itemAnimator?.removeDuration = PALCE_HOLDER_DURATION_ANIMATION
        planSelectedListener.onPlanSelected(getPlansData()[0], true)
    }

    /**
     * Returns early when the value is unchanged, so repeated calls send no duplicate
     * notifications.
     */
    fun setShowingHiddenPlans(shouldShow: Boolean) {
        if (showingHiddenPlans == shouldShow) {
            return
        }
        showingHiddenPlans = shouldShow
        animateChange(shouldShow)
    }

    override fun onBindViewHolder(holder: PlansViewHolder, position: Int) {
        Timber.i("onBindViewHolder OUTER | position= $position")
        holder.bind(getPlansData()[position], position).also {
            holders[position] = holder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlansViewHolder {
        val binding = ViewPaywallv3PlanItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlansViewHolder(binding)
    }

    /**
     * One plan card. Its expanded state lives in the attribute grid's span count: 1 means
     * expanded, anything else collapsed.
     */
    inner class PlansViewHolder(val bindingPlan: ViewPaywallv3PlanItemBinding) :
        RecyclerView.ViewHolder(bindingPlan.root) {

        private lateinit var data: Plan

        /**
         * Shrinks the attribute grid to 32 dp when an expanded card collapses. collapse calls this
         * before changing the span count, so the check still sees 1.
         */
        private fun animateParent() {
            bindingPlan.rvPlanAttributes.apply {
                val gridLayoutManager = (layoutManager as GridLayoutManager)
                if (gridLayoutManager.spanCount == 1) {
                    val startHeight = height
                    layoutParams = layoutParams.apply {
                        height = startHeight
                    }

                    val endHeight = DisplayUtils.convertDpToPixel(32)
                    val differenceHeight = startHeight - endHeight

                    // The shrink waits half the change duration, and both values fall back to 250
                    // ms without an animator. Example: starting at 400 px and ending at 64 px, a
                    // 0.5 fraction gives 400 - 0.5 × 336 = 232 px.
                    val duration = itemAnimator?.changeDuration ?: 250L
                    ValueAnimator.ofInt(startHeight, endHeight).apply {
                        startDelay = duration / 2
                        this.duration = duration
                        addUpdateListener {
                            this@apply.apply {
                                layoutParams = layoutParams.apply {
                                    height =
                                        (startHeight - it.animatedFraction * differenceHeight).toInt()
                                }
                            }
                        }

                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                bindingPlan.rvPlanAttributes.apply {
                                    layoutParams = layoutParams.apply {
                                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    }
                                }
                            }
                        })
                    }.start()
                }
            }
        }

        private fun isCollapsed(): Boolean {
            val gridLayoutManager =
                (bindingPlan.rvPlanAttributes.layoutManager as GridLayoutManager)
            return gridLayoutManager.spanCount != 1
        }

        /**
         * Both the card root and its button select the plan. selectedIndex is set before
         * updateData, which reads it. A click on the already selected card does nothing.
         */
        private fun setCtaListener(buttonCta: View, itemPosition: Int, plan: Plan) {
            buttonCta.setOnClickListener {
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

        /**
         * The header background must be a GradientDrawable or the cast throws. The subtitle is
         * HTML with the monthly price in bold ahead of the annual price string.
         */
        private fun setTextLabels() {
            bindingPlan.run {
                ViewUtils.setTextOrHide(bDiscount, data.discountText)
                title.text = data.title
                subtitle.text = StringUtils.fromHtml("<b>${data.monthlyPrice}.</b> ${data.annualPriceString}.")

                val bg = vBg.background as GradientDrawable
                bg.setColor(data.titleBgBackgroundColor)

                tvAccent.text = data.accentText
                tvAccent.setTextColor(data.accentTextColor)
            }
        }

        /**
         * A card binds expanded when it sits at selectedIndex or is the only card. On a holder's
         * first bind no attribute adapter exists yet, so expand or collapse only set the span
         * count. The adapter is then created from that first plan.
         */
        fun bind(plan: Plan, itemPosition: Int) {
            data = plan
            val isSelected = itemPosition == selectedIndex || itemCount == 1
            Timber.i("onBind OUTER - position = $itemPosition | isSelected = $isSelected")
            if (isSelected) {
                expand()
            } else {
                collapse()
            }

            if (bindingPlan.rvPlanAttributes.adapter == null) {
                Timber.i("onBind OUTER (creating adapter) - position = $itemPosition | isSelected = $isSelected")
                bindingPlan.rvPlanAttributes.adapter = PaywallV3PlanAttributesAdapter(plan.list)
            }
            setCtaListener(bindingPlan.root, itemPosition, plan)
            setCtaListener(bindingPlan.buttonCta, itemPosition, plan)
            setTextLabels()
        }

        /**
         * Unchecks the button and animates the height if rows exist. It then switches to seven
         * columns and rebinds every attribute row so each hides its title and tooltip icon.
         */
        fun collapse() {
            if (isCollapsed()) {
                return
            }

            bindingPlan.buttonCta.isChecked = false

            val adapter = bindingPlan.rvPlanAttributes.adapter as? PaywallV3PlanAttributesAdapter
            Timber.i("Collapse | animating = ${adapter != null}")
            if (adapter != null) {
                animateParent()
            }

            val gridLayoutManager =
                (bindingPlan.rvPlanAttributes.layoutManager as GridLayoutManager)
            gridLayoutManager.spanCount = 7
            adapter?.notifyItemRangeChanged(0, adapter.itemCount)
        }

        /**
         * Checks the button, switches to one column and rebinds every row to show its title and,
         * where tooltip text exists, its icon; no height animation runs here.
         */
        fun expand() {
            if (isCollapsed().not()) {
                return
            }

            val adapter = bindingPlan.rvPlanAttributes.adapter as? PaywallV3PlanAttributesAdapter

            bindingPlan.buttonCta.isChecked = true
            Timber.i("expand | animating = ${bindingPlan.rvPlanAttributes.adapter != null}")

            val gridLayoutManager =
                (bindingPlan.rvPlanAttributes.layoutManager as GridLayoutManager)
            gridLayoutManager.spanCount = 1
            adapter?.notifyItemRangeChanged(0, adapter.itemCount)
        }

        /**
         * All rows of one card share the tooltip field, so a click while that tooltip is visible
         * closes it instead of opening another.
         */
        inner class PaywallV3PlanAttributesAdapter(val data: List<PlanAttributes>) :
            RecyclerView.Adapter<PaywallV3PlanAttributesAdapter.PlanAttributesViewHolder>() {
            var tooltip: CustomViewTooltip? = null
            override fun getItemCount(): Int {
                return data.size
            }

            override fun onBindViewHolder(holder: PlanAttributesViewHolder, position: Int) {
                holder.bind(data[position])
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): PlanAttributesViewHolder {

                val binding = ViewPaywallv3PlanAttributeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return PlanAttributesViewHolder(binding)
            }

            inner class PlanAttributesViewHolder(val bindingAtt: ViewPaywallv3PlanAttributeItemBinding) :
                RecyclerView.ViewHolder(bindingAtt.root) {

                /**
                 * Otherwise a white tooltip with black 15 sp text opens left of the icon and hides
                 * after 2500 ms or on tap.
                 */
                fun showTooltip(text: String?, view: View) {
                    if (tooltip != null && tooltip!!.isVisible) {
                        tooltip?.close()
                    } else {
                        tooltip =
                            CustomViewTooltip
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

                /**
                 * Chooses the layout from the parent card's span count, which is why collapse and
                 * expand rebind all rows after changing it.
                 */
                fun bind(data: PlanAttributes) {
                    val gridLayoutManager =
                        bindingPlan.rvPlanAttributes.layoutManager as GridLayoutManager
                    // Collapsed rows show only the icon, so the text is cleared and the title and
                    // tooltip icon are hidden.
                    if (gridLayoutManager.spanCount != 1) {
                        bindingAtt.title.text = ""
                        bindingAtt.title.gone()
                        bindingAtt.ctaIcon.gone()
                    } else {
                        bindingAtt.title.visible()
                        bindingAtt.ctaIcon.visible()
                        bindingAtt.title.text = Html.fromHtml(data.text)
                        // The tooltip icon stays only when tooltipText is non-empty; clicks act
                        // only while ClickGuard.isClickBlocked() returns false.
                        if (!TextUtils.isEmpty(data.tooltipText)) {
                            bindingAtt.ctaIcon.visible()
                            bindingAtt.ctaIcon.setOnClickListener {
                                if (ClickGuard.isClickBlocked().not()) {
                                    showTooltip(data.tooltipText, it)
                                }
                            }
                        } else {
                            bindingAtt.ctaIcon.gone()
                        }
                    }

                    // Rebinding closes any open tooltip, and tapping the row closes it too.
                    tooltip?.close()
                    bindingAtt.root.setOnClickListener {
                        if (ClickGuard.isClickBlocked().not()) {
                            tooltip?.close()
                        }
                    }

                    Picasso.get().load(data.iconUrl)
                        .error(R.drawable.ic_membership_explanation_cards)
                        .into(bindingAtt.icon)
                }
            }
        }
    }

    /**
     * isSelectedAutomatically is true only for the report made on attach; card clicks use the
     * default false.
     */
    interface PlanSelectedListener {
        fun onPlanSelected(selectedPlan: Plan, isSelectedAutomatically: Boolean = false)
    }

    private companion object {
        /**
         * Add and remove animation length in ms, also the delay before the outer list shrinks.
         */
        const val PALCE_HOLDER_DURATION_ANIMATION = 400L
    }
}
