package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.modules.database.entities.AddOnProductEntity
import com.jalmevel.android.modules.database.entities.AddOnProductSetEntity
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.BundleEntity
import com.jalmevel.android.modules.database.entities.ContentTagEntity
import com.jalmevel.android.modules.database.entities.ExperimentEntity
import com.jalmevel.android.modules.database.entities.FreeTrialBenefit
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.HandwritingStyleEntity
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.entities.MembershipInviteEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.OrderShipmentEntity
import com.jalmevel.android.modules.database.entities.PanelEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.entities.PromotionEntity
import com.jalmevel.android.modules.database.entities.RelationCategoryEntity
import com.jalmevel.android.modules.database.entities.RelationEntity
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity
import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.entities.TemplateGroupEntity
import com.jalmevel.android.modules.database.entities.ThemeItemEntity
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.database.entities.ViewPortEntity
import com.jalmevel.android.modules.network.data.entities.assets.ApiTheme
import com.jalmevel.android.modules.network.data.entities.experiment.ApiExperiment
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductSet
import com.jalmevel.android.network.entities.responses.relations.ApiRelationShip
import com.jalmevel.android.network.entities.responses.relations.ApiRelationshipCategory
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.objecttypes.orders.OrderShipmentUiData
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.MembershipInviteModel
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.objecttypes.templates.CaptionTemplate
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import com.jalmevel.android.objecttypes.templates.ViewportSpec

/**
 * Every nested adapter is reached through getCorrectAdapter. A mapping added here also needs a
 * branch there, placed before any supertype branch, or fromObjectTo returns null for it.
 */
@Deprecated("This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper].please create a mapper for new mappings.")
object ObjectTypeAdapters {

    /**
     * This adapter only maps entity to spec. The router has no branch for ViewportSpec, so passing
     * one returns null.
     */
    object ViewportsAdapter {
        /**
         * This is a field-for-field copy, with groupUuid going to group_uuid. The edge coordinates
         * are passed through unchanged, with no check that left is below right or top is below
         * bottom.
         */
        fun entityToViewport(entity: ViewPortEntity): ViewportSpec = ViewportSpec(
            uuid = entity.uuid,
            group_uuid = entity.groupUuid,
            isLandscape = entity.isLandscape,
            left = entity.left,
            top = entity.top,
            right = entity.right,
            bottom = entity.bottom
        )
    }

