/*
 * Binds one plan set to a card in the paywall plan list. bind takes the set's default plan and
 * starts loading its Lottie animation asset. It then fills the benefits list, title, header price
 * and discount badge, and picks a badge state from the change-membership flag, the set's
 * current-plan flag, credit rewards and the most-popular flag. Tapping an enabled card posts a
 * PremiumEvent with the whole set on the shared PremiumBus. The animation listeners are kept in
 * fields so unbind can detach them from the same task, and bind must run before unbind because
 * that task field is lateinit.
 */
package com.jalmevel.android.ui.paywall

import android.animation.ValueAnimator
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.ItemMembershipPlanBinding
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible

@StabilityInferred(parameters = 0)
class MembershipPlanViewHolder(val binding: ItemMembershipPlanBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Shared bus that receives the card-tap event posted at the end of bind.
     */
    private val bus: PremiumBus = PremiumBus.get()
    /**
     * Reassigned on every bind, so unbind always works on the task created by the most recent
     * bind.
     */
    private lateinit var lottieCompositionLottieTask: LottieTask<LottieComposition>
    /**
     * Both listeners are stored so unbind can remove the exact instances registered in
     * initLottieAnimation.
     */
    private var successListener: LottieListener<LottieComposition>? = null
    private var failureListener: LottieListener<Throwable>? = null
    /**
     * Builds the header's price and period strings, using this item view's resources.
     */
    private val creditsFormatter = CreditsFormatter(itemView.context.resources, TNAccountManager())
    private val membershipFormatter = MembershipFormatter()
    private val membershipPlanBenefitsAdapter: MembershipPlanBenefitsAdapter =
        MembershipPlanBenefitsAdapter()
    /**
     * Builds a three-line header: a leading newline, the price per period, then the period.
     * Outside the isFromB2BFlow path the price gets a "From " prefix, giving "\nFrom
     * <price>\n<period>". Both formatter results are trimmed so stray whitespace does not add
     * extra lines or spaces.
     */
    private fun getHeaderPriceText(membership: MembershipPlan, isFromB2BFlow: Boolean): String {
        val planText = StringBuilder()

        if (isFromB2BFlow){
            planText.append("\n")
        }else{
            planText.append("\nFrom ")
        }

        planText.append(creditsFormatter.getPlanPricePerPeriod(membership, false).trim())
            .append("\n")
            .append(creditsFormatter.getPlanPeriod(membership).trim())

        return planText.toString()
    }

    /**
     * Returns the lines for the benefits list: one PlanBenefit per payload benefit, formatted
     * against the plan's current product handle or "GC" when that is null. A non-blank translated
     * description goes in at index 0, and with no benefits and no description the list is empty.
     */
    private fun getPlanBenefits(membershipPlan: MembershipPlan): List<PlanBenefit> {
        val planBenefits = mutableListOf<PlanBenefit>()
        val planBenefitsAvailable =
            planBenefitsAvailable(
                membershipPlan
            )
        if (planBenefitsAvailable) {
            // The !! is covered by planBenefitsAvailable, which has already confirmed that payload
            // and planBenefits are non-null.
            for (planBenefit in membershipPlan.payload?.planBenefits!!) {
                planBenefits.add(
                    PlanBenefit(
                        0,
                        membershipFormatter.getMembershipPlanBenefit(
                            planBenefit,
                            membershipPlan,
                            membershipPlan.currentProductHandle ?: "GC",
                            false
                        )
                    )
                )
            }
        }
        // The plan description, when present, is shown as the first benefit line
        membershipPlan.translatedDescription?.let {
            if (it.isNotBlank()) {
                planBenefits.add(0, PlanBenefit(0, membershipPlan.translatedDescription ?: ""))
            }
        }
        return planBenefits
    }

    private fun initLottieAnimation(membershipPlan: MembershipPlan) {
        // The asset name is the animation handle plus ".json", so a handle "gold" loads
        // "gold.json". With a null payload the string concatenation yields "null.json".
        lottieCompositionLottieTask = LottieCompositionFactory.fromAsset(
            binding.root.context,
            membershipPlan.payload?.animationHandle + JSON_EXT
        )

            // Runs when the asset finishes loading, which can be after bind returns; the
            // composition then loops indefinitely.
            successListener = LottieListener { lottieComposition ->
                binding.membershipPlanAnimation.setComposition(lottieComposition)
                binding.membershipPlanAnimation.repeatCount = ValueAnimator.INFINITE
                binding.membershipPlanAnimation.playAnimation()
            }
            // When the animation can't be loaded, fall back to the plan's checkout colour
            failureListener = LottieListener { throwable: Throwable? ->
                if (!StringUtils.isEmpty(membershipPlan.payload?.planCheckoutColor)) {
                    binding.membershipPlanAnimation.setBackgroundColor(
                        TNColorUtils.parseColor(membershipPlan.payload?.planCheckoutColor)
                    )
                }
            }

            // Registering the listeners stored in the fields lets unbind remove these same
            // instances later.
            lottieCompositionLottieTask.addListener(successListener!!)
            lottieCompositionLottieTask.addFailureListener(failureListener!!)
    }

    /**
     * The benefits list is display-only: nested scrolling, clicks and focus are turned off and
     * layout is frozen, so it does not take scroll or touch focus from the card.
     */
    private fun initMembershipBenefitsRecyclerView(membershipPlan: MembershipPlan) {
        binding.membershipPlanBenefitsList.layoutManager = LinearLayoutManager(
            binding.root.context
        )
        binding.membershipPlanBenefitsList.adapter = membershipPlanBenefitsAdapter
        binding.membershipPlanBenefitsList.isNestedScrollingEnabled = false
        binding.membershipPlanBenefitsList.isClickable = false
        binding.membershipPlanBenefitsList.isFocusable = false
        binding.membershipPlanBenefitsList.isLayoutFrozen = true
        membershipPlanBenefitsAdapter.setTexts(getPlanBenefits(membershipPlan))
    }

    private fun initMembershipTitle(membershipPlan: MembershipPlan) {
        // A null translated title sets null text, which shows an empty header.
        binding.membershipPlanHeaderTitle.text = membershipPlan.translatedTitle?.uppercase()
    }

    /**
     * True only when the payload exists and holds at least one benefit.
     */
    private fun planBenefitsAvailable(membershipPlan: MembershipPlan): Boolean {
        return membershipPlan.payload != null &&
                membershipPlan.payload?.planBenefits != null &&
                membershipPlan.payload?.planBenefits!!.isNotEmpty()
    }

    fun bind(
        planSet: PlanSetModel,
        isChangeMembership: Boolean,
        isFromB2BFlow: Boolean
    ) {
        // Precondition: the set must have a default plan, or the !! throws; every plan-level view
        // below reads from this plan.
        val membershipPlan = planSet.defaultPlan!!

        initLottieAnimation(membershipPlan)
        initMembershipBenefitsRecyclerView(membershipPlan)
        initMembershipTitle(membershipPlan)

        // Tablets scale the animation on both axes, while phones stretch it vertically only.
        if (binding.root.resources.getBoolean(R.bool.isTablet)){
            binding.membershipPlanAnimation.scaleY = 2f
            binding.membershipPlanAnimation.scaleX = 2f
        }else{
            binding.membershipPlanAnimation.scaleY = 2f

        }

        // The overlay covers disabled plans, and the click handler at the end also ignores taps
        // for them.
        binding.membershipDisableView.visibility = if(membershipPlan.isDisabled) VISIBLE else GONE

        binding.membershipPlanHeaderPrice.text = getHeaderPriceText(membershipPlan, isFromB2BFlow)

        // INVISIBLE keeps the sale badge's space reserved, but the change-membership branches
        // below may still set it to GONE.
        if (StringUtils.isEmpty(membershipPlan.payload?.planDiscount)) {
            binding.membershipPlanSaleGroup.visibility = INVISIBLE
        } else {
            binding.membershipPlanSale.text = membershipPlan.payload?.planDiscount
            binding.membershipPlanSaleGroup.visibility = VISIBLE
        }

        // States are checked in order. While changing membership, the set holding the current plan
        // gets a "Current" label. Other sets show an incentive reward label when any of their
        // plans rewards credits, and no badge otherwise. Outside change mode, a most-popular plan
        // gets the popular highlight, and every other plan hides all badges. Every change-mode
        // branch also hides the sale badge.
        if (isChangeMembership && planSet.includesCurrentPlan) {
            binding.membershipPlanCurrentGroup.visible()
            binding.membershipPlanPopularText.visible()
            binding.membershipPlanPopularBg.gone()
            binding.popularSelectionView.gone()
            binding.membershipPlanPopularText.text = "Current"
            binding.membershipPlanSaleGroup.gone()
        } else if (isChangeMembership) {
            // First plan in the set whose plan change rewards credits
            val combinedPlan: MembershipPlan? = planSet.plans.firstOrNull {
                // A plan is skipped when its cost list is empty or its first cost rewards a null
                // or zero credit amount; 0 credits therefore does not qualify.
                it.changePlanCosts.isNotEmpty() && (it.changePlanCosts.first().rewards?.creditAmount ?: 0) > 0
            }
            if (combinedPlan != null) {
                binding.membershipPlanCurrentGroup.gone()
                binding.membershipPlanPopularText.text =
                    membershipFormatter.getIncentiveOfferCheckoutRewards("INCENTIVE_OFFER_REWARDS" , combinedPlan)
                binding.membershipPlanPopularText.visible()
                binding.membershipPlanPopularBg.visible()
                binding.popularSelectionView.gone()
                binding.membershipPlanSaleGroup.gone()
            } else {
                binding.membershipPlanCurrentGroup.gone()
                binding.membershipPlanPopularText.gone()
                binding.membershipPlanPopularBg.gone()
                binding.popularSelectionView.gone()
                binding.membershipPlanSaleGroup.gone()
            }
        } else if (!isChangeMembership && membershipPlan.payload?.isMostPopular == true) {
            binding.membershipPlanCurrentGroup.gone()
            binding.membershipPlanPopularBg.visible()
            binding.popularSelectionView.visible()
            binding.membershipPlanPopularText.visible()
        } else {
            binding.membershipPlanCurrentGroup.gone()
            binding.membershipPlanPopularBg.gone()
            binding.popularSelectionView.gone()
            binding.membershipPlanPopularText.gone()
            binding.popularSelectionView.invisible()
        }

        // The listener captures this bind's plan set, so a reused holder posts whichever set was
        // bound to it last.
        binding.membershipPlanMainView.setOnClickListener {
            if (!membershipPlan.isDisabled){
                bus.post(PremiumEvent(3, planSet))
            }
        }
    }

    /**
     * Detaches the animation callbacks so a late load result cannot draw into a holder that now
     * shows another plan. The adapter calls this on detach and on recycle.
     */
    fun unbind() {
        if (successListener != null) {
            lottieCompositionLottieTask.removeListener(successListener!!)
        }
        if (failureListener != null) {
            lottieCompositionLottieTask.removeFailureListener(failureListener!!)
        }
    }

    companion object {
        private const val JSON_EXT = ".json"
    }
}
