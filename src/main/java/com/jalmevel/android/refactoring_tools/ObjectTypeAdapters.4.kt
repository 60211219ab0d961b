package com.jalmevel.android.refactoring_tools

import android.graphics.PointF
import android.net.Uri
import android.text.Layout
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.entities.MembershipInviteEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.subscriptions.MembershipInviteModel
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.views.stickersView.enities.TextStickerData

@StabilityInferred(parameters = 1)
@Deprecated("This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper].please create a mapper for new mappings.")
object ObjectTypeAdapters {

    @StabilityInferred(parameters = 1)
    object ImagesAdapter {

        /**
         * Every enum constant must have a branch, so adding an opacity level to either enum fails
         * compilation until both mappers are updated.
         */
        private fun getTextStickerOpacityForEntity(opacity: TNColorUtils.OpacityPercent): ImageEntity.TextStickerData.OpacityPercent =
            when (opacity) {
                TNColorUtils.OpacityPercent.OPACITY_25 -> ImageEntity.TextStickerData.OpacityPercent.OPACITY_25
                TNColorUtils.OpacityPercent.OPACITY_50 -> ImageEntity.TextStickerData.OpacityPercent.OPACITY_50
                TNColorUtils.OpacityPercent.OPACITY_75 -> ImageEntity.TextStickerData.OpacityPercent.OPACITY_75
                TNColorUtils.OpacityPercent.OPACITY_100 -> ImageEntity.TextStickerData.OpacityPercent.OPACITY_100
                TNColorUtils.OpacityPercent.OPACITY_0 -> ImageEntity.TextStickerData.OpacityPercent.OPACITY_0
            }

        private fun getTextStickerOpacityForTnImage(opacity: ImageEntity.TextStickerData.OpacityPercent): TNColorUtils.OpacityPercent =
            when (opacity) {
                ImageEntity.TextStickerData.OpacityPercent.OPACITY_0 -> TNColorUtils.OpacityPercent.OPACITY_0
                ImageEntity.TextStickerData.OpacityPercent.OPACITY_25 -> TNColorUtils.OpacityPercent.OPACITY_25
                ImageEntity.TextStickerData.OpacityPercent.OPACITY_50 -> TNColorUtils.OpacityPercent.OPACITY_50
                ImageEntity.TextStickerData.OpacityPercent.OPACITY_75 -> TNColorUtils.OpacityPercent.OPACITY_75
                ImageEntity.TextStickerData.OpacityPercent.OPACITY_100 -> TNColorUtils.OpacityPercent.OPACITY_100
            }

        /**
         * A null entity yields an image built from builder defaults rather than null, so callers
         * never receive null.
         */
        fun entityToImage(entity: ImageEntity?): TNImage {
            if (entity == null) {
                return TNImage.newBuilder().build()
            }
            val text = entity.textStickerData?.textStickerText
            val textColor = entity.textStickerData?.textStickerTextColor
            // These defaults (centre alignment, pattern -1, opacity 0) only take effect when
            // sticker data exists but a field is unset; without sticker data the built object is
            // discarded.
            val alignment = entity.textStickerData?.textStickerTextAlignment ?: Layout.Alignment.ALIGN_CENTER
            val font = entity.textStickerData?.textStickerFont
            val bg = entity.textStickerData?.textStickerBackgroundColor
            val bgP = entity.textStickerData?.textStickerBackgroundPattern ?: -1
            val bgO =
                entity.textStickerData?.textStickerBackgroundOpacity ?: ImageEntity.TextStickerData.OpacityPercent.OPACITY_0
            // This is built unconditionally, but it is attached only when the entity actually
            // holds sticker data.
            val data = TextStickerData(text, textColor, alignment, font, bg, bgP, getTextStickerOpacityForTnImage(bgO))
            // An image whose uri was null is stored as an empty string by imageToEntity, so it
            // reads back as a parsed Uri here, not as null.
            return TNImage.newBuilder()
                .imagePosition(entity.position)
                .uuid(entity.uuid)
                .uri(Uri.parse(entity.uri))
                .orderUuid(entity.orderUuid)
                .isSelected(entity.isSelected)
                .isPaid(entity.isPaid)
                .analyticsIllustrationName(entity.illustrationUuid)
                .matrix(entity.matrix)
                .viewportWidth(entity.viewportWidth)
                .viewportHeight(entity.viewportHeight)
                .imageWidth(entity.imageWidth)
                .imageHeight(entity.imageHeight)
                .isSticker(entity.isSticker)
                .isDeleted(entity.isDeleted)
                .stickerPoint(PointF(entity.stickerX, entity.stickerY))
                .stickerScale(entity.stickerScale)
                .photoFilterHandle(entity.filterHandle)
                .textStickerData(if (entity.textStickerData == null) null else data)
                .build()
        }

