/*
 * Drives the refer-a-friend confirmation screen. On init it loads the translated REFER_A_FRIEND
 * promotion, the user's membership status and the current product group handle, keeps the
 * promotion and membership flag, and hands a RAFConfirmationData to the view. The secondary
 * action, once a promotion is stored, builds an RAFShare from the referral formatter's subject and
 * message with placeholders filled from the promotion and account data, and posts it on the bus.
 * Share building reads the stored isMember, so it depends on applyPromotionState having run.
 */
package com.jalmevel.android.ui.common.confirmation.presenters

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.common.confirmation.formatters.FlowConfirmationData
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.order_proposition.POPEvent
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.ui.promotions.formatters.PromotionFormatterFactory
import com.jalmevel.android.ui.promotions.formatters.ReferralRedeemFormatter
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.share.RAFShare

import io.reactivex.rxkotlin.Flowables

import timber.log.Timber

class RAFConfirmationPresenter(
    private val promotionsRepository: PromotionsRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val accountRepository: AccountRepository,
    private val productRepository: ProductRepository,
    private val paymentRepository: PaymentRepository,
    private val translationManager: Translator,
    private val popBus: POPBus
) : FlowConfirmationControlsPresenter() {
    /**
     * Empty until applyPromotionState runs; secondaryAction does nothing while it is empty.
     */
    private var promotion: Optional<Promotion> = Optional.empty()
    /**
     * Set from the subscription stream; chooses the member or non-member sharer rewards and
     * formatter.
     */
    private var isMember: Boolean = false
    private var userCode = ""

    override fun init() {
        subscribeToCurrentPromotion()
    }

    override fun primaryAction() {
        popBus.post(POPEvent(7))
    }

    override fun secondaryAction() {
        if (promotion.isPresent) {
            val share =
                buildShareMessage(promotion.get(), userCode)
            popBus.post(
                POPEvent(
                    9,
                    share
                )
            )
        }
    }

    /**
     * The factory result is cast to ReferralRedeemFormatter, so any other formatter type throws
     * ClassCastException. Subject and message get their placeholders filled; the title is a plain
     * translation.
     */
    private fun buildShareMessage(promotion: Promotion, code: String): RAFShare {
        val promotionFormatter =
            PromotionFormatterFactory.getFormatter(
                promotion,
                PromotionsDialog.Type.REDEEM,
                isMember
            ) as ReferralRedeemFormatter
        val shareSubject = promotionFormatter.shareSubject
        val shareMessage = promotionFormatter.shareMessage
        val shareTitle = translationManager.translate("new_raf_evergreen_link")
        val formattedMessage = shareMessage.replacePlaceHolders(promotion, code)
        val formattedSubject = shareSubject.replacePlaceHolders(promotion, code)
        return RAFShare(
            formattedSubject,
            formattedMessage,
            shareTitle,
            code
        )
    }

    private fun subscribeToCurrentPromotion() {
        // Translate the promotion's texts before they are shown
        val promotionRepositoryStream = promotionsRepository
            .getPromotionStream("REFER_A_FRIEND")
            .flatMap(
                { promotionsRepository.translationManager },
                { promo: Promotion, tm: Translator ->
                    promo.translate(tm)
                    // The result of translate is not used; the same Promotion object is passed on
                    // after the call.
                    promo
                }
            )

        // A member has an unexpired subscription that is not a trial
        val subscriptionRepositoryStream = subscriptionRepository
            .lastSubscriptionStream
            .map { subscription: Optional<UserSubscription> ->
                if (subscription.isPresent) {
                    // The == true comparison treats a missing plan, payload or trial flag as not a
                    // trial.
                    val isTrial = subscription.get().activePlan?.payload?.isTrial == true
                    subscription.get().isNotExpired() && !isTrial
                } else {
                    // No subscription at all means not a member.
                    false
                }
            }

        // The product's groupHandle becomes the product type string in the confirmation data.
        val currentProductStream = productRepository
            .currentProductOnce
            .map { product: Product -> product.groupHandle }

        // Zip pairs the nth item of each stream, so nothing is emitted until all three have
        // produced a value, and take(1) limits applyPromotionState to a single call.
        val stateZable =
            Flowables.zip(
                    promotionRepositoryStream,
                    subscriptionRepositoryStream,
                    currentProductStream
                ) { promotion, isMember, productType ->
                    Triple(promotion, isMember, productType)
                }
                .take(1)

        // Work runs on the IO scheduler, results arrive on the main thread, and the subscription
        // is disposed when the view unbinds.
        stateZable
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(::applyPromotionState, RxV2ErrorHandler { logError(it) })
            .disposeOnUnbindView()
    }

    /**
     * Works like the formatter's token replacement, adding the referral code, the currency symbol
     * and the user's full name. Because toString() and templates write null as "null", a missing
     * reward makes the result empty. For example, with no sharer rewards "{sharer.creditAmount}"
     * becomes "null" and the method returns an empty string.
     */
    private fun String.replacePlaceHolders(promotion: Promotion, code: String = ""): String {
        val inviteesReward = promotion.payload?.inviteeRewards?.firstOrNull()
        // let yields null when there are no sharer rewards; otherwise member status picks the
        // payload.
        val sharerRewardPayload = promotion.payload?.sharerRewards?.firstOrNull()?.let {
            if (isMember)
                it.member?.payload
            else
                it.nonMember?.payload
        }

        val newText = this.replace(
            "{code}",
            code
        ).replace(
            "{currency}",
            accountRepository.userCurrencySymbol
        )
            .replace(
                "{name}",
                "${accountRepository.userFirstName} ${accountRepository.userLastName}"
            )
            .replace(
                "{invitee.roundUpAmount}",
                inviteesReward?.payload?.roundUpAmount.toString()
            ).replace(
                "{invitee.creditAmount}",
                inviteesReward?.payload?.creditAmount.toString()
            ).replace(
                "{invitee.discountPercentage}",
                inviteesReward?.payload?.percentage.toString()
            ).replace(
                "{sharer.creditAmount}",
                sharerRewardPayload?.creditAmount.toString()
            ).replace(
                "{sharer.roundUpAmount}",
                sharerRewardPayload?.roundUpAmount.toString()
            ).replace(
                "{sharer.discountPercentage}",
                sharerRewardPayload?.percentage.toString()
            )
            .replace(
                "{creditsLeftAmount}",
                "${accountRepository.getUserCredits()}"
            )
        // A literal "null" in the source text also blanks the result.
        if (newText.contains("null")) return ""

        return newText
    }

    private fun applyPromotionState(data: Triple<Promotion, Boolean, String>) {
        val promotion = data.first
        // isAnnual holds the membership flag from the subscription stream: unexpired and not a
        // trial.
        val isAnnual = data.second
        val productHandle = data.third
        this.promotion = Optional.of(promotion)
        this.isMember = isAnnual
        // Credits and the number of products are read from the repositories at this moment, not
        // taken from the zipped streams.
        val creditAmount = accountRepository.getUserCredits()
        val data =
            FlowConfirmationData.RAFConfirmationData(
                promotion,
                isAnnual,
                productHandle,
                creditAmount,
                paymentRepository.numberOfProducts
            )
        view().setData(data)
    }

    companion object {
        /**
         * Errors from the zipped stream reach here through RxV2ErrorHandler and are logged with
         * Timber.
         */
        private fun logError(throwable: Throwable?) {
            Timber.e(throwable)
        }
    }
}