    // Routes an object to the adapter for its type; unknown types map to null
    private fun getCorrectAdapter(dataObj: Any): Any? {
        // Branches are tested top to bottom and the first match wins, so a branch for a subclass
        // must sit above any branch for its supertype or it will never be reached. A type with no
        // branch here yields null, not an exception.
        return when (dataObj) {
            is AddOnProduct -> AddOnProductSetsAdapter.addOnProductToEntity(dataObj)
            is AddOnProductSet -> AddOnProductSetsAdapter.addOnProductSetToEntity(dataObj)
            is AddOnProductEntity -> AddOnProductSetsAdapter.entityToAddOnProduct(dataObj)
            is AddOnProductSetEntity -> AddOnProductSetsAdapter.entityToAddOnProductSet(dataObj)
            is ApiExperiment -> ExperimentsAdapter.experimentToExperimentEntity(dataObj)
            is ExperimentEntity -> ExperimentsAdapter.experimentEntityToExperiment(dataObj)
            is Panel -> PanelAdapters.panelToPanelEntity(dataObj)
            is PanelEntity -> PanelAdapters.panelEntityToPanel(dataObj)
            is Product -> ProductAdapter.productToEntity(dataObj)
            is ProductEntity -> ProductAdapter.entityToProduct(dataObj)
            is ProductOption -> ProductAdapter.productOptionToEntity(dataObj)
            is ProductOptionEntity -> ProductAdapter.entityToProductOption(dataObj)
            is ShipmentMethodEntity -> ProductAdapter.entityToShipmentMethod(dataObj)
            is Order2 -> OrdersAdapter.orderToEntity(dataObj)
            is OrderEntity -> {
                // The type code must be exactly "PC" or "GC", matched case-sensitively. Any other
                // value, including an empty one, gives null even though OrderEntity itself is
                // recognised.
                when (dataObj.type) {
                    "PC" -> OrdersAdapter.entityToPostcardOrder(dataObj)
                    "GC" -> OrdersAdapter.entityToGreetingCardOrder(dataObj)
                    else -> null
                }
            }
            is PostcardEntity -> PostcardAdapter.entityToPostcard(dataObj)
            is GreetingCardEntity -> GreetingCardAdapter.entityToGreetingCard(dataObj)
            is TNImage -> ImagesAdapter.imageToEntity(dataObj)
            is ImageEntity -> ImagesAdapter.entityToImage(dataObj)
            is HandwritingStyle -> HandwritingStylesAdapter.handwritingStyleToEntity(dataObj)
            is HandwritingStyleEntity -> HandwritingStylesAdapter.entityToHandwritingStyle(dataObj)
            is Address -> AddressesAdapter.addressToEntity(dataObj)
            is AddressEntity -> AddressesAdapter.entityToAddress(dataObj)
            is Bundle -> BundlesAdapter.bundleToEntity(dataObj)
            is BundleEntity -> BundlesAdapter.entityToBundles(dataObj)
            is OrderShipmentEntity -> OrdersShipmentAdapter.entityToOrderShipment(dataObj)
            is OrderShipmentUiData -> OrdersShipmentAdapter.orderShipmentToEntity(dataObj)
            is Promotion -> PromotionsAdapter.promotionToEntity(dataObj)
            is PromotionEntity -> PromotionsAdapter.entityToPromotion(dataObj)
            is TemplateGroup -> TemplatesAdapter.templateGroupToEntity(dataObj)
            is TemplateGroupEntity -> TemplatesAdapter.entityToTemplateGroup(dataObj)
            is Template -> TemplatesAdapter.templateToEntity(dataObj)
            is TemplateEntity -> TemplatesAdapter.entityToTemplate(dataObj)
            is ViewPortEntity -> ViewportsAdapter.entityToViewport(dataObj)
            is CaptionTemplate -> TemplatesAdapter.captionToEntity(dataObj)
            is TemplateCaptionEntity -> TemplatesAdapter.entityToCaption(dataObj)
            is GreetingCard.GCText -> GreetingCardAdapter.captionToEntityCaption(dataObj)
            is GreetingCardEntity.GCText -> GreetingCardAdapter.captionEntityToCaption(dataObj)
            is FreeTrialBenefit -> MembershipAdapter.entityToTrialBenefit(dataObj)
            is MembershipPlan.FreeTrialBenefit -> MembershipAdapter.trialBenefitToEntity(dataObj)
            is MembershipPlanEntity.Payload.TrialPayWall2021Entity -> MembershipAdapter.entityToTrialPayWall2021Payload(
                dataObj
            )
            is MembershipPlan.TrialPaywall2021_v1 -> MembershipAdapter.trialPayWall2021PayloadToEntity(
                dataObj
            )
            is MembershipPlanEntity.Payload.TrialPayWall2021Entity.PlanBenefitsTrialPayWall2021Entity -> MembershipAdapter.entityToPlanBenefitsTrialPaywall2021(
                dataObj
            )
            is MembershipPlan.PlanBenefitsTrialPaywall2021 -> MembershipAdapter.planBenefitsTrialPaywall2021ToEntity(
                dataObj
            )
            is PlanSetModel.Payload.FaqQuestion -> MembershipAdapter.faqToEntity(dataObj)
            is MembershipPlanSetEntity.Payload.FaqQuestion -> MembershipAdapter.entityToFaq(dataObj)
            is MembershipPlanEntity.ChangePlanCost -> MembershipAdapter.entityToChangePlanCost(dataObj)
            is MembershipPlan.ChangePlanCosts -> MembershipAdapter.changePlanCostToEntity(dataObj)
            is MembershipPlan.PaywallConditions -> MembershipAdapter.paywallConditionToEntity(
                dataObj
            )
            is MembershipPlanEntity.Payload.PaywallConditions -> MembershipAdapter.entityToPaywallCondition(
                dataObj
            )
            is UserMembershipEntity.SharedSubscriptions -> MembershipAdapter.entityToSharedMembership(
                dataObj
            )
            is UserSubscription.SharedSubscriptions -> MembershipAdapter.sharedMembershipToEntity(
                dataObj
            )
            is MembershipPlanGroup -> MembershipAdapter.membershipPlanGroupToEntity(dataObj)
            is MembershipPlanGroupEntity -> MembershipAdapter.entityToMembershipPlanGroup(dataObj)
            is PlanSetModel -> MembershipAdapter.membershipPlanSetToEntity(dataObj)
            is MembershipPlanSetEntity -> MembershipAdapter.entityToMembershipPlanSet(dataObj)
            is TnPremiumComponent -> MembershipAdapter.membershipComponentToEntity(dataObj)
            is MembershipComponentEntity -> MembershipAdapter.entityToMembershipComponent(dataObj)
            is MembershipPlan -> MembershipAdapter.membershipPlanToEntity(dataObj)
            is MembershipPlanEntity -> MembershipAdapter.entityToMembershipPlan(dataObj)
            is UserSubscription -> MembershipAdapter.userMembershipToEntity(dataObj)
            is UserMembershipEntity -> MembershipAdapter.entityToUserMembership(dataObj)
            is MembershipInviteModel -> MembershipAdapter.membershipInviteToEntity(dataObj)
            is MembershipInviteEntity -> MembershipAdapter.entityToMembershipInvite(dataObj)
            is ApiRelationshipCategory -> RelationshipAdapter.relationshipCategoryApiToEntity(
                dataObj
            )
            is ApiRelationShip -> RelationshipAdapter.relationshipApiToEntity(dataObj)
            is RelationCategoryEntity -> RelationshipAdapter.relationshipCategoryEntityToUiData(
                dataObj
            )
            is RelationEntity -> RelationshipAdapter.relationshipEntityToUiData(dataObj)
            is ContentTagEntity -> ContentTagAdapter.entityToContentTag(dataObj)

            is ApiTheme -> ThemeAdapter.themeToEntity(dataObj)
            is ThemeItemEntity -> ThemeAdapter.entityToTheme(dataObj)
            else -> null
        }
    }