        /**
         * This mirrors entityToImage and applies the same sticker defaults, so an image that has
         * sticker data with unset fields is stored with centre alignment, pattern -1 and opacity
         * 0.
         */
        fun imageToEntity(image: TNImage): ImageEntity {
            val text = image.textStickerData?.textStickerText
            val textColor = image.textStickerData?.textStickerTextColor
            val alignment = image.textStickerData?.textStickerTextAlignment ?: Layout.Alignment.ALIGN_CENTER
            val font = image.textStickerData?.textStickerFont
            val bg = image.textStickerData?.textStickerBackgroundColor
            val bgP = image.textStickerData?.textStickerBackgroundPattern ?: -1
            val bgO = image.textStickerData?.textStickerBackgroundOpacity ?: TNColorUtils.OpacityPercent.OPACITY_0
            val stickerData = ImageEntity.TextStickerData(text, textColor, alignment, font, bg, bgP, getTextStickerOpacityForEntity(bgO))

            return ImageEntity(
                uuid = image.uuid,
                orderUuid = image.orderUuid,
                illustrationUuid = image.analyticsIllustrationName,
                position = image.imagePosition,
                uri = image.uri?.toString() ?: "",
                viewportWidth = image.viewportWidth,
                viewportHeight = image.viewportHeight,
                imageWidth = image.imageWidth,
                imageHeight = image.imageHeight,
                matrix = image.matrix,
                stickerX = image.stickerPoint.x,
                stickerY = image.stickerPoint.y,
                stickerScale = image.stickerScale,
                filterHandle = image.photoFilterHandle,
                textStickerData = if (image.textStickerData == null) null else stickerData,
                isPaid = image.isPaid,
                isSelected = image.isSelected,
                isSticker = image.isSticker,
                isDeleted = image.isDeleted
            )
        }

        /**
         * Unlike imageToEntity, this passes the background pattern through unchanged and only
         * defaults alignment and opacity.
         */
        fun textStickerDataToEntity(data: TextStickerData): ImageEntity.TextStickerData =
            ImageEntity.TextStickerData(
                data.textStickerText,
                data.textStickerTextColor,
                data.textStickerTextAlignment ?: Layout.Alignment.ALIGN_CENTER,
                data.textStickerFont,
                data.textStickerBackgroundColor,
                data.textStickerBackgroundPattern,
                getTextStickerOpacityForEntity(data.textStickerBackgroundOpacity ?: TNColorUtils.OpacityPercent.OPACITY_0)
            )
    }

    @StabilityInferred(parameters = 1)
    object MembershipAdapter {

        /**
         * Nulls from the network model are replaced by defaults: "" for subscriptionId, 0 for
         * credit amount, expiry months and priority, and false for isDowngrade. Reward and payload
         * are always created, so after a round trip through entityToChangePlanCost, a missing
         * reward or payload comes back as zero-valued objects rather than null.
         */
        fun changePlanCostToEntity(changePlanCost: MembershipPlan.ChangePlanCosts): MembershipPlanEntity.ChangePlanCost =
            MembershipPlanEntity.ChangePlanCost(
                subscriptionId = changePlanCost.subscriptionId ?: "",
                monetaryCost = changePlanCost.monetaryCost,
                monetaryTax = changePlanCost.monetaryTax,
                rewards = MembershipPlanEntity.ChangePlanCost.Reward(
                    creditAmount = changePlanCost.rewards?.creditAmount ?: 0,
                    creditExpiry = MembershipPlanEntity.ChangePlanCost.Reward.CreditExpiry(
                        months = changePlanCost.rewards?.creditExpiry?.months ?: 0
                    )
                ),
                originalChangePlanCost = changePlanCost.originalChangePlanCost,
                payload = MembershipPlanEntity.ChangePlanCost.Payload(
                    changePlanCost.payload?.isDowngrade ?: false,
                    changePlanCost.payload?.priority ?: 0
                )
            )

