/*
 * Carries the input for each kind of order confirmation. The factory switches on the subtype to
 * pick a formatter, and the sealed hierarchy keeps that switch exhaustive.
 */
package com.jalmevel.android.ui.common.confirmation.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData

sealed class FlowConfirmationData {
    data class PostcardFlowConfirmationData(
        val credits: Int,
        val freeCredits: Int
    ) : FlowConfirmationData()

    /**
     * productHandle is compared with the card pack handle to choose between the pack texts and the
     * single-card texts.
     */
    data class GreetingCardFlowConfirmationData(
        val credits: Int,
        val freeCredits: Int,
        val productHandle: String?
    ) : FlowConfirmationData()

    data class PhotoFrameFlowConfirmationData(
        val credits: Int,
        val freeCredits: Int
    ) : FlowConfirmationData()

    /**
     * credits picks the plural branch in getCreditsString, and freeCredits is formatted into every
     * branch.
     */
    data class CanvasFlowConfirmationData(
        val credits: Int,
        val freeCredits: Int
    ) : FlowConfirmationData()

    data class PartnerPromoConfirmationData(
        val promotion: Promotion
    ) : FlowConfirmationData()

    data class PropositionConfirmationData(
        val data: FlowConfirmationControlsData
    ) : FlowConfirmationData()

    data class RAFConfirmationData(
        val promotion: Promotion,
        val isMember: Boolean,
        val productType: String,
        val credits: Int,
        val productsBoughtAmount: Int
    ) : FlowConfirmationData()
}