    /**
     * One output per input, in input order, so result index i corresponds to input index i. An
     * element whose type has no adapter does not shrink the list; it leaves a null in that slot.
     */
    @Suppress("UNCHECKED_CAST")
    fun <F, T> fromObjectTo(oldData: List<F>?): List<T> {
        // The result is always a new list and never the input list, even when the input is null or
        // empty.
        val list = mutableListOf<T>()
        // A null input list is skipped entirely, so the result is an empty list rather than null.
        oldData?.forEach {
            // The cast to T is unchecked because T is erased, so neither a null from an unhandled
            // type nor a result of the wrong type fails here. The null or mismatched object goes
            // into the list, and the error only shows up where the caller reads that element as T.
            // A null element fails earlier, because casting null to Any throws.
            list.add(getCorrectAdapter(it as Any) as T)
        }
        // The result is a MutableList exposed as List, so callers get a read-only view of a list
        // no one else holds.
        return list
    }

    /**
     * T is fixed by the caller's expected type, so the call site must name the type the routed
     * adapter actually returns.
     */
    @Suppress("UNCHECKED_CAST")
    fun <F, T> fromObjectTo(oldData: F): T {
        // Same erased cast as the list overload. A null argument throws when cast to Any. An
        // unhandled type returns null even when T is non-null, and a wrong result type is only
        // caught at the caller's first typed use.
        return getCorrectAdapter(oldData as Any) as T
    }
}