        /**
         * Reward and payload are rebuilt with the same zero and false defaults as
         * changePlanCostToEntity, so the two directions agree on missing values.
         */
        fun entityToChangePlanCost(changePlanCost: MembershipPlanEntity.ChangePlanCost): MembershipPlan.ChangePlanCosts =
            MembershipPlan.ChangePlanCosts(
                subscriptionId = changePlanCost.subscriptionId,
                monetaryCost = changePlanCost.monetaryCost,
                monetaryTax = changePlanCost.monetaryTax,
                rewards = MembershipPlan.ChangePlanCosts.Reward(
                    creditAmount = changePlanCost.rewards?.creditAmount ?: 0,
                    creditExpiry = MembershipPlan.ChangePlanCosts.Reward.CreditExpiry(
                        months = changePlanCost.rewards?.creditExpiry?.months ?: 0
                    )
                ),
                originalChangePlanCost = changePlanCost.originalChangePlanCost,
                payload = MembershipPlan.ChangePlanCosts.Payload(
                    changePlanCost.payload?.isDowngrade ?: false,
                    changePlanCost.payload?.priority ?: 0
                )
            )

        /**
         * name is always empty because nothing here supplies it. A missing payload gives
         * showInPaywall true and isFree false, while every other payload field stays null.
         */
        fun entityToMembershipComponent(entity: MembershipComponentEntity): TnPremiumComponent =
            TnPremiumComponent(
                id = entity.uuid,
                handle = entity.handle,
                name = "",
                payload = TnPremiumComponent.Payload(
                    titleKeyLegacy = entity.payload?.titleKeyLegacy,
                    titleKey = entity.payload?.titleKey,
                    descriptionKeyLegacy = entity.payload?.descriptionKeyLegacy,
                    descriptionKey = entity.payload?.descriptionKey,
                    backgroundImageURL = entity.payload?.backgroundImageURL,
                    iconImageURL = entity.payload?.iconImageURL,
                    creditAmount = entity.payload?.creditAmount,
                    componentWeighting = entity.payload?.componentWeighting,
                    showInPaywall = entity.payload?.showInPaywall ?: true,
                    dialogTitleKey = entity.payload?.dialogTitleKey,
                    dialogImageName = entity.payload?.dialogImageName,
                    dialogMessageKey = entity.payload?.dialogMessageKey,
                    isFree = entity.payload?.isFree ?: false,
                    limit = entity.payload?.limit,
                    validity = entity.payload?.validity,
                    validType = entity.payload?.validType,
                    freeprints = entity.payload?.freeprints,
                ),
                isEnabled = entity.isEnabled,
                weight = entity.weight,
            )

        fun entityToFaq(question: MembershipPlanSetEntity.Payload.FaqQuestion): PlanSetModel.Payload.FaqQuestion =
            PlanSetModel.Payload.FaqQuestion(question = question.question, answer = question.answer)

        /**
         * sharedSubscription and masterUser stay null only when absent from the stored payload.
         * Once present, they are always built.
         */
        fun entityToMembershipInvite(invite: MembershipInviteEntity): MembershipInviteModel =
            MembershipInviteModel(
                uuid = invite.uuid,
                status = invite.status,
                planUuid = invite.planUuid,
                payload = MembershipInviteModel.Payload(
                    sharedSubscription = if (invite.payload?.sharedSubscription != null) {
                        // The property is read again after the null check, and !! asserts it is
                        // still non-null.
                        entityToSharedMembership(invite.payload?.sharedSubscription!!)
                    } else null,
                    masterUser = if (invite.payload?.masterUser != null) {
                        // Each missing master-user field falls back to 0 or "", so a partially
                        // stored master user still produces a complete object.
                        UserSubscription.MasterUser(
                            updatedAt = invite.payload?.masterUser?.updatedAt ?: 0,
                            serialId = invite.payload?.masterUser?.serialId ?: 0L,
                            userId = invite.payload?.masterUser?.userId ?: "",
                            firstName = invite.payload?.masterUser?.firstName ?: "",
                            lastName = invite.payload?.masterUser?.lastName ?: "",
                            email = invite.payload?.masterUser?.email ?: "",
                            countryId = invite.payload?.masterUser?.countryId ?: 0
                        )
                    } else null,
                ),
            )
    }
}
