/*
 * Builds the text and data for an order confirmation screen, including an optional referral share
 * message. A caller first calls init, which stores the order's flags, promotion, share code,
 * product type, orientation and thumbnails in mutable fields. getFlowConfirmationData then reads
 * those fields to choose title, subtitle and button texts from string resources and to fill the
 * translated share texts from promotion and account data. Membership in the unlimited plan is read
 * once from the subscription repository when the formatter is created.
 */
package com.jalmevel.android.ui.productflow.confirmation.view

import android.content.res.Resources
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.modules.database.entities.PromotionEntity
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.OrderThumbnail
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.share.RAFShare
import javax.inject.Inject

class FlowConfirmationFormatter @Inject constructor(
    private val resources: Resources,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
) {
    /**
     * Taken from the application singleton when the formatter is constructed, not injected like
     * the other dependencies.
     */
    private val translationManager: Translator = ApplicationController.getInstance().getTranslationManagerObject()

    private var isMember: Boolean = false
    private var sharePromotion: PromotionEntity? = null
    private var userShareCode = ""
    private var isGiftFirstFlow: Boolean = false
    private var hasGift: Boolean = false
    private var userCredits = accountRepositoryRefactored.getUserCredits()
    private var productType: String = "PC"
    private var thumbs: List<OrderThumbnail> = emptyList()
    private var isLandscape: Boolean = false

    /**
     * Read only once, at construction, so a membership change after that is not reflected in the
     * subtitle.
     */
    private val isUnlimitedMember = subscriptionRepositoryRefactored.isUnlimitedPlanMember()

    /**
     * With no promotion the result is null and the screen gets no share data. Otherwise the
     * subject and content are both translated and filled with the same promotion and code, while
     * the link is passed through unchanged. Either text can come back empty when one of its reward
     * values is missing.
     */
    private fun buildShareMessage(promo: PromotionEntity?, code: String): RAFShare? {
        return if (promo != null) {
            val subject =
                translationManager.translate("RAF_V3_SHARE_MESSAGE_SUBJECT")
            val content =
                translationManager.translate("RAF_V3_SHARE_MESSAGE_CONTENT")
            val link = translationManager.translate("new_raf_evergreen_link")
            val contentProcessed = replacePlaceHolders(content, promo, code)
            val subjectProcessed = replacePlaceHolders(subject, promo, code)
            RAFShare(subjectProcessed, contentProcessed, link, code)
        } else {
            null
        }
    }

    /**
     * Branch order decides the text. Unlimited members always get an empty subtitle, and canvas
     * and frame are checked before hasGift. For example, productType "PF" with hasGift true and no
     * unlimited plan still yields the photo-frame no-gift string.
     */
    private fun getConfirmationSubtitle(): String = when {
        isUnlimitedMember -> ""
        productType == "CV" -> getStringResource(R.string.order_success_canvas_ordered_no_gift)
        productType == "PF" -> getStringResource(R.string.order_success_photo_frame_ordered_no_gift)
        hasGift -> getStringResource(R.string.order_success_card_ordered_packge_n_shipping)
        else -> getStringResource(R.string.order_success_card_ordered_no_gift)
    }

    private fun getConfirmationTitle(): String = when {
        isUnlimitedMember -> resources.getString(R.string.order_success_card_ordered)
        else -> resources.getString(R.string.order_success_card_ordered)
    }

    /**
     * The format is chosen by credit count (0, 1, or more), and the "_new" variant is used
     * whenever freeCredits is nonzero. The 0 and 1 formats receive only freeCredits, while the
     * other format receives credits then freeCredits. For example, credits 3 and freeCredits 0
     * select credits_left_other with arguments 3 and 0.
     */
    private fun getCreditsString(credits: Int, freeCredits: Int): String =
        when (credits) {
            0 -> resources.getString(
                if (freeCredits == 0) R.string.order_success_zero_credits_left else R.string.order_success_zero_credits_left_new,
                freeCredits
            )
            1 -> resources.getString(
                if (freeCredits == 0) R.string.order_success_credits_left_one else R.string.order_success_credits_left_one_new,
                freeCredits
            )
            else -> resources.getString(
                if (freeCredits == 0) R.string.order_success_credits_left_other else R.string.order_success_credits_left_other_new,
                credits,
                freeCredits
            )
        }

    /**
     * Any type other than "PF" or "CV", including the default "PC", gets the generic button text.
     */
    private fun getPrimaryButtonText(): String = when {
        productType == "PF" -> resources.getString(R.string.order_success_send_photo_frame_to_another_button)
        productType == "CV" -> resources.getString(R.string.order_success_send_canvas_to_another_button)
        else -> resources.getString(R.string.order_success_send_to_another_button)
    }

    private fun getSecondaryButtonText(): String {
        return ""
    }

    /**
     * Only the first invitee reward and the first sharer reward are used. The sharer payload is
     * the member or non-member variant according to the isMember value set in init. The invitee
     * discount is monetaryAmount divided by 100, and there is no sharer discount placeholder.
     * Placeholders absent from the text are left as they are.
     */
    private fun replacePlaceHolders(text: String, promo: PromotionEntity, code: String = ""): String {
        val inviteeReward = promo.payload?.inviteeRewards?.firstOrNull()?.payload
        val compositeSharerRewardDto = promo.payload?.sharerRewards?.firstOrNull()
        val sharerReward = when (isMember) {
            true -> compositeSharerRewardDto?.member?.payload
            else -> compositeSharerRewardDto?.nonMember?.payload
        }
        val result = text
            .replace("{code}", code)
            .replace("{currency}", accountRepositoryRefactored.getUserCurrencyCode())
            .replace("{name}", accountRepositoryRefactored.getUserFirstName() + " " + accountRepositoryRefactored.getUserLastName())
            .replace("{invitee.roundUpAmount}", "${inviteeReward?.roundUpAmount}")
            .replace("{invitee.creditAmount}", "${inviteeReward?.creditAmount}")
            .replace("{invitee.discount}", "${inviteeReward?.monetaryAmount?.div(100)}")
            .replace("{invitee.discountPercentage}", "${inviteeReward?.percentage}")
            .replace("{sharer.roundUpAmount}", "${sharerReward?.roundUpAmount}")
            .replace("{sharer.creditAmount}", "${sharerReward?.creditAmount}")
            .replace("{sharer.discountPercentage}", "${sharerReward?.percentage}")

        // A missing reward value leaves "null" in the text, so the whole text is dropped
        return if (result.contains("null")) "" else result
    }

    /**
     * Relies on init having been called first; otherwise the defaults apply, with product type
     * "PC" and no promotion, so rafShare is null. Each call rebuilds every string from resources
     * and the current field values.
     */
    fun getFlowConfirmationData(): FlowConfirmationUiData {
        val confirmationTitle: String = getConfirmationTitle()
        val confirmationSubTitle: String = getConfirmationSubtitle()
        val primaryButtonText = getPrimaryButtonText()
        val secondaryButtonText = getSecondaryButtonText()
        val share = buildShareMessage(
            promo = sharePromotion,
            code = userShareCode,
        )

        // These locals shadow the fields of the same names and pass their current values into the
        // result.
        val isLandscape = isLandscape
        val productType = productType
        val thumbs = thumbs
        val hasGift = hasGift

        return FlowConfirmationUiData.PostcardFlowConfirmationUiData(
            confirmationTitle = confirmationTitle,
            confirmationSubtitle = confirmationSubTitle,
            primaryActionButtonText = primaryButtonText,
            secondaryButtonText = secondaryButtonText,
            productType = productType,
            isLandscape = isLandscape,
            hasGift = hasGift,
            orderThumbnails = thumbs,
            rafShare = share
        )
    }

    /**
     * Overwrites all per-order state, so a later call fully replaces an earlier one, and the same
     * formatter instance can be reused for another order.
     */
    fun init(
        member: Boolean,
        promotion: PromotionEntity?,
        shareCode: String,
        isGiftFirstFlow: Boolean, hasGift: Boolean,
        productType: String,
        isLandscape: Boolean,
        thumbs: List<OrderThumbnail>
    ) {
        this.isMember = member
        this.sharePromotion = promotion
        this.userShareCode = shareCode
        this.isGiftFirstFlow = isGiftFirstFlow
        this.hasGift = hasGift
        this.productType = productType
        this.isLandscape = isLandscape
        this.thumbs = thumbs
    }
}
