/*
 * Converts records between three layers: network response objects, database entities and the app's
 * in-memory object types. It covers add-ons, addresses, bundles, content tags, artworks,
 * experiments, cards, images, memberships, orders, panels, products, postcards, promotions,
 * relationships, special places, templates and themes. Each nested object is a set of functions
 * that build the target type field by field, mostly replacing missing values with empty strings,
 * zeros, false or fixed defaults. The two fromObjectTo functions route an object through a private
 * type table to the matching converter, and many converters call back into them for nested lists
 * such as images, captions, plans and benefits. A nested type therefore converts through
 * fromObjectTo only if it has a branch in that table. The adapters keep no state of their own
 * between calls, and random UUIDs are generated for some records that arrive without one.
 */
package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.BackendUrl
import com.jalmevel.android.objecttypes.stamps.StampGroup
import com.jalmevel.android.objecttypes.stamps.Stamp
import com.jalmevel.android.objecttypes.illustrations.IllustrationGroup
import com.jalmevel.android.objecttypes.illustrations.Illustration
import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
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
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.entities.EditorPayload
import com.jalmevel.android.modules.database.entities.BaseOrderEntity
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
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductContent
import com.jalmevel.android.utils.PriceUtils
import java.util.Locale
import java.util.UUID
import com.jalmevel.android.modules.database.entities.GreetingCardEntity.GCText
import com.jalmevel.android.network.entities.responses.blocks.ApiContentTag
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.modules.database.entities.PhotoFrameEntity
import com.jalmevel.android.modules.database.entities.CanvasEntity
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.products.PhotoFrame
import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.repositories.mapper.gifts.DbUpSellToGiftVariantUiMapper
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.utils.translate
import android.graphics.PointF
import android.net.Uri
import android.text.Layout
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.views.stickersView.enities.TextStickerData
import com.jalmevel.android.modules.database.entities.CollectionPause
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembership
import com.jalmevel.android.modules.database.entities.RewardsProcess
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipmentHistory
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.EditorValues
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.modules.network.data.entities.product.cost.ApiCost
import com.jalmevel.android.modules.network.data.entities.product.options.ApiLinkedProductOptionType
import com.jalmevel.android.modules.network.data.entities.product.options.ApiMessageField
import com.jalmevel.android.modules.network.data.entities.product.options.ApiProductOptionPayload
import com.jalmevel.android.modules.network.data.entities.product.promotion.ApiProductPromotion
import com.jalmevel.android.modules.network.data.responses.shipment.ApiProductShipmentMethod
import com.jalmevel.android.network.entities.responses.product.TextEditorConfigurations
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.modules.database.entities.ConfigEntity
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO.OrderDelay.Payload as ApiDelaysPayload
import android.text.TextUtils
import com.jalmevel.android.modules.database.entities.SpecialPlaceEntity
import com.jalmevel.android.modules.database.entities.SpecialPlacesGroupEntity
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.modules.network.data.entities.product.content.ApiSpecialPlace
import com.jalmevel.android.modules.network.data.entities.product.content.ApiSpecialPlacesGroup
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.objecttypes.specialplaces.SpecialPlaceUiData
import com.jalmevel.android.objecttypes.templates.ViewportGroup
import com.jalmevel.android.repositories.mapper.templates.CaptionViewportEntityToCaptionTemplateMapper
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.modules.database.entities.ThemeEntity
import com.jalmevel.android.modules.database.entities.ThemeGroupCollectionEntity
import com.jalmevel.android.modules.database.entities.ThemeGroupEntity
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import com.jalmevel.android.objecttypes.themes.ThemeIllustration

/**
 * The suppression covers bare literals used below, such as the 100_000 credit-pack fallback, the
 * ×1000 factor applied to map timestamps and the 0..3 indices into viewport arrays.
 */
@Suppress("MagicNumber")
@Deprecated("This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper].please create a mapper for new mappings.")
object ObjectTypeAdapters {

    /**
     * Reads stored viewport rows back into ViewportSpec. The fromObjectTo table reaches it through
     * its ViewPortEntity branch, so template and caption viewport lists are converted here.
     */
    object ViewportsAdapter {
        /**
         * One-to-one copy: uuid, owning group, orientation flag and the four edges keep their
         * stored values, with no scaling or defaulting.
         */
        fun entityToViewport(entity: ViewPortEntity): ViewportSpec = ViewportSpec(
            uuid = entity.uuid,
            groupUuid = entity.groupUuid,
            isLandscape = entity.isLandscape,
            left = entity.left,
            top = entity.top,
            right = entity.right,
            bottom = entity.bottom
        )
    }

    // Routes an object to the adapter for its type; unknown types map to null
    private fun getCorrectAdapter(dataObj: Any): Any? {
        // Branches are tested top to bottom and the input's runtime class alone picks the
        // converter, so one table serves both directions. A class that matches an earlier branch
        // never reaches a later one. Any Order2 subtype, such as CanvasOrder, PhotoFrameOrder or
        // PostcardOrder, lands on the Order2 branch and keeps only the base order fields. The
        // canvas and photo frame converters must be called directly.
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
                // Stored orders are split by their type code: "PC" rebuilds a postcard order and
                // "GC" a greeting card order. Any other code, including null, yields null, which
                // then reaches the caller's list through the unchecked cast.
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
     * List form of the dispatch. T is erased at runtime, so the cast to T checks nothing here. A
     * converter that returns the wrong type shows up as a ClassCastException only when the caller
     * reads an element. Unknown element types become null entries in the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <F, T> fromObjectTo(oldData: List<F>?): List<T> {
        // A fresh mutable list is returned on every call, so callers may keep or mutate it without
        // touching the input list.
        val list = mutableListOf<T>()
        // A null input list yields an empty list. Otherwise each element is converted in order, so
        // the output has the same size and positions as the input, e.g. three plan entities give
        // three plans.
        oldData?.forEach {
            // Elements must be non-null: casting a null element to Any throws before the table is
            // reached.
            list.add(getCorrectAdapter(it as Any) as T)
        }
        return list
    }

    /**
     * Single-object form of the dispatch. The caller fixes T at the call site, often by inference
     * from the parameter it feeds. For example, membershipPlanToEntity infers
     * TrialPayWall2021Entity and relies on the table's TrialPaywall2021_v1 branch.
     */
    @Suppress("UNCHECKED_CAST")
    fun <F, T> fromObjectTo(oldData: F): T {
        // An input type with no branch returns null, and the unchecked cast lets that null through
        // even when T is declared non-null. The failure then appears wherever the value is first
        // used.
        return getCorrectAdapter(oldData as Any) as T
    }

    //****** AddOnProductSets ******//
    object AddOnProductSetsAdapter {
        /**
         * Builds the database row for an add-on product set. A missing content block still
         * produces a content object, with highlight false, an empty text list and empty strings,
         * so the stored row never has null content fields.
         */
        fun addOnProductSetToEntity(set: AddOnProductSet): AddOnProductSetEntity {
            // Arguments are positional and follow the database constructor: id, handle, free
            // cards, product ids, content, priority. The reverse function uses a different order
            // for the network constructor, so each call must track its own target.
            return AddOnProductSetEntity(
                    set.addonProductSetId,
                    set.handle,
                    set.freeCards,
                    set.addonProductIds,
                    com.jalmevel.android.modules.database.entities.AddOnProductContent(
                            set.content?.highlight ?: false,
                            set.content?.text ?: emptyList(),
                            set.content?.title.orEmpty(),
                            set.content?.type.orEmpty(),
                            set.content?.animation.orEmpty(),
                            set.content?.icon.orEmpty(),
                            set.content?.checkoutDescription.orEmpty()
                    ),
                    set.priority
            )
        }

        /**
         * Rebuilds the network-shaped set from a stored row, giving content the same empty
         * defaults as the write direction, so a round trip turns missing content into an empty
         * content object.
         */
        fun entityToAddOnProductSet(entity: AddOnProductSetEntity): AddOnProductSet {
            // Network constructor order here is uuid, handle, free cards, priority, content and
            // then the product ids, unlike the entity's order.
            return AddOnProductSet(
                    entity.uuid,
                    entity.handle,
                    entity.freeCards,
                    entity.priority,
                    AddOnProductContent(
                            entity.content?.highlight ?: false,
                            entity.content?.text ?: emptyList(),
                            entity.content?.title.orEmpty(),
                            entity.content?.type.orEmpty(),
                            entity.content?.animation.orEmpty(),
                            entity.content?.icon.orEmpty(),
                            entity.content?.checkoutDescription.orEmpty()
                    ),
                    entity.addOnProductIds
            )
        }

        /**
         * Stores one add-on product. The network applicableTax lands in the entity's tax slot, and
         * monthly cost, strike-through price, priority, discount percentage and free cards follow
         * positionally.
         */
        fun addOnProductToEntity(product: AddOnProduct): AddOnProductEntity {
            // Nine positional values precede content. The entity-to-network call below passes ten,
            // adding discountPrice next to strikeThroughPrice. Positions must be checked against
            // each constructor when a field is added.
            return AddOnProductEntity(
                    product.addonProductId,
                    product.handle,
                    product.monetaryCost,
                    product.applicableTax,
                    product.monetaryCostPerMonth,
                    product.strikeThroughPrice,
                    product.priority,
                    product.discountPercentage,
                    product.freeCards,
                    com.jalmevel.android.modules.database.entities.AddOnProductContent(
                            product.content?.highlight ?: false,
                            product.content?.text ?: emptyList(),
                            product.content?.title.orEmpty(),
                            product.content?.type.orEmpty(),
                            product.content?.animation.orEmpty(),
                            product.content?.icon.orEmpty(),
                            product.content?.checkoutDescription.orEmpty()
                    )
            )
        }

        /**
         * Reads a stored add-on product back. The entity's monetaryTax and monthlyMonetaryCost
         * fill the network tax and per-month slots, and content gets the usual empty defaults.
         */
        fun entityToAddOnProduct(entity: AddOnProductEntity): AddOnProduct {
            // Positional order here is uuid, handle, cost, tax, monthly cost, discount price,
            // strike-through price, priority, free cards, content.
            return AddOnProduct(
                    entity.uuid,
                    entity.handle,
                    entity.monetaryCost,
                    entity.monetaryTax,
                    entity.monthlyMonetaryCost,
                    entity.discountPrice,
                    entity.strikeThroughPrice,
                    entity.priority,
                    entity.freeCards,
                    AddOnProductContent(
                            entity.content?.highlight ?: false,
                            entity.content?.text ?: emptyList(),
                            entity.content?.title.orEmpty(),
                            entity.content?.type.orEmpty(),
                            entity.content?.animation.orEmpty(),
                            entity.content?.icon.orEmpty(),
                            entity.content?.checkoutDescription.orEmpty()
                    )
            )
        }
    }

    //******* Addresses *********///
    object AddressesAdapter {
        /**
         * Turns a stored address into the network/UI Address, attaching recipient events and, when
         * stored, the relationship.
         */
        fun entityToAddress(addressEntity: AddressEntity?): Address {
            // A null row yields Address.dummyAddress() rather than null, so callers always receive
            // an Address and cannot tell a missing row from a placeholder by nullness.
            if (addressEntity == null) {
                return Address.dummyAddress()
            }

            // Events are rebuilt one by one into a new list; each payload keeps only its tag ids,
            // and a missing payload gives a Payload with null tag ids rather than no payload.
            val recipientEvents = ArrayList<Address.RecipientEvents>()
            if (addressEntity.recipientEvents != null) {
                // orEmpty lets the loop run over a non-null view of the list.
                for (tempEvent in addressEntity.recipientEvents.orEmpty()) {
                    // The thirteen event fields are copied positionally in the same order as the
                    // write direction uses for the entity event.
                    recipientEvents.add(
                            Address.RecipientEvents(
                                    tempEvent.eventId,
                                    tempEvent.name,
                                    tempEvent.type,
                                    tempEvent.cycle,
                                    tempEvent.customNote,
                                    tempEvent.startDate,
                                    tempEvent.nextReminderDate,
                                    tempEvent.prevReminderDate,
                                    tempEvent.estimatedAnnualDate,
                                    tempEvent.annualDate,
                                    tempEvent.estimatedStartDate,
                                    tempEvent.status,
                                    Address.RecipientEvents.Payload(tempEvent.payload?.tagIDs)
                            )
                    )
                }
            }

            // Name, address lines, town, state and postcode become "" when null. The fourth and
            // twenty-first positional slots are always passed null here. Country, timestamps,
            // type, image, shipment uuid, birthday fields and the deleted flag are copied
            // unchanged.
            return Address(
                    addressEntity.uuid,
                    addressEntity.serverUuid,
                    addressEntity.firstName.orEmpty(),
                    null,
                    addressEntity.lastName.orEmpty(),
                    addressEntity.nickName.orEmpty(),
                    addressEntity.line1.orEmpty(),
                    addressEntity.line2.orEmpty(),
                    addressEntity.line3.orEmpty(),
                    addressEntity.town.orEmpty(),
                    addressEntity.state.orEmpty(),
                    addressEntity.postcode.orEmpty(),
                    addressEntity.countryId,
                    addressEntity.createdAt,
                    addressEntity.updatedAt,
                    addressEntity.type,
                    recipientEvents,
                    addressEntity.relationshipHandle.orEmpty(),
                    addressEntity.imageUrl,
                    addressEntity.shipmentUuid,
                    null,
                    addressEntity.birthday,
                    addressEntity.birthdayRemindedDate,
                    addressEntity.deleted
            ).apply {
                // The relationship is set after construction and only when the entity carries a
                // joined relation row. Otherwise the Address keeps whatever its constructor leaves
                // in that property.
                addressEntity.relationEntity?.run {
                    // Conversion reuses RelationshipAdapter, so the UI relationship gets parsed
                    // colours and its isFamily flag exactly as stored on the relation entity.
                    relationship = RelationshipAdapter.relationshipEntityToUiData(this)
                }
            }
        }

        /**
         * Builds the database row for an Address, deriving the birthday date from its events and
         * generating a uuid when none is set.
         */
        fun addressToEntity(address: Address): AddressEntity {
            // Events are copied into entity events field for field; the payload is always created,
            // holding the event's tag ids or null.
            val recipientEvents = ArrayList<AddressEntity.RecipientEvents>()
            if (address.recipientEvents != null) {
                for (tempEvent in address.recipientEvents) {
                    recipientEvents.add(
                            AddressEntity.RecipientEvents(
                                    tempEvent.eventId,
                                    tempEvent.name,
                                    tempEvent.type,
                                    tempEvent.cycle,
                                    tempEvent.customNote,
                                    tempEvent.startDate,
                                    tempEvent.nextReminderDate,
                                    tempEvent.prevReminderDate,
                                    tempEvent.estimatedAnnualDate,
                                    tempEvent.annualDate,
                                    tempEvent.estimatedStartDate,
                                    tempEvent.status,
                                    AddressEntity.RecipientEvents.Payload(
                                            tempEvent.payload?.tagIDs
                                    )
                            )
                    )
                }
            }

            // The last birthday event decides the date; one without a start date resets it to 0
            var birthdayDate: Long = 0
            if (address.recipientEvents != null) {
                // Worked case: events [birthday start 100, anniversary start 50, birthday with no
                // start] give 0. The anniversary is skipped, the first birthday sets 100 and the
                // last birthday resets it to 0.
                for (event in address.recipientEvents) {
                    // The type check is case-insensitive through lowercase, so "Birthday" and
                    // "BIRTHDAY" both count; a null type never matches.
                    if (event.type?.lowercase(Locale.getDefault()) == "birthday") {
                        birthdayDate = event.startDate ?: 0L
                    }
                }
            }

            // Generate a local uuid when the address has none
            val uuid = if (address.uuid.isNullOrEmpty()) UUID.randomUUID().toString()
            else address.uuid

            // The derived birthdayDate is stored next to birthdayRemindedYear, and the literal
            // true fills a fixed flag slot for every address written by this function.
            // relationshipHandle and type become "" when null; other strings are passed as they
            // are.
            return AddressEntity(
                    uuid,
                    address.serverUuid,
                    address.shipmentUuid,
                    address.firstName,
                    address.lastName,
                    address.nickname,
                    address.relationshipHandle.orEmpty(),
                    address.line1,
                    address.line2,
                    address.line3,
                    address.town,
                    address.countyState,
                    address.postCode,
                    address.countryId,
                    address.type.orEmpty(),
                    recipientEvents,
                    birthdayDate,
                    address.birthdayRemindedYear,
                    address.imageUrl,
                    address.isDeleted,
                    true,
                    address.created,
                    address.updated
            )
        }
    }

    //******* Bundles *********///
    object BundlesAdapter {
        /**
         * Rebuilds a Bundle from its stored row through the Bundle builder.
         * PriceUtils.convertToMonetaryPrice converts each stored amount: price, tax, price per
         * credit and monetary saving.
         */
        fun entityToBundles(entity: BundleEntity): Bundle {
            // The discount object exists only when the row has one; a null discount is passed to
            // the builder as null.
            val discount = entity.discount?.run {
                Bundle.Discount(
                        originalPrice,
                        originalPriceTax
                )

            }
            // The stored integer tax rate becomes a float, e.g. 20 becomes 20.0f.
            // bundleOfferProductId becomes the bundle's productId.
            return Bundle.newBuilder()
                    .offeredCredits(entity.offerCredits)
                    .freeCredits(entity.freeCredits)
                    .bundlePrice(PriceUtils.convertToMonetaryPrice(entity.price))
                    .bundleTax(PriceUtils.convertToMonetaryPrice(entity.tax))
                    .taxRate(entity.taxRate.toFloat())
                    .bundleId(entity.bundleId)
                    .pricePerCredit(PriceUtils.convertToMonetaryPrice(entity.pricePerCredit))
                    .paidCredits(entity.paidCredits)
                    .productId(entity.bundleOfferProductId)
                    .payload(
                            Bundle.Payload(
                                    entity.payload?.bundleImageUrl
                            )
                    )
                    .discount(discount)
                    .monetarySaving(PriceUtils.convertToMonetaryPrice(entity.monetarySaving))
                    .build()

        }

        /**
         * Stores a Bundle using its raw server values (the *ServerValue getters) rather than the
         * converted monetary amounts. Missing numbers become 0 and a missing id becomes "".
         */
        fun bundleToEntity(bundle: Bundle): BundleEntity {
            // The bundle must carry totalMonetarySavingServerValue: the !! throws a
            // NullPointerException otherwise. The float tax rate is truncated by toInt, e.g. 20.9f
            // is stored as 20.
            val entity = BundleEntity(
                    bundle.bundleId ?: "",
                    bundle.offeredCredits ?: 0,
                    bundle.totalMonetarySavingServerValue!!,
                    bundle.freeCredits ?: 0,
                    bundle.bundlePriceServerValue ?: 0,
                    bundle.pricePerCreditServerValue ?: 0,
                    bundle.paidCredits ?: 0,
                    bundle.bundleTaxServerValue ?: 0,
                    bundle.taxRate?.toInt() ?: 0,
                    bundleOfferProductId = bundle.productId.orEmpty()
            )
            // Payload is assigned after construction; without a bundle payload the entity keeps
            // its own default payload.
            bundle.payload?.let {
                entity.payload = BundleEntity.Payload(
                        it.bundleImageUrl
                )
            }
            // The same applies to the discount: only a present discount overwrites the entity
            // default, copying the original price and its tax.
            bundle.discount?.let {
                entity.discount = BundleEntity.Discount(
                        it.originalPrice,
                        it.originalPriceTax
                )
            }
            return entity
        }
    }

    /**
     * Normalises content tag colours and maps tags between the network, database and UI shapes.
     */
    object ContentTagAdapter {

        /**
         * Prefixes a '#' only when the value is non-empty and contains no '#' anywhere. "FF0000"
         * becomes "#FF0000", "#FF0000" is kept, and null or "" both become "".
         */
        fun addHashTag(color: String?): String {
            return if (!color.isNullOrEmpty() && !color.contains("#")) {
                "#$color"
            } else {
                color.orEmpty()
            }
        }


        /**
         * Stores a network content tag. The payload is built only when the network tag has one,
         * and a payload with no Android image or no text colours leaves those entity fields at
         * their defaults.
         */
        fun contentTagToEntity(tag: ApiContentTag): ContentTagEntity {
            // Background and foreground colours go through addHashTag, and an empty result is
            // stored as null. entityToContentTag can then tell "no colour" apart and apply its
            // grey fallbacks.
            return ContentTagEntity(
                tag.id,
                tag.handle,
                tag.aliases,
                tag.relatedTagsIds,
                payload = tag.payload?.let { apiPayload ->
                    ContentTagEntity.Payload().apply {

                        // Only the android entry of the platform images is kept; other platforms'
                        // images are dropped.
                        apiPayload.platformTagImages?.let { platformImages ->
                            platformImages.android?.let {
                                tagImageUrl = it
                            }
                        }

                        apiPayload.textColors?.let {
                            // Each text colour is normalised on its own. A null entry becomes "",
                            // because addHashTag turns null into an empty string.
                            textColors = it.map { addHashTag(it) }
                        }

                    }
                },
                backgroundColor = addHashTag(tag.backgroundColor).ifEmpty { null },
                foregroundColor = addHashTag(tag.foregroundColor).ifEmpty { null },
                priority = tag.priority,
                createdAt = tag.createdAt,
                modifiedAt = tag.modifiedAt,
                updatedAt = tag.updatedAt
            )
        }

        /**
         * Builds the UI tag with a translated title and fallback colours.
         */
        fun entityToContentTag(tagEntity: ContentTagEntity): ContentTagUi {
            // The translation key embeds the handle, e.g. handle "birthday" gives
            // "tag_custom_title_birthday". The check below treats a result that still contains the
            // key prefix as an untranslated key.
            var tagName = translate("tag_custom_title_{handle}".replace("{handle}", tagEntity.handle))

            // Fall back to the handle when no translation exists for the tag
            if (tagName.isEmpty() || tagName.contains("tag_custom_title"))
                tagName = tagEntity.handle

            // Stored null colours fall back to a fixed light background and grey text, which is
            // why empty colours are stored as null on write.
            return ContentTagUi(
                id = tagEntity.uuid,
                handle = tagEntity.handle,
                title = tagName,
                aliases = tagEntity.aliases,
                relatedTagIds = tagEntity.relatedTagIds,
                themeIds = tagEntity.themeIds,
                bgColor = tagEntity.backgroundColor ?: "#EFEEEF",
                textColor = tagEntity.foregroundColor ?: "#838181",
                textColors = tagEntity.payload?.textColors,
                tagImageUrl = tagEntity.payload?.tagImageUrl,
                priority = tagEntity.priority
            )
        }

    }

    /**
     * The artwork rows (illustrations and stamps share the artworks table) as the older object
     * types, field by field as the StorIO get resolvers read them; nothing here is downloaded yet.
     */
    object IllustrationAdapter {
        /**
         * Only id, handle, product image and thumbnail are set; every other Illustration builder
         * field keeps its builder default.
         */
        fun entityToIllustration(entity: ArtWorkEntity): Illustration = Illustration.newBuilder()
                .illustrationId(entity.uuid)
                .handle(entity.handle)
                .productAssetUrl(entity.imageUrl)
                .thumbnailAssetUrl(entity.thumbnailUrl)
                .build()
    }

    /**
     * Reads the same artwork rows as IllustrationAdapter, but as stamps.
     */
    object StampAdapter {
        /**
         * Unlike illustrations, a stamp takes no thumbnail; only uuid, handle and the product
         * image URL come from the row.
         */
        fun artworkEntityToStamp(entity: ArtWorkEntity): Stamp = Stamp.newBuilder()
                .uuid(entity.uuid)
                .handle(entity.handle)
                .productAssetUrl(entity.imageUrl)
                .build()
    }

    /**
     * The group's artwork ids become its illustration/stamp ids and its membership id the
     * subscription id.
     */
    object IllustrationGroupAdapter {
        /**
         * The group's thumbnail becomes its imageUrl, and the id list is turned into an array
         * because the builder takes one.
         */
        fun entityToIllustrationGroup(entity: ArtWorkGroupEntity): IllustrationGroup = IllustrationGroup.newBuilder()
                .uuid(entity.uuid)
                .handle(entity.handle)
                .name(entity.name)
                .imageUrl(entity.thumbnailUrl)
                .subscriptionId(entity.membershipId)
                .illustrationIds(entity.artworkIds.toTypedArray())
                .build()
    }

    /**
     * Reads the same group rows as IllustrationGroupAdapter; only the id setter differs (stampIds
     * instead of illustrationIds).
     */
    object StampGroupAdapter {
        /**
         * Name, thumbnail and membership id are copied the same way as for illustration groups.
         */
        fun entityToStampGroup(entity: ArtWorkGroupEntity): StampGroup = StampGroup.newBuilder()
                .uuid(entity.uuid)
                .handle(entity.handle)
                .name(entity.name)
                .imageUrl(entity.thumbnailUrl)
                .subscriptionId(entity.membershipId)
                .stampIds(entity.artworkIds.toTypedArray())
                .build()
    }

    /**
     * Converts experiment assignments between the network model and the database row, which stores
     * only the identifying strings.
     */
    object ExperimentsAdapter {

        /**
         * Fields the row does not hold are filled with fixed values: "" for collection name, null
         * after the assignment handle, and 0L twice. Reading back a stored experiment therefore
         * never restores those network values.
         */
        fun experimentEntityToExperiment(entity: ExperimentEntity): ApiExperiment {
            return ApiExperiment(
                entity.uuid,
                entity.handle,
                entity.name,
                entity.description,
                // todo: check is this collectionName really belongs to ExperimentEntity or should be there by default
                "",
                entity.assignmentHandle,
                null,
                0L,
                0L,
                entity.collectionHandle
            )
        }

        /**
         * Every missing network string becomes "", so the stored row has no null columns; e.g. a
         * null id is stored as an empty uuid.
         */
        fun experimentToExperimentEntity(apiExperiment: ApiExperiment): ExperimentEntity {
            return ExperimentEntity(
                handle = apiExperiment.handle ?: "",
                collectionHandle = apiExperiment.collectionHandle ?: "",
                uuid = apiExperiment.id ?: "",
                name = apiExperiment.name ?: "",
                description = apiExperiment.description ?: "",
                assignmentHandle = apiExperiment.assignmentHandle ?: ""
            )
        }
    }

    /**
     * Converts greeting card rows and their text captions into the card object used by the editor
     * and orders.
     */
    object GreetingCardAdapter {
        /**
         * Copies index, text and level unchanged in both directions.
         */
        fun captionEntityToCaption(entity: GCText): GreetingCard.GCText {
            return GreetingCard.GCText(
                    entity.index,
                    entity.text,
                    entity.level)
        }

        /**
         * A null caption text is stored as "", so reading back gives "" rather than null.
         */
        fun captionToEntityCaption(caption: GreetingCard.GCText): GCText {
            return GCText(caption.index,
                    caption.text ?: "",
                    caption.level)
        }

        /**
         * Assembles a card from its row and the rows joined onto it: template, address, up-sells,
         * images, captions, messages, handwriting style and product options. Status is taken from
         * the last shipment history item. Type 0, sender "" and isHidden false are fixed, whatever
         * the row holds.
         */
        fun entityToGreetingCard(entity: GreetingCardEntity): GreetingCard {
            return GreetingCard.newBuilder()
                .uuid(entity.uuid)
                .serialId(entity.serialUuid ?: 0L)
                .orderUuid(entity.orderUuid)
                .productUuid(entity.productUuid)
                .serverUuid(entity.serverUuid)
                .shipmentMethodUuid(entity.shipmentUuid)
                .trackingNumber(entity.trackingNumber)
                .created(entity.createdAt)
                .modified(entity.updatedAt)
                .status(entity.getLastShipmentHistoryItem().status)
                .isHidden(false)
                .templateUuid(entity.templateUuid)
                .template(entity.template?.let {
                    // Templates are read from the V2 entity; a card with no joined template gets a
                    // null template.
                    TemplatesAdapter.entityV2ToTemplate(it)
                })
                .address(
                    entity.address?.let { addressUIEntity ->
                        AddressEntityToAddressUiMapper.map(addressUIEntity)

                    })
                .giftVariant(
                    entity.upSells?.firstOrNull()?.let {
                        // Only the first up-sell becomes the gift variant; any further up-sells on
                        // the row are ignored. A new mapper is created for each card.
                        DbUpSellToGiftVariantUiMapper().map(it)
                    }
                )
                .type(0)
                .images(fromObjectTo(entity.images.filter { !it.isSticker && !it.isDeleted }))
                .stickers(fromObjectTo(entity.images.filter { it.isSticker && !it.isDeleted }))
                .captions(fromObjectTo(entity.captions))
                .messages(fromObjectTo(entity.messages))
                .isLandscape(entity.isLandscape)
                .handwritingStyle(entity.handwritingStyleEntity?.let { HandwritingStylesAdapter.entityToHandwritingStyle(it) })
                .sender("")
                .insideColour(entity.insideColour?.let {
                    // Inside colour, pack option and message template are each an optional product
                    // option row. Each converts on its own and stays null when absent.
                    ProductAdapter.entityToProductOption(it)
                })
                .gcPackOption(entity.gcPackOption?.let {
                    ProductAdapter.entityToProductOption(it)
                })
                .messageTemplate(entity.messageTemplate?.let {
                    ProductAdapter.entityToProductOption(it)
                })
                .quantity(entity.quantity)
                .frontImageThumbPath(entity.frontImagePayload?.thumbnailImagePath ?: "")
                .frontImageThumbUrl(entity.frontImagePayload?.thumbnailImageUrl ?: "")
                .frontImageFullPath(entity.frontImagePayload?.fullImagePath ?: "")
                .frontImageFullUrl(entity.frontImagePayload?.fullImageUrl ?: "")
                .insideImageUrl(entity.insideImagePayload?.fullImageUrl ?: "")
                .postageDate(entity.postageDate)
                .fullStickerLayerPath(entity.stickerLayerPayload?.stickerFullImagePath ?: "")
                .thumbStickerLayerPath(entity.stickerLayerPayload?.stickerThumbnailImagePath ?: "")
                .build()

        }

    }

    /**
     * Converts handwriting style rows to the builder-based HandwritingStyle and back.
     */
    object HandwritingStylesAdapter {


        /**
         * The row's fontName becomes fontFile and its id becomes styleId; name, thumbnails and
         * sort order are copied unchanged.
         */
        fun entityToHandwritingStyle(entity: HandwritingStyleEntity): HandwritingStyle {
            return HandwritingStyle.newBuilder()
                    .uuid(entity.uuid)
                    .name(entity.name)
                    .fontFile(entity.fontName)
                    .thumbnailName(entity.thumbnailName)
                    .editorThumbnailName(entity.editorThumbnailName)
                    .styleId(entity.id)
                    .sortOrder(entity.sortOrder)
                    .build()
        }

        /**
         * The DAO's optional row as a StorIO Optional of the style (empty when no row matched).
         */
        fun entityToHandwritingStyleOptional(result: OptionalResult<HandwritingStyleEntity>): com.pushtorefresh.storio3.Optional<HandwritingStyle> =
                if (result.isPresent) com.pushtorefresh.storio3.Optional.of(entityToHandwritingStyle(result.get()))
                else com.pushtorefresh.storio3.Optional.empty()

        /**
         * Arguments are positional in the entity's order: uuid, styleId, name, font file,
         * thumbnail, editor thumbnail, sort order.
         */
        fun handwritingStyleToEntity(handwritingStyle: HandwritingStyle): HandwritingStyleEntity {
            return HandwritingStyleEntity(handwritingStyle.uuid, handwritingStyle.styleId, handwritingStyle.name, handwritingStyle.fontFile,
                    handwritingStyle.thumbnailName, handwritingStyle.editorThumbnailName, handwritingStyle.sortOrder)
        }
    }

    @StabilityInferred(parameters = 1)
    object ImagesAdapter {

        /**
         * Both opacity enums have the same five steps, and the exhaustive when maps each to its
         * namesake. A constant added to either enum stops compilation until it is mapped here.
         */
        private fun getTextStickerOpacityForEntity(opacity: TNColorUtils.OpacityPercent): ImageEntity.TextStickerData.OpacityPercent =
            when (opacity) {
                TNColorUtils.OpacityPercent.OPACITY_25 -> ImageEntity.TextStickerData.OpacityPercent.OPACITY_25
                TNColorUtils.OpacityPercent.OPACITY_50 -> ImageEntity.TextStickerData.OpacityPercent.OPACITY_50
                TNColorUtils.OpacityPercent.OPACITY_75 -> ImageEntity.TextStickerData.OpacityPercent.OPACITY_75
                TNColorUtils.OpacityPercent.OPACITY_100 -> ImageEntity.TextStickerData.OpacityPercent.OPACITY_100
                TNColorUtils.OpacityPercent.OPACITY_0 -> ImageEntity.TextStickerData.OpacityPercent.OPACITY_0
            }

        /**
         * Inverse of the mapping above; the two must stay in step so a sticker's opacity survives
         * a save and reload.
         */
        private fun getTextStickerOpacityForTnImage(opacity: ImageEntity.TextStickerData.OpacityPercent): TNColorUtils.OpacityPercent =
            when (opacity) {
                ImageEntity.TextStickerData.OpacityPercent.OPACITY_0 -> TNColorUtils.OpacityPercent.OPACITY_0
                ImageEntity.TextStickerData.OpacityPercent.OPACITY_25 -> TNColorUtils.OpacityPercent.OPACITY_25
                ImageEntity.TextStickerData.OpacityPercent.OPACITY_50 -> TNColorUtils.OpacityPercent.OPACITY_50
                ImageEntity.TextStickerData.OpacityPercent.OPACITY_75 -> TNColorUtils.OpacityPercent.OPACITY_75
                ImageEntity.TextStickerData.OpacityPercent.OPACITY_100 -> TNColorUtils.OpacityPercent.OPACITY_100
            }

        /**
         * Rebuilds an editor image or sticker from its row, including the placement matrix,
         * viewport and image sizes, sticker position and scale, filter and text-sticker settings.
         */
        fun entityToImage(entity: ImageEntity?): TNImage {
            // A null row gives an empty builder result rather than null, so entityToPostcard can
            // pass a missing stamp image directly.
            if (entity == null) {
                return TNImage.newBuilder().build()
            }
            val text = entity.textStickerData?.textStickerText
            val textColor = entity.textStickerData?.textStickerTextColor
            // Text-sticker fallbacks: centre alignment, background pattern -1 and zero opacity.
            // They apply only when a sticker data block exists.
            val alignment = entity.textStickerData?.textStickerTextAlignment ?: Layout.Alignment.ALIGN_CENTER
            val font = entity.textStickerData?.textStickerFont
            val bg = entity.textStickerData?.textStickerBackgroundColor
            val bgP = entity.textStickerData?.textStickerBackgroundPattern ?: -1
            val bgO =
                entity.textStickerData?.textStickerBackgroundOpacity ?: ImageEntity.TextStickerData.OpacityPercent.OPACITY_0
            // The text-sticker object is built every time but attached only when the row has
            // text-sticker data, so plain images get a null textStickerData.
            val data = TextStickerData(text, textColor, alignment, font, bg, bgP, getTextStickerOpacityForTnImage(bgO))
            // The stored x and y become one PointF. The uri string is parsed back into a Uri, so
            // an empty stored uri gives an empty Uri, not null.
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
         * Stores an editor image, flattening the sticker point into x and y and the Uri into a
         * string.
         */
        fun imageToEntity(image: TNImage): ImageEntity {
            val text = image.textStickerData?.textStickerText
            val textColor = image.textStickerData?.textStickerTextColor
            // Same fallbacks as the read direction: centre alignment, pattern -1, zero opacity.
            // The two directions therefore agree on defaults.
            val alignment = image.textStickerData?.textStickerTextAlignment ?: Layout.Alignment.ALIGN_CENTER
            val font = image.textStickerData?.textStickerFont
            val bg = image.textStickerData?.textStickerBackgroundColor
            val bgP = image.textStickerData?.textStickerBackgroundPattern ?: -1
            val bgO = image.textStickerData?.textStickerBackgroundOpacity ?: TNColorUtils.OpacityPercent.OPACITY_0
            // Built unconditionally and stored only when the image has text-sticker data, as in
            // entityToImage.
            val stickerData = ImageEntity.TextStickerData(text, textColor, alignment, font, bg, bgP, getTextStickerOpacityForEntity(bgO))

            // A null Uri is stored as "", which entityToImage later parses into an empty Uri.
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
         * Converts a standalone text sticker. Alignment and opacity get the usual defaults, while
         * the background pattern is passed through unchanged, with no -1 fallback.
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
         * Stores a plan-change cost. A missing subscription id becomes "". The reward and its
         * expiry are always built, with 0 credits and 0 months when absent, and the payload
         * defaults to not-a-downgrade with priority 0.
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
         * Reverse of the above. A stored null reward is rebuilt as a zero reward, so after a round
         * trip the model never has null rewards.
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
         * Rebuilds a premium component. resource is always "", because the row does not store it.
         * showInPaywall defaults to true and isFree to false when the payload or the flag is
         * missing; other payload fields stay nullable.
         */
        fun entityToMembershipComponent(entity: MembershipComponentEntity): TnPremiumComponent =
            TnPremiumComponent(
                componentId = entity.uuid,
                handle = entity.handle,
                resource = "",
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
                enabled = entity.isEnabled,
                weight = entity.weight,
            )

        /**
         * Copies question and answer unchanged.
         */
        fun entityToFaq(question: MembershipPlanSetEntity.Payload.FaqQuestion): PlanSetModel.Payload.FaqQuestion =
            PlanSetModel.Payload.FaqQuestion(question = question.question, answer = question.answer)

        /**
         * Rebuilds a membership invite. The shared subscription and the master user are each
         * converted only when present.
         */
        fun entityToMembershipInvite(invite: MembershipInviteEntity): MembershipInviteModel =
            MembershipInviteModel(
                uuid = invite.uuid,
                status = invite.status,
                planId = invite.planUuid,
                payload = MembershipInviteModel.Payload(
                    sharedSubscription = if (invite.payload?.sharedSubscription != null) {
                        // The payload property is read again here; the null check just above
                        // guards this !!.
                        entityToSharedMembership(invite.payload?.sharedSubscription!!)
                    } else null,
                    masterUser = if (invite.payload?.masterUser != null) {
                        // Each master user field defaults separately: 0 for the timestamp, serial
                        // id and country, "" for ids, names and email.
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

        /**
         * Rebuilds a MembershipPlan from its row. The content override, the paywall condition
         * list, the trial and paid benefit lists, the trial paywall block, change-plan costs and
         * info are each converted, while most other payload values are copied positionally.
         */
        fun entityToMembershipPlan(plan: MembershipPlanEntity): MembershipPlan {
            // The override is rebuilt only when the row has one, and its missing keys become "".
            val contentOverride = if (plan.payload?.contentOverride != null) {
                plan.payload?.contentOverride?.let {
                    MembershipPlan.ContentOverride(
                        paywallTitleKey = it.paywallTitleKey.orEmpty(),
                        paywallSubtitleKey = it.paywallSubtitleKey.orEmpty(),
                        paywallCTAKey = it.paywallCTAKey.orEmpty(),
                        successDialogTitleKey = it.successDialogTitleKey.orEmpty(),
                        successDialogBodyKey = it.successDialogBodyKey.orEmpty(),
                        successDialogCTAKey = it.successDialogCTAKey.orEmpty(),
                        successDialogDeepLink = it.successDialogDeepLink.orEmpty()
                    )
                }
            } else null
            // Every argument is positional, so order must match the MembershipPlan and Payload
            // constructors exactly. The paywall conditions, benefits and change-plan lists all
            // pass through fromObjectTo, so each element type needs a branch in the dispatch
            // table. The two literals after the components array, 0 and "", fill fixed slots not
            // read from the row.
            return MembershipPlan(
                plan.uuid,
                plan.handle,
                plan.validDays,
                plan.validMonths,
                plan.isRecurring,
                plan.monetaryCost,
                plan.monetaryTax,
                plan.originalCost,
                MembershipPlan.Payload(
                    plan.payload?.titleKey,
                    plan.payload?.upgradeOrder ?: 0,
                    plan.payload?.defaultPlanSetId,
                    plan.payload?.beforePrice,
                    plan.payload?.originalPrice,
                    plan.payload?.displayPeriod,
                    plan.payload?.description,
                    ArrayList(
                        fromObjectTo(
                            plan.payload?.paywallConditions?.toMutableList() ?: mutableListOf()
                        )
                    ),
                    plan.payload?.animationHandle,
                    plan.payload?.paymentPeriod,
                    plan.payload?.planDiscount,
                    plan.payload?.isMostPopular ?: false,
                    plan.payload?.descriptionKey,
                    plan.payload?.planCheckoutDescription,
                    plan.payload?.planCheckoutTC,
                    plan.payload?.planCheckoutColor,
                    plan.payload?.creditAmount,
                    plan.payload?.showMembersTab,
                    plan.payload?.showCreditPackUpsell,
                    plan.payload?.cardCost ?: 0,
                    plan.payload?.productsDiscount ?: 0f,
                    plan.payload?.rollOverMonthsNumber ?: 0,
                    plan.payload?.alternatePeriodPlans ?: emptyArray(),
                    plan.payload?.showCreditDiscountsInCheckout,
                    plan.payload?.bannerPercentage ?: 0,
                    plan.payload?.planBenefits ?: emptyArray(),
                    plan.payload?.weight ?: 0,
                    plan.payload?.hideInPaywall ?: false,
                    plan.payload?.isTrial ?: false,
                    plan.payload?.postcardDiscount ?: 0f,
                    fromObjectTo(
                        plan.payload?.freeTrialBenefits ?: mutableListOf()
                    ),
                    fromObjectTo(
                        plan.payload?.paidTrialBenefits ?: mutableListOf()
                    ),
                    plan.payload?.planCheckoutTitle.orEmpty(),
                    plan.payload?.planDiscountText.orEmpty(),
                    plan.payload?.planBonusText.orEmpty(),
                    plan.payload?.paymentPeriodDisplay,
                    contentOverride,
                    plan.payload?.calculatedMonthCost ?: 0,
                    plan.payload?.calculatedSavingsPercentage ?: 0,
                    plan.payload?.calculatedIndividualAccountsCost ?: 0,
                    plan.payload?.isFamilyPlan ?: false,
                    plan.payload?.renewalPlanPrice ?: 0,
                    plan.payload?.preGCPlanPrice ?: 0,
                    plan.payload?.nonMemberCardCostGC,
                    plan.payload?.nonMemberCardCostPC,
                    plan.payload?.trialPaywall2021_v1?.let {
                        // The stored trial paywall converts through the table's
                        // TrialPayWall2021Entity branch, which in turn converts its benefit list
                        // the same way.
                        fromObjectTo(it)
                    },
                    plan.payload?.headerImage.orEmpty(),
                    plan.payload?.newUserHeaderImage,
                    plan.payload?.checkoutBannerImageName.orEmpty()
                ),
                plan.components?.toTypedArray() ?: emptyArray(),
                0,
                "",
                fromObjectTo(
                    plan.changePlanCosts ?: mutableListOf()
                ),
                fromObjectTo(
                    plan.changePlanInfo ?: mutableListOf()
                ),
                plan.scheduledPlanUuid,
                plan.scheduledPlanSetUuid,
                plan.sharingCapacity,
            )
        }

        /**
         * Null in gives null out; otherwise amount, method, gateway, billing date and tax are
         * copied.
         */
        fun entityToMembershipPayment(payment: UserMembershipEntity.Payment?): UserSubscription.Payment? {
            return payment?.let { entity ->
                UserSubscription.Payment(
                    entity.amount,
                    entity.paymentMethodId,
                    entity.paymentGateway,
                    entity.billingDate,
                    entity.taxAmount,
                )
            }
        }

        /**
         * Rebuilds a plan group with its v2 paywall texts and benefits. Missing texts become "".
         * The cancellation credit-pack bounds default to 100_000 and 0, the same defaults the
         * write direction uses.
         */
        fun entityToMembershipPlanGroup(entity: MembershipPlanGroupEntity) = MembershipPlanGroup(
            planGroupId = entity.uuid,
            handle = entity.handle,
            payload = MembershipPlanGroup.Payload(
                isFreeTrialFlow = entity.payload?.isFreeTrialFlow ?: false,
                defaultPlanId = entity.payload?.defaultPlanId ?: "",
                v2 = MembershipPlanGroup.PayloadV2(
                    titleKey = entity.payload?.v2?.titleKey ?: "",
                    subtitleKey = entity.payload?.v2?.subtitleKey ?: "",
                    planHeaderKey = entity.payload?.v2?.planHeaderKey ?: "",
                    termsContentKey = entity.payload?.v2?.termsContentKey ?: "",
                    ctaKey = entity.payload?.v2?.ctaKey ?: "",
                    benefits = mutableListOf<MembershipPlanGroup.Benefit>().apply {
                        // Benefits are appended in stored order; a missing v2 block or benefit
                        // list leaves the list empty.
                        entity.payload?.v2?.benefits?.forEach {
                            with(it) {
                                add(
                                    MembershipPlanGroup.Benefit(
                                        icon = icon,
                                        title = title,
                                        description = description
                                    )
                                )
                            }
                        }
                    }
                ),
                cancellationMaxCreditPackSize = entity.payload?.cancellationMaxCreditPackSize ?: 100_000,
                cancellationMinCreditPackSize = entity.payload?.cancellationMinCreditPackSize ?: 0
            ),
            priority = entity.priority,
            plans = if (entity.membershipPlans?.isNotEmpty() == true) {
                // Attached plans convert through the table's MembershipPlanEntity branch; an empty
                // or null plan list becomes an empty mutable list.
                ObjectTypeAdapters.fromObjectTo<MembershipPlanEntity, MembershipPlan>(entity.membershipPlans)
            } else {
                mutableListOf()
            },
            plansIds = entity.planIds,
            isFreeTrialGroup = entity.isMainTrial
        )

        /**
         * Copies the shared seat field for field; only the gift flag is read from the payload,
         * defaulting to false.
         */
        fun entityToSharedMembership(membership: UserMembershipEntity.SharedSubscriptions) =
            UserSubscription.SharedSubscriptions(
                id = membership.id,
                userId = membership.userId,
                masterSubscriptionId = membership.masterSubscriptionId,
                payload = UserSubscription.Payload(
                    isGift = membership.payload?.isGift ?: false
                ),
                status = membership.status,
                email = membership.email,
                name = membership.name,
                invitedAt = membership.invitedAt,
                acceptedAt = membership.acceptedAt,
                cancelledAt = membership.cancelledAt,
                removedAt = membership.removedAt,
                rejectedAt = membership.rejectedAt,
                updatedAt = membership.updatedAt,
                createdAt = membership.createdAt
            )

        /**
         * Both external subscription ids take entity.externalUuid; the recurrence is not stored.
         */
        fun entityToUserMembership(entity: UserMembershipEntity) =
            UserSubscription(
                externalSubscriptionId = entity.externalUuid,
                externalSubscriptionIdV2 = entity.externalUuid,
                subscriptionId = entity.uuid,
                planId = entity.planUuid,
                status = entity.status,
                initialPayment = entityToMembershipPayment(entity.initialPayment),
                lastPayment = entityToMembershipPayment(entity.lastPayment),
                nextPayment = entityToMembershipPayment(entity.nextPayment),
                payload = UserSubscription.Payload(
                    isGift = entity.payload?.isGift ?: false
                ),
                currency = entity.payload?.currency,
                recurrence = null,
                billingCycleStartDate = entity.billingDate,
                rewardsProcess = ApiUserMembership.RewardsProcess(
                    initialProcessDate = entity.rewardsProcess?.initialProcessDate,
                    lastProcessDate = entity.rewardsProcess?.lastProcessDate,
                    nextProcessDate = entity.rewardsProcess?.nextProcessDate
                ),
                collectionPause = entity.collectionPause?.let {
                    // A pause is copied only when stored; otherwise collectionPause stays null.
                    CollectionPause(
                        resumesAt = it.resumesAt,
                        behavior = it.behavior
                    )
                },
                validFrom = entity.validFrom,
                validUntil = entity.validUntil,
                createdAt = entity.createdAt,
                updatedAt = entity.updatedAt,
                recurring = entity.isRecurring,
                isMasterAccount = entity.isMasterAccount,
                isTrialer = entity.isTrailer,
                sinceTrialExpire = entity.sinceTrailExpire,
                scheduledPlanChange = UserSubscription.ScheduledPlanChange(
                    fromPlanId = entity.scheduledPlanChange?.fromPlanId,
                    toPlanId = entity.scheduledPlanChange?.toPlanId,
                    scheduledPayment = entityToMembershipPayment(entity.scheduledPlanChange?.scheduledPayment)
                ),
                sharedSubscriptions = if (entity.sharedMemberships?.isNotEmpty() == true) {
                    // Shared seats convert through the table only when there is at least one;
                    // otherwise an empty mutable list is used.
                    ObjectTypeAdapters.fromObjectTo<UserMembershipEntity.SharedSubscriptions, UserSubscription.SharedSubscriptions>(entity.sharedMemberships).toMutableList()
                } else {
                    mutableListOf()
                }
            )

        /**
         * Reverse of entityToMembershipComponent, with the same defaults (showInPaywall true,
         * isFree false). The component's resource is not stored.
         */
        fun membershipComponentToEntity(component: TnPremiumComponent) =
            MembershipComponentEntity(
                uuid = component.componentId,
                handle = component.handle,
                payload = MembershipComponentEntity.Payload(
                    titleKeyLegacy = component.payload?.titleKeyLegacy,
                    titleKey = component.payload?.titleKey,
                    descriptionKeyLegacy = component.payload?.descriptionKeyLegacy,
                    descriptionKey = component.payload?.descriptionKey,
                    backgroundImageURL = component.payload?.backgroundImageURL,
                    iconImageURL = component.payload?.iconImageURL,
                    creditAmount = component.payload?.creditAmount,
                    componentWeighting = component.payload?.componentWeighting,
                    showInPaywall = component.payload?.showInPaywall ?: true,
                    dialogTitleKey = component.payload?.dialogTitleKey,
                    dialogImageName = component.payload?.dialogImageName,
                    dialogMessageKey = component.payload?.dialogMessageKey,
                    isFree = component.payload?.isFree ?: false,
                    limit = component.payload?.limit,
                    validity = component.payload?.validity,
                    validType = component.payload?.validType,
                    freeprints = component.payload?.freeprints
                ),
                weight = component.weight,
                isEnabled = component.enabled
            )

        /**
         * Rebuilds a plan set. Benefits, FAQs and plans go through the table. The default plan is
         * converted directly, and the top-level defaultPlanId comes from the row's
         * defaultPlanUuid.
         */
        fun entityToMembershipPlanSet(entity: MembershipPlanSetEntity): PlanSetModel =
            PlanSetModel(
                planSetId = entity.uuid,
                planSetHandle = entity.handle,
                planSetPayload = PlanSetModel.Payload(
                    isActive = entity.payload?.isActive ?: false,
                    defaultPlanId = entity.payload?.defaultPlanId ?: "",
                    subscriptionBenefits = ObjectTypeAdapters.fromObjectTo<FreeTrialBenefit, MembershipPlan.FreeTrialBenefit>(entity.payload?.subscriptionBenefits ?: mutableListOf()).toMutableList(),
                    faqQuestions = ObjectTypeAdapters.fromObjectTo<MembershipPlanSetEntity.Payload.FaqQuestion, PlanSetModel.Payload.FaqQuestion>(entity.payload?.faqQuestions ?: mutableListOf()).toMutableList(),
                    isFamilyPlan = entity.payload?.isFamilyPlan ?: false
                ),
                planIds = entity.planUuids ?: emptyList(),
                defaultPlanId = entity.defaultPlanUuid,
                active = entity.isActive,
                plans = ObjectTypeAdapters.fromObjectTo<MembershipPlanEntity, MembershipPlan>(entity.membershipPlanEntities).toMutableList(),
                defaultPlan = entity.defaultMembershipPlanEntity?.let {
                    // Only present when the row carries a joined default plan entity.
                    entityToMembershipPlan(it)
                }
            )

        /**
         * Copies question and answer unchanged.
         */
        fun faqToEntity(question: PlanSetModel.Payload.FaqQuestion) =
            MembershipPlanSetEntity.Payload.FaqQuestion(
                question = question.question,
                answer = question.answer
            )

        /**
         * Rebuilds the trial paywall block; its benefit entities go through the table's
         * PlanBenefitsTrialPayWall2021Entity branch.
         */
        fun entityToTrialPayWall2021Payload(
            benefit: MembershipPlanEntity.Payload.TrialPayWall2021Entity
        ) = MembershipPlan.TrialPaywall2021_v1(
            titleKey = benefit.titleKey,
            promoTextKey = benefit.promoTextKey,
            promoTextTextColorHex = benefit.promoTextTextColorHex,
            headerBackgroundColorHex = benefit.headerBackgroundColorHex,
            planDiscountTextGC = benefit.planDiscountTextGC,
            planDiscountTextPC = benefit.planDiscountTextPC,
            weight = benefit.weight,
            planBenefits = ObjectTypeAdapters.fromObjectTo(benefit.planBenefitEntities)
        )

        /**
         * Copies icon, text key and tooltip key unchanged.
         */
        fun entityToPlanBenefitsTrialPaywall2021(
            benefit: MembershipPlanEntity.Payload.TrialPayWall2021Entity.PlanBenefitsTrialPayWall2021Entity
        ) = MembershipPlan.PlanBenefitsTrialPaywall2021(
            iconName = benefit.iconName,
            textKey = benefit.textKey,
            tooltipTextKey = benefit.tooltipTextKey
        )

        /**
         * Copies icon, title and description unchanged.
         */
        fun entityToTrialBenefit(benefit: FreeTrialBenefit) =
            MembershipPlan.FreeTrialBenefit(
                benefitIcon = benefit.benefitIcon,
                benefitTitle = benefit.benefitTitle,
                benefitDescription = benefit.benefitDescription
            )

        /**
         * Null in gives null out, so optional payments stay absent in the stored row.
         */
        fun membershipPaymentToEntity(payment: UserSubscription.Payment?) =
            payment?.let {
                UserMembershipEntity.Payment(
                    amount = it.amount,
                    paymentMethodId = it.paymentMethodId,
                    paymentGateway = it.paymentGateway,
                    billingDate = it.billingDate,
                    taxAmount = it.taxAmount
                )
            }

        /**
         * The condition fields are copied one by one; showExitButton keeps its default.
         */
        fun entityToPaywallCondition(
            conditions: MembershipPlanEntity.Payload.PaywallConditions
        ) = MembershipPlan.PaywallConditions(
            countries = conditions.countries,
            isShowOnlyToNewUsers = conditions.isShowOnlyToNewUsers,
            isShowPaywallBeforeCreditCheck = conditions.isShowPaywallBeforeCreditCheck
        )

        /**
         * Stores an invite. The shared subscription goes through sharedMembershipToEntity, and the
         * master user is copied only when present.
         */
        fun membershipInviteToEntity(invite: MembershipInviteModel) =
            MembershipInviteEntity(
                uuid = invite.uuid,
                status = invite.status,
                planUuid = invite.planId,
                payload = MembershipInviteEntity.Payload(
                    sharedSubscription = invite.payload?.sharedSubscription?.let(MembershipAdapter::sharedMembershipToEntity),
                    masterUser = invite.payload?.masterUser?.let {
                        // Master user fields are copied without defaults, unlike the read
                        // direction, which fills 0 and "".
                        UserMembershipEntity.MasterUser(
                            updatedAt = it.updatedAt,
                            serialId = it.serialId,
                            userId = it.userId,
                            firstName = it.firstName,
                            lastName = it.lastName,
                            email = it.email,
                            countryId = it.countryId
                        )
                    }
                )
            )

        /**
         * Stores a plan group. Benefits are copied first so the payload can take the finished
         * list.
         */
        fun membershipPlanGroupToEntity(planGroup: MembershipPlanGroup): MembershipPlanGroupEntity {
            val benefits = arrayListOf<MembershipPlanGroupEntity.Benefit>()
            // A missing payload, v2 block or benefit list leaves an empty benefits list.
            planGroup.payload?.v2?.benefits?.forEach {
                benefits.add(
                    MembershipPlanGroupEntity.Benefit(
                        icon = it.icon,
                        title = it.title,
                        description = it.description
                    )
                )
            }
            // A missing plan id list becomes empty. The 100000 and 0 credit-pack defaults match
            // the read direction, so a round trip keeps the bounds stable.
            return MembershipPlanGroupEntity(
                uuid = planGroup.planGroupId,
                handle = planGroup.handle,
                planIds = planGroup.plansIds ?: arrayListOf(),
                payload = MembershipPlanGroupEntity.Payload(
                    isFreeTrialFlow = planGroup.payload?.isFreeTrialFlow ?: false,
                    defaultPlanId = planGroup.payload?.defaultPlanId ?: "",
                    v2 = MembershipPlanGroupEntity.PayloadV2(
                        titleKey = planGroup.payload?.v2?.titleKey ?: "",
                        subtitleKey = planGroup.payload?.v2?.subtitleKey ?: "",
                        planHeaderKey = planGroup.payload?.v2?.planHeaderKey ?: "",
                        termsContentKey = planGroup.payload?.v2?.termsContentKey ?: "",
                        ctaKey = planGroup.payload?.v2?.ctaKey ?: "",
                        benefits = benefits
                    ),
                    cancellationMaxCreditPackSize = planGroup.payload?.cancellationMaxCreditPackSize ?: 100000,
                    cancellationMinCreditPackSize = planGroup.payload?.cancellationMinCreditPackSize ?: 0
                ),
                priority = planGroup.priority,
                isMainTrial = planGroup.isFreeTrialGroup
            )
        }

        /**
         * Stores a plan set along with its plans and default plan. Payload lists go through the
         * table, and missing flags become false.
         */
        fun membershipPlanSetToEntity(planSet: PlanSetModel): MembershipPlanSetEntity {
            val payload = MembershipPlanSetEntity.Payload(
                isActive = planSet.planSetPayload?.isActive ?: false,
                defaultPlanId = planSet.planSetPayload?.defaultPlanId ?: "",
                subscriptionBenefits = fromObjectTo(planSet.planSetPayload?.subscriptionBenefits ?: arrayListOf()),
                faqQuestions = fromObjectTo(planSet.planSetPayload?.faqQuestions ?: arrayListOf()),
                isFamilyPlan = planSet.planSetPayload?.isFamilyPlan ?: false
            )
            // The entity's defaultPlanUuid comes from the payload's defaultPlanId, and isActive
            // copies the payload flag, so the two always agree on write.
            val entity = MembershipPlanSetEntity(
                uuid = planSet.planSetId,
                handle = planSet.planSetHandle,
                planUuids = planSet.planIds,
                defaultPlanUuid = planSet.planSetPayload?.defaultPlanId,
                payload = payload,
                isActive = payload.isActive
            )
            // Plans are attached after construction through the table's MembershipPlan branch; a
            // null or empty list stores an empty list.
            entity.membershipPlanEntities = if (planSet.plans.isNullOrEmpty()) {
                arrayListOf()
            } else {
                fromObjectTo(planSet.plans)
            }
            // The default plan is converted directly and set only when present.
            planSet.defaultPlan?.let {
                entity.defaultMembershipPlanEntity = membershipPlanToEntity(it)
            }

            return entity
        }

        /**
         * Stores a plan. The server-side cost and tax values are used, missing ids and handles
         * become "", and nested lists and blocks go through the table. An empty change-plan list
         * is stored as a new empty list without calling the table.
         */
        fun membershipPlanToEntity(plan: MembershipPlan): MembershipPlanEntity {
            return MembershipPlanEntity(
                uuid = plan.subscriptionId ?: "",
                handle = plan.handle ?: "",
                monetaryCost = plan.serverMonetaryCost,
                monetaryTax = plan.serverMonetaryTax,
                originalCost = plan.originalCost,
                validDays = plan.validDays,
                validMonths = plan.validMonths,
                sharingCapacity = plan.sharingCapacity,
                isRecurring = plan.isRecurring,
                changePlanCosts = if (plan.changePlanCosts?.isNotEmpty() == true)
                    fromObjectTo(plan.changePlanCosts)
                else ArrayList(),
                changePlanInfo = if (plan.changePlanInfo?.isNotEmpty() == true)
                    fromObjectTo(plan.changePlanInfo)
                else ArrayList(),
                scheduledPlanUuid = plan.scheduledPlanId,
                scheduledPlanSetUuid = plan.scheduledPlanSetId,
                components = plan.components.toList(),
                payload = MembershipPlanEntity.Payload(
                    titleKey = plan.payload?.titleKey,
                    upgradeOrder = plan.payload?.upgradeOrder ?: 0,
                    defaultPlanSetId = plan.payload?.defaultPlanSetId,
                    beforePrice = plan.payload?.beforePrice,
                    originalPrice = plan.payload?.originalPrice,
                    displayPeriod = plan.payload?.displayPeriod,
                    description = plan.payload?.description,
                    paywallConditions = ArrayList(fromObjectTo(
                            plan.payload?.paywallConditions?.toMutableList() ?: ArrayList())),
                    animationHandle = plan.payload?.animationHandle,
                    paymentPeriod = plan.payload?.paymentPeriod,
                    planDiscount = plan.payload?.planDiscount,
                    isMostPopular = plan.payload?.isMostPopular ?: false,
                    descriptionKey = plan.payload?.descriptionKey,
                    planCheckoutDescription = plan.payload?.planCheckoutDescription,
                    planCheckoutTC = plan.payload?.planCheckoutTC,
                    planCheckoutColor = plan.payload?.planCheckoutColor,
                    creditAmount = plan.payload?.creditAmount,
                    showMembersTab = plan.payload?.showMembersTab,
                    showCreditPackUpsell = plan.payload?.showCreditPackUpsell,
                    cardCost = plan.payload?.cardCost ?: 0,
                    productsDiscount = plan.payload?.productsDiscount ?: 0f,
                    rollOverMonthsNumber = plan.payload?.rollOverMonthsNumber ?: 0,
                    alternatePeriodPlans = plan.payload?.alternatePeriodPlans ?: arrayOf(),
                    showCreditDiscountsInCheckout = plan.payload?.showCreditDiscountsInCheckout,
                    bannerPercentage = plan.payload?.bannerPercentage ?: 0,
                    planBenefits = plan.payload?.planBenefits ?: arrayOf(),
                    weight = plan.payload?.weight ?: 0,
                    hideInPaywall = plan.payload?.hideInPaywall ?: false,
                    isTrial = plan.payload?.isTrial ?: false,
                    postcardDiscount = plan.payload?.postcardDiscount ?: 0f,
                    freeTrialBenefits = fromObjectTo(
                            plan.payload?.freeTrialBenefits ?: ArrayList()),
                    paidTrialBenefits = fromObjectTo(
                            plan.payload?.paidTrialBenefits ?: ArrayList()),
                    planCheckoutTitle = plan.payload?.planCheckoutTitle ?: "",
                    planDiscountText = plan.payload?.planDiscountText ?: "",
                    planBonusText = plan.payload?.planBonusText ?: "",
                    paymentPeriodDisplay = plan.payload?.paymentPeriodDisplay,
                    contentOverride = if (plan.payload?.contentOverride != null)
                        MembershipPlanEntity.Payload.ContentOverride(
                            paywallTitleKey = plan.payload?.contentOverride?.paywallTitleKey
                                    ?: "",
                            paywallSubtitleKey = plan.payload?.contentOverride?.paywallSubtitleKey
                                    ?: "",
                            paywallCTAKey = plan.payload?.contentOverride?.paywallCTAKey ?: "",
                            successDialogTitleKey = plan.payload?.contentOverride?.successDialogTitleKey
                                    ?: "",
                            successDialogBodyKey = plan.payload?.contentOverride?.successDialogBodyKey
                                    ?: "",
                            successDialogCTAKey = plan.payload?.contentOverride?.successDialogCTAKey
                                    ?: "",
                            successDialogDeepLink = plan.payload?.contentOverride?.successDialogDeepLink
                                    ?: ""
                        )
                    else null,
                    calculatedMonthCost = plan.payload?.calculatedMonthCost ?: 0,
                    calculatedSavingsPercentage = plan.payload?.calculatedSavingsPercentage
                            ?: 0,
                    calculatedIndividualAccountsCost = plan.payload?.calculatedIndividualAccountsCost
                            ?: 0,
                    isFamilyPlan = plan.payload?.isFamilyPlan ?: false,
                    renewalPlanPrice = plan.payload?.renewalPlanPrice ?: 0,
                    preGCPlanPrice = plan.payload?.preGCPlanPrice ?: 0,
                    nonMemberCardCostPC = plan.payload?.nonMemberCardCostPC,
                    nonMemberCardCostGC = plan.payload?.nonMemberCardCostGC,
                    trialPaywall2021_v1 = if (plan.payload?.trialPaywall2021_v1 != null)
                        fromObjectTo(plan.payload!!.trialPaywall2021_v1!!)
                    else null,
                    headerImage = plan.payload?.headerImage ?: "",
                    checkoutBannerImageName = plan.payload?.checkoutBannerImageName ?: "",
                    newUserHeaderImage = plan.payload?.newUserHeaderImage ?: ""

                ),
                planGroupHandle = plan.planGroupHandle,
                planGroupPriority = plan.planGroupPriority,
                sortId = plan.sortId
            )
        }



        fun planBenefitsTrialPaywall2021ToEntity(benefit: MembershipPlan.PlanBenefitsTrialPaywall2021):
                MembershipPlanEntity.Payload.TrialPayWall2021Entity.PlanBenefitsTrialPayWall2021Entity{
            // Each entity field takes the network field of the same name unchanged.
            return MembershipPlanEntity.Payload.TrialPayWall2021Entity.PlanBenefitsTrialPayWall2021Entity(
                iconName = benefit.iconName,
                textKey = benefit.textKey,
                tooltipTextKey = benefit.tooltipTextKey)
        }



        /**
         * Stores a shared seat. A missing user id becomes "", and the gift flag defaults to false;
         * timestamps and other fields are copied unchanged.
         */
        fun sharedMembershipToEntity(membership : UserSubscription.SharedSubscriptions)  : UserMembershipEntity.SharedSubscriptions{
            return UserMembershipEntity.SharedSubscriptions (

                id = membership.id,
                userId =  membership.userId ?: "",
                masterSubscriptionId = membership.masterSubscriptionId  ,
                payload = UserMembershipEntity.Payload(
                    isGift = membership.payload?.isGift ?: false
                ),
                status = membership.status,
                email = membership.email,
                name = membership.name,
                invitedAt = membership.invitedAt,
                acceptedAt = membership.acceptedAt,
                cancelledAt = membership.cancelledAt,
                removedAt = membership.removedAt,
                rejectedAt = membership.rejectedAt,
                createdAt= membership.createdAt,
                updatedAt= membership.updatedAt

            )
        }

        /**
         * Copies icon, title and description unchanged.
         */
        fun trialBenefitToEntity(benefit: MembershipPlan.FreeTrialBenefit): FreeTrialBenefit{
            return FreeTrialBenefit(benefitIcon = benefit.benefitIcon,
            benefitTitle = benefit.benefitTitle,
            benefitDescription = benefit.benefitDescription)
        }

        /**
         * Copies the country list and both display flags unchanged.
         */
        fun paywallConditionToEntity(conditions: MembershipPlan.PaywallConditions)
                : MembershipPlanEntity.Payload.PaywallConditions{
            return MembershipPlanEntity.Payload.PaywallConditions(
                    countries = conditions.countries,
                    isShowOnlyToNewUsers = conditions.isShowOnlyToNewUsers,
                    isShowPaywallBeforeCreditCheck = conditions.isShowPaywallBeforeCreditCheck)
        }

        /**
         * Stores the trial paywall block; its benefits go through the table's
         * PlanBenefitsTrialPaywall2021 branch.
         */
        fun trialPayWall2021PayloadToEntity(benefit: MembershipPlan.TrialPaywall2021_v1):
                MembershipPlanEntity.Payload.TrialPayWall2021Entity{

            return MembershipPlanEntity.Payload.TrialPayWall2021Entity(
                weight = benefit.weight,
                headerBackgroundColorHex = benefit.headerBackgroundColorHex,
                planDiscountTextGC = benefit.planDiscountTextGC,
                planDiscountTextPC = benefit.planDiscountTextPC,
                titleKey = benefit.titleKey,
                planBenefitEntities = fromObjectTo(benefit.planBenefits),
                promoTextKey = benefit.promoTextKey,
                promoTextTextColorHex = benefit.promoTextTextColorHex
            )

        }

        /**
         * Stores the user's subscription. The external id is chosen, the status adjusted, the
         * payments, shared seats and scheduled change converted, and missing numbers filled with
         * 0.
         */
        fun userMembershipToEntity(membership: UserSubscription): UserMembershipEntity {
            // The scheduled change is always stored, even when the subscription has none, with
            // null plan ids and a null payment.
            val scheduledPlanChangeEntity = UserMembershipEntity.ScheduledPlanChange(
                fromPlanId = membership.scheduledPlanChange?.fromPlanId,
                toPlanId = membership.scheduledPlanChange?.toPlanId,
                scheduledPayment = membershipPaymentToEntity(membership.scheduledPlanChange?.scheduledPayment)
            )

            // Worked case: status "active" with cancelAtPeriodEnd true is stored as "cancelled". A
            // null cancelAtPeriodEnd, or any other status, leaves the status unchanged.
            var status = membership.status
            // an active membership that ends at the period end is treated as cancelled
            if (status == "active" && membership.cancelAtPeriodEnd == true) {
                status = "cancelled"
            }
            // The first external id wins and the V2 id is used only when it is null. Timestamps
            // and billing date become 0L when missing, isRecurring() null becomes false, and a
            // null status is stored as "".
            return UserMembershipEntity(
                uuid = membership.subscriptionId ?: "",
                planUuid = membership.planId ?: "",
                externalUuid = membership.externalSubscriptionId ?: membership.externalSubscriptionIdV2,
                status = status ?: "",
                initialPayment = membershipPaymentToEntity(membership.initialPayment),
                lastPayment = membershipPaymentToEntity(membership.lastPayment),
                nextPayment = membershipPaymentToEntity(membership.nextPayment),
                payload = UserMembershipEntity.Payload(
                    isGift = membership.payload?.isGift ?: false,
                    currency = membership.currency
                ),
                sharedMemberships = if (!membership.sharedSubscriptions.isNullOrEmpty())
                    fromObjectTo(membership.sharedSubscriptions) else arrayListOf(),
                scheduledPlanChange = scheduledPlanChangeEntity,
                billingDate = membership.billingCycleStartDate ?: 0L,
                rewardsProcess = RewardsProcess(
                    initialProcessDate = membership.rewardsProcess?.initialProcessDate,
                    lastProcessDate = membership.rewardsProcess?.lastProcessDate,
                    nextProcessDate = membership.rewardsProcess?.nextProcessDate
                ),
                collectionPause = membership.collectionPause?.let {
                    CollectionPause(
                        resumesAt = it.resumesAt,
                        behavior = it.behavior
                    )
                },
                isRecurring = membership.isRecurring() ?: false,
                isMasterAccount = membership.isMasterAccount,
                validFrom = membership.validFrom ?: 0L,
                validUntil = membership.validUntil ?: 0L,
                createdAt = membership.createdAt ?: 0L,
                updatedAt = membership.updatedAt ?: 0L,
                isTrailer = membership.isTrialer ?: false,
                sinceTrailExpire = membership.sinceTrialExpire ?: 0
            )
        }
    }

    /**
     * Converts order rows. orderToEntity covers the shared fields, and the canvas, photo frame,
     * postcard and greeting card functions add or read the product-specific rows.
     */
    object OrdersAdapter {
        /**
         * Copies only the order-level fields: ids, status, product type and timestamps. The canvas
         * and photo frame functions build on this result and add their product rows.
         */
        fun orderToEntity(order: Order2): OrderEntity {
            return OrderEntity(
                uuid = order.uuid,
                serverUuid = order.serverUuid,
                status = order.status,
                type = order.productType,
                createdAt = order.created,
                updatedAt = order.updated
            )
        }

        /**
         * The order's own fields plus its canvas, with the canvas's address.
         */
        fun canvasOrderToEntity(order: CanvasOrder): OrderEntity = orderToEntity(order).apply {
            // The canvas row falls back to the order's uuid for its order link. Missing product,
            // shipment and template ids become "" and a missing postage date becomes 0L. The
            // address is reverse-mapped and attached only when the canvas has one.
            canvas = order.canvas?.let { c ->
                CanvasEntity(
                    uuid = c.uuid,
                    serialUuid = c.serialId,
                    serverUuid = c.serverUuid,
                    orderUuid = c.orderUuid ?: order.uuid,
                    productUuid = c.productUuid ?: "",
                    shipmentUuid = c.shipmentMethodUuid ?: "",
                    templateUuid = c.templateUuid ?: "",
                    addressUuid = c.addressUuid,
                    isLandscape = c.isLandscape,
                    status = c.status,
                    size = c.size,
                    giftBoxVariantUuid = c.giftBoxUuid,
                    giftBoxMessage = c.giftBoxMessage,
                    isHidden = c.isHidden,
                    postageDate = c.postageDate ?: 0L,
                    createdAt = c.created,
                    updatedAt = c.modified
                ).also { entity -> entity.address = c.address?.let { AddressEntityToAddressUiMapper.mapReverse(it) } }
            }
        }

        /**
         * The order's own fields plus its photo frame, with the frame's address.
         */
        fun photoFrameOrderToEntity(order: PhotoFrameOrder): OrderEntity = orderToEntity(order).apply {
            // The same pattern for photo frames: the order-uuid fallback, "" ids, 0L postage date,
            // and an optional address. The frame colour is stored in the entity's colour column.
            photoFrame = order.photoFrame?.let { f ->
                PhotoFrameEntity(
                    uuid = f.uuid,
                    serialUuid = f.serialId,
                    serverUuid = f.serverUuid,
                    orderUuid = f.orderUuid ?: order.uuid,
                    productUuid = f.productUuid ?: "",
                    shipmentUuid = f.shipmentMethodUuid ?: "",
                    templateUuid = f.templateUuid ?: "",
                    addressUuid = f.addressUuid,
                    isLandscape = f.isLandscape,
                    status = f.status,
                    message = f.message,
                    mount = f.mount,
                    colour = f.frameColour,
                    inlayStyle = f.inlayStyle,
                    isHidden = f.isHidden,
                    postageDate = f.postageDate ?: 0L,
                    createdAt = f.created,
                    updatedAt = f.modified
                ).also { entity -> entity.address = f.address?.let { AddressEntityToAddressUiMapper.mapReverse(it) } }
            }
        }

        /**
         * Rebuilds a postcard order. Postcards go through the table's PostcardEntity branch, a
         * null list gives none, a null status becomes "", and the flow id is set to the order
         * uuid.
         */
        fun entityToPostcardOrder(entity: OrderEntity): Order2 {
            return PostcardOrder.newBuilder()
                .uuid(entity.uuid)
                .serverUuid(entity.serverUuid)
                .created(entity.createdAt)
                .updated(entity.updatedAt)
                .status(entity.status ?: "")
                .productType(entity.type)
                .postcards(fromObjectTo(entity.postcards ?: emptyList()))
                .flowId(entity.uuid)
                .build()
        }

        /**
         * Cards with an address become the addressed cards; the last card without an address
         * is the base card, falling back to the first card when there is none.
         */
        fun entityToGreetingCardOrder(entity: OrderEntity): Order2 {
            // Collected as a side effect of the lastOrNull predicate below.
            val addressedCardEntities = arrayListOf<GreetingCardEntity>()
            // On a List, lastOrNull walks from the end and stops at the first card with no
            // address, so the predicate sees only the cards after that one, in reverse. Worked
            // case: [A addressed, B bare, C addressed, D addressed] gives base B and addressed [D,
            // C]; A is never visited.
            var baseCardEntity: GreetingCardEntity? = entity.greetingCards
                ?.lastOrNull { greetingCardEntity ->
                    when (greetingCardEntity.address) {
                        null -> true
                        else -> addressedCardEntities.add(greetingCardEntity).let { false }
                    }
                }
            // When every card has an address, the first card becomes the base and also stays in
            // the addressed list. For [A, B] both addressed, the base is A and addressed is [B,
            // A].
            if (baseCardEntity == null && entity.greetingCards.isNullOrEmpty().not()) {
                baseCardEntity = entity.greetingCards?.get(0)
            }

            // The base card converts directly; addressed cards go through the table's
            // GreetingCardEntity branch, skipped when the list is empty.
            return GreetingCardOrder.newBuilder()
                .uuid(entity.uuid)
                .serverUuid(entity.serverUuid)
                .created(entity.createdAt)
                .updated(entity.updatedAt)
                .status(entity.status ?: "")
                .productType(entity.type)
                .baseCard(baseCardEntity?.run { GreetingCardAdapter.entityToGreetingCard(this) })
                .addressedCards(if (addressedCardEntities.isEmpty()) arrayListOf() else fromObjectTo(addressedCardEntities))
                .flowId(entity.uuid)
                .build()
        }
    }

    object OrdersShipmentAdapter {
        /**
         * Copies each status move into a history list in stored order. A null status list gives an
         * empty history, and a null uuid or server uuid becomes "".
         */
        fun entityToOrderShipment(entity: OrderShipmentEntity): OrderShipmentUiData {
            val historyList = arrayListOf<ApiOrderShipmentHistory>()
            entity.status?.forEach {
                historyList.add(
                    ApiOrderShipmentHistory(
                        movedAt = it.movedAt,
                        fromStatus = it.fromStatus,
                        toStatus = it.toStatus
                    )
                )
            }
            return OrderShipmentUiData(
                uuid = entity.uuid ?: "",
                server_uuid = entity.serverUUID ?: "",
                statusList = historyList,
                createAt = entity.createdAt
            )
        }

        /**
         * Reverse of the above: null move times become 0L and null statuses "".
         */
        fun orderShipmentToEntity(orderShipmentUiData: OrderShipmentUiData): OrderShipmentEntity {
            val orderShipmentHistory = arrayListOf<OrderShipmentEntity.OrderHistory>()
            var serverUuid: String = ""
            orderShipmentUiData.statusList.forEach {
                orderShipmentHistory.add(
                    OrderShipmentEntity.OrderHistory(
                        movedAt = it.movedAt ?: 0L,
                        fromStatus = it.fromStatus ?: "",
                        toStatus = it.toStatus ?: ""
                    )
                )
            }
            // serverUuid is the initial "" declared above, so a null server uuid is stored as "".
            return OrderShipmentEntity(
                serverUUID = orderShipmentUiData.server_uuid ?: serverUuid,
                uuid = orderShipmentUiData.uuid ?: "",
                status = orderShipmentHistory,
                createdAt = orderShipmentUiData.createAt
            )
        }
    }

    object PanelAdapters {
        /**
         * The sort order is not read from the entity; every panel mapped here gets 0.
         */
        fun panelEntityToPanel(panelEntity: PanelEntity): Panel {
            // Nested panels go through the table's PanelEntity branch, which recurses to any
            // depth; a null nested list gives an empty one.
            return Panel(
                uuid = panelEntity.uuid,
                handle = panelEntity.handle,
                type = panelEntity.type,
                texts = panelEntity.texts,
                imageUrl = panelEntity.imageUrl,
                videoUrl = panelEntity.videoUrl,
                deeplink = panelEntity.deepLink,
                requiredPromo = panelEntity.requiredPromo,
                nestedPanels = fromObjectTo(panelEntity.nestedPanels ?: emptyList()),
                ctaTitle = panelEntity.ctaText,
                action = panelEntity.ctaActionType,
                meta = panelEntity.ctaActionMeta
            )
        }

        /**
         * Reverse of panelEntityToPanel. A missing required promo is stored as "", and nested
         * panels recurse through the table's Panel branch.
         */
        fun panelToPanelEntity(panel: Panel): PanelEntity {
            return PanelEntity(
                uuid = panel.uuid,
                handle = panel.handle,
                type = panel.type,
                texts = panel.texts,
                imageUrl = panel.imageUrl,
                videoUrl = panel.videoUrl,
                deepLink = panel.deeplink,
                requiredPromo = panel.requiredPromo ?: "",
                nestedPanels = fromObjectTo(panel.nestedPanels ?: emptyList()),
                ctaText = panel.ctaTitle,
                ctaActionType = panel.action,
                ctaActionMeta = panel.meta
            )
        }
    }

    /**
     * A collection of Adapter methods to translate between our db entity types `com.jalmevel.android.modules.database.entities`
     * and our internal datatypes [com.jalmevel.android.objecttypes]
     *
     * Not all properties of the source entities are copied as some of them are not relevant
     * to the existing object types
     */

    object ProductAdapter {

        /**
         * Rebuilds a Product from its row: promotions, option types, delays and display info are
         * rebuilt. Description is always "", money cost 0 and the option list empty, because the
         * row keeps only option type links.
         */
        @Deprecated(message = "using mapper class instead")
        fun entityToProduct(entity: ProductEntity): Product {
            // Each promotion keeps only its shipment methods' uuid, countries and credit cost; the
            // stored monetary cost and tax of those methods are not passed back.
            val productPromotions = entity.promotions.orEmpty().map { promotion ->
                val promotionShipmentMethods = promotion.shipmentMethods.map { shipmentMethod ->
                    ApiProductShipmentMethod(
                        shipmentMethod.shipmentMethodUuid,
                        shipmentMethod.countries,
                        shipmentMethod.creditCost
                    )
                }
                ApiProductPromotion(
                    promotion.promotionId,
                    promotion.applyCount,
                    promotion.productCreditCost,
                    promotionShipmentMethods
                )
            }
            // A missing option id becomes "", keeping the required flag.
            val productOptions = entity.productOptions.orEmpty().map {
                ApiLinkedProductOptionType(it.productOptionId ?: "", it.required)
            }
            // Expected and posted delays, message and recipient countries are copied for each
            // stored delay.
            val delaysPayloads = entity.delaysPayload.orEmpty().map {
                ConfigSO.OrderDelay.Payload(
                    it.expectedDelayInDays,
                    it.message,
                    it.postedDelayInDays,
                    it.recipientCountries
                )
            }
            val displayInfoEntity = entity.displayInfo
            // Every display field is defaulted. Strings become "", maps and lists empty, the
            // template and stamp change flags and start-as-portrait default to true, and locking
            // the first illustration defaults to false.
            val product = ProductDisplayInfo().apply {
                productHandle = displayInfoEntity?.productHandle.orEmpty()
                productTitle = displayInfoEntity?.productTitle.orEmpty()
                productPluralTitle = displayInfoEntity?.productPluralTitle.orEmpty()
                flowTitle = displayInfoEntity?.flowTitle.orEmpty()
                defaultTextLayout = displayInfoEntity?.defaultTextLayout.orEmpty()
                defaultMessagesForTextLayouts =
                    displayInfoEntity?.defaultMessagesForTextLayouts.orEmpty()
                defaultFlapColour = displayInfoEntity?.defaultFlapColour.orEmpty()
                defaultTemplateHandle = displayInfoEntity?.defaultTemplateHandle.orEmpty()
                shouldShowBundledTemplateGroup = displayInfoEntity?.shouldShowBundledTemplateGroup
                    ?: true
                // The stored buttonsToHide map becomes controlButtons; productToEntity writes
                // controlButtons back into the same position.
                controlButtons = displayInfoEntity?.buttonsToHide.orEmpty()
                allowTemplateChange = displayInfoEntity?.allowTemplateChange ?: true
                allowStampChange = displayInfoEntity?.allowStampChange ?: true
                noButtonsDescription = displayInfoEntity?.noButtonsDescription.orEmpty()
                lockFirstIllustration = displayInfoEntity?.lockFirstIllustration ?: false
                defaultMessage = displayInfoEntity?.defaultMessage.orEmpty()
                defaultCaptionMessage = displayInfoEntity?.defaultCaptionMessage.orEmpty()
                mapPlaceholderUrl = displayInfoEntity?.mapPlaceholderUrl.orEmpty()
                mapTextDescription = displayInfoEntity?.mapTextDescription.orEmpty()
                defaultFontId = displayInfoEntity?.defaultFontId.orEmpty()
                envelopeBackUrl = displayInfoEntity?.envelopeBackUrl.orEmpty()
                startAsPortrait = displayInfoEntity?.startAsPortrait ?: true
                textEditorConfig = displayInfoEntity?.textEditorConfig.orEmpty()
                // The four text editor lists become empty when no configuration data was stored.
                textEditorConfigurations = TextEditorConfigurations(
                    displayInfoEntity?.textEditorConfigData?.textAlignments.orEmpty(),
                    displayInfoEntity?.textEditorConfigData?.textColors.orEmpty(),
                    displayInfoEntity?.textEditorConfigData?.textBackgroundColors.orEmpty(),
                    displayInfoEntity?.textEditorConfigData?.textFonts.orEmpty()
                )
            }

            // Credit cost defaults to 0. Stored cost data is rebuilt with every missing amount set
            // to 0, including the payload's before price and monetary price.
            return Product.newBuilder()
                .uuid(entity.uuid)
                .handle(entity.handle)
                .description("")
                .infoUrl(entity.infoUrl)
                .creditCost(entity.creditCost ?: 0)
                .moneyCost(0)
                .illustrationGroups(entity.illustrationGroups)
                .stickerGroups(entity.stickerGroups)
                .templateGroups(entity.templateGroups)
                .stampGroups(entity.stampGroups)
                .specialPlacesGroups(entity.specialPlacesGroups)
                .productPromotions(productPromotions)
                .productOptionTypes(productOptions)
                .productOptions(emptyList())
                .groupHandle(entity.groupHandle)
                .groupUuid(entity.groupUuid)
                .displayInfo(product)
                .productCostData(
                    ApiCost(
                        entity.costData?.creditCost ?: 0,
                        entity.costData?.monetaryCost ?: 0,
                        entity.costData?.monetaryTax ?: 0,
                        ApiCost.Payload(
                            entity.costData?.payload?.beforePrice ?: 0,
                            entity.costData?.payload?.monetaryPrice ?: 0
                        )
                    )
                )
                .shipmentMethods(entity.shipmentMethods)
                .orderDelaysInfo(delaysPayloads)
                .build()
        }

        /**
         * Rebuilds a product option, including its message layout fields. A missing payload gives
         * a payload with null strings, zero counts and no fields.
         */
        fun entityToProductOption(entity: ProductOptionEntity): ProductOption {
            // Each message field is copied with its landscape and portrait viewports.
            val messageFields = entity.payload?.fields.orEmpty().map {
                ApiMessageField(
                    it.uuid,
                    it.name,
                    ApiMessageField.Viewports(it.viewports.landscape, it.viewports.portrait),
                    it.textSize,
                    it.scaleFactor,
                    it.gravity,
                    it.placeholder,
                    it.isBold,
                    it.textColor,
                    it.shouldAskToChangeLayoutIfReachEnd,
                    it.isGreeting,
                    it.index
                )
            }
            // The payload constructor takes the option uuid after the discount and before the
            // message fields; productOptionToEntity writes them in a different order.
            return ProductOption.newBuilder()
                .uuid(entity.uuid)
                .handle(entity.handle)
                .creditCost(entity.creditCost)
                .moneyCost(entity.moneyCost)
                .optionHandle(entity.optionHandle)
                .optionUuid(entity.optionUuid)
                .payload(
                    ApiProductOptionPayload(
                        entity.payload?.title,
                        entity.payload?.hex,
                        entity.payload?.handle,
                        entity.payload?.iconUrl,
                        entity.payload?.cardCount ?: 0,
                        entity.payload?.originalCreditPrice ?: 0,
                        entity.payload?.discountPercentage ?: 0,
                        entity.payload?.uuid,
                        messageFields
                    )
                )
                .active(entity.active)
                .build()
        }

        /**
         * Rebuilds a shipment method. A null row gives null, and the texts payload is built only
         * when the type payload exists.
         */
        @Deprecated(message = "use ShipmentMethodEntity or ShipmentEntityUi")
        fun entityToShipmentMethod(entity: ShipmentMethodEntity?): ShipmentMethod? {
            if (entity == null) {
                return null
            }
            // Texts are read outside the let so that a payload with no texts still yields nine ""
            // keys.
            val textsEntity = entity.shipmentMethodTypePayload?.texts
            return ShipmentMethod(
                entity.uuid,
                entity.shipmentMethodTypeUuid,
                entity.productUuid,
                entity.shipmentMethodTypeHandle,
                entity.creditsCost,
                entity.monetaryCost,
                entity.monetaryTaxCost,
                entity.countries,
                entity.shipmentMethodTypePayload?.let {
                    // The icon URL defaults to "".
                    ShipmentMethod.Payload(
                        ShipmentMethod.Payload.Texts(
                            textsEntity?.titleOfferKey.orEmpty(),
                            textsEntity?.descOfferKey.orEmpty(),
                            textsEntity?.priceCopyKey.orEmpty(),
                            textsEntity?.titlePostageKey.orEmpty(),
                            textsEntity?.descPostageKey.orEmpty(),
                            textsEntity?.titleAboutKey.orEmpty(),
                            textsEntity?.descAboutKey.orEmpty(),
                            textsEntity?.titleSummaryKey.orEmpty(),
                            textsEntity?.descSummaryKey.orEmpty()
                        ),
                        it.iconUrl.orEmpty()
                    )
                }
            )
        }

        /**
         * Stores a Product. Promotions, option types, delays, display info and cost data are
         * rebuilt as entity types, and the group lists and shipment methods are passed through
         * unchanged.
         */
        fun productToEntity(product: Product): ProductEntity {

            val productPromotions= ArrayList<ProductEntity.ProductPromotion>()
            // A null promotion list stores none.
            product.productPromotions?.forEach {

                val shipmentMethods= ArrayList<ShipmentMethodEntity.ProductShipmentMethod>()
                // The inner it is a shipment method and shadows the promotion. A null country list
                // becomes empty; credit cost, monetary cost and tax are copied unchanged.
                it.shipmentMethods.forEach {
                    val shipmentMethodUuid: String = it.shipmentMethodUuid
                    val countries: List<Int> = it.countries ?: emptyList()
                    val creditCost: Int = it.creditCost
                    val monetaryCost: Int = it.monetaryCost
                    val monetaryTax: Int = it.monetaryTax

                    shipmentMethods.add(ShipmentMethodEntity.ProductShipmentMethod(
                            shipmentMethodUuid,
                            countries,
                            creditCost,
                            monetaryCost,
                            monetaryTax
                    ))
                }

                // Promotion id, apply count and credit cost are read straight from the network
                // object; no default is applied.
                val promotionId: String = it.promotionId
                val applyCount: Int = it.applyCount
                val productCreditCost: Int = it.productCreditCost

                productPromotions.add(ProductEntity.ProductPromotion(
                        promotionId,
                        applyCount,
                        productCreditCost,
                        shipmentMethods
                ))
            }

            val productOptionTypes= ArrayList<ProductEntity.ProductOption> ()
            // A null list stores none; each link keeps its option id and required flag.
            product.productOptionTypes?.forEach {
                val productOptionUuid: String = it.productOptionId
                val isRequired: Boolean = it.isRequired

                productOptionTypes.add(ProductEntity.ProductOption(
                        productOptionUuid,
                        isRequired
                ))

            }

            val orderDelaysInfo= ArrayList<ProductEntity.DelaysPayload>()
            // A null list stores none; the message and recipient countries are passed as they are.
            product.orderDelaysInfo?.forEach {

                val expectedDelayInDays: Int = it.expectedDelayInDays
                val message = it.message
                val postedDelayInDays: Int = it.postedDelayInDays
                val recipientCountries = it.recipientCountries

                orderDelaysInfo.add(ProductEntity.DelaysPayload(
                        expectedDelayInDays,
                        message,
                        postedDelayInDays,
                        recipientCountries
                ))

            }

            // May be null, in which case every display field below takes its default.
            val productDisplayInfo: ProductDisplayInfo? = product.productDisplayInfo

            // The two flags after allowStampChange keep their defaults
            val displayInfo= ProductEntity.DisplayInfo(
                    productDisplayInfo?.productHandle ?: "",
                    productDisplayInfo?.productTitle ?: "",
                    productDisplayInfo?.productPluralTitle ?: "",
                    productDisplayInfo?.flowTitle ?: "",
                    productDisplayInfo?.defaultTextLayout ?: "",
                    productDisplayInfo?.defaultMessagesForTextLayouts ?: emptyMap(),
                    productDisplayInfo?.defaultFlapColour ?: "",
                    productDisplayInfo?.defaultTemplateHandle ?: "",
                    productDisplayInfo?.shouldShowBundledTemplateGroup ?: true,
                    productDisplayInfo?.controlButtons ?: emptyMap(),
                    productDisplayInfo?.allowTemplateChange ?: true,
                    productDisplayInfo?.allowStampChange ?: true,
                    noButtonsDescription = productDisplayInfo?.noButtonsDescription ?: "",
                    lockFirstIllustration = productDisplayInfo?.lockFirstIllustration ?: false,
                    lockedIllustrationId = productDisplayInfo?.lockedIllustrationUUID ?: "",
                    defaultMessage = productDisplayInfo?.defaultMessage ?: "",
                    defaultCaptionMessage = productDisplayInfo?.defaultCaptionMessage ?: "",
                    mapPlaceholderUrl = productDisplayInfo?.mapPlaceholderUrl ?: "",
                    mapTextDescription = productDisplayInfo?.mapTextDescription ?: "",
                    defaultFontId = productDisplayInfo?.defaultFontId ?: "",
                    envelopeBackUrl = productDisplayInfo?.envelopeBackUrl ?: "",
                    startAsPortrait = productDisplayInfo?.startAsPortrait ?: true,
                    textEditorConfig = productDisplayInfo?.textEditorConfig ?: "",
                    textEditorConfigData = ProductEntity.Configurations(
                            productDisplayInfo?.textEditorConfigurations?.textAlignments ?: emptyList(),
                            productDisplayInfo?.textEditorConfigurations?.textColors ?: emptyList(),
                            productDisplayInfo?.textEditorConfigurations?.textBackgroundColors ?: emptyList(),
                            productDisplayInfo?.textEditorConfigurations?.textFonts ?: emptyList()
                    )
            )


            val uuid = product.uuid
            val handle = product.handle
            val groupUuid = product.groupUuid
            val groupHandle = product.groupHandle

            // productCostData must be non-null, since it is read without a safe call; its payload
            // may be null.
            val creditCost: Int? = product.productCostData.creditCost
            val monetaryCost: Int? = product.productCostData.monetaryCost
            val monetaryTax: Int? = product.productCostData.monetaryTax

            val costDataPayload: ProductEntity.CostData.Payload = ProductEntity.CostData.Payload(
                    product.productCostData.payload?.beforePrice,
                    product.productCostData.payload?.monetaryPrice
            )

            val costData: ProductEntity.CostData = ProductEntity.CostData(
                    creditCost,
                    monetaryCost,
                    monetaryTax,
                    costDataPayload
            )

            // The product-level credit cost is stored separately from the cost data's credit cost.
            val productCreditCost = product.creditCost
            val illustrationGroups = product.illustrationGroups
            val stickerGroups = product.stickerGroups
            val templateGroups = product.templateGroups
            val stampGroups = product.stampGroups
            val shipmentMethods = product.shipmentMethods
            val specialPlacesGroups = product.specialPlacesGroups
            val infoUrl: String? = product.infoUrl

            // uuid must be set: the !! throws when it is null. The remaining values are positional
            // in the entity's constructor order.
            return ProductEntity(
                uuid!!,
                handle,
                groupUuid,
                groupHandle,
                costData,
                productCreditCost,
                illustrationGroups,
                stickerGroups,
                templateGroups,
                stampGroups,
                shipmentMethods,
                productPromotions,
                productOptionTypes,
                displayInfo,
                orderDelaysInfo,
                infoUrl,
                specialPlacesGroups
            )

        }


        /**
         * Stores a product option. Each message field's nulls become "", 0f, false, 0 or empty
         * viewport lists.
         */
        fun productOptionToEntity(option: ProductOption): ProductOptionEntity {
            val productOptionPayloadMessageFields = ArrayList<ProductOptionEntity.Payload.MessageField>()
            option.payload?.fields?.forEach { messageField ->
                productOptionPayloadMessageFields.add(
                    ProductOptionEntity.Payload.MessageField(
                        messageField?.uuid ?: "",
                        messageField?.name ?: "",
                        ProductOptionEntity.Payload.MessageField.Viewports(messageField?.viewports?.landscape ?: emptyList(), messageField?.viewports?.portrait ?: emptyList()),
                        messageField?.textSize ?: "",
                        messageField?.scaleFactor ?: 0f,
                        messageField?.gravity ?: "",
                        messageField?.placeholder ?: "",
                        messageField?.isBold ?: false,
                        messageField?.textColor ?: "",
                        messageField?.shouldAskToChangeLayoutIfReachEnd ?: false,
                        messageField?.isGreeting ?: false,
                        messageField?.index ?: 0
                    )
                )
            }

            // In the entity payload the option uuid precedes the message fields, while counts and
            // the discount come last; this order differs from ApiProductOptionPayload.
            return ProductOptionEntity(
                    option.uuid,
                    option.handle,
                    option.optionUuid,
                    option.optionHandle,
                    option.creditCost,
                    option.moneyCost,
                    ProductOptionEntity.Payload(
                            option.payload?.title?: "",
                            option.payload?.hex?: "",
                            option.payload?.handle?: "",
                            option.payload?.iconUrl?: "",
                            option.payload?.uuid?: "",
                            productOptionPayloadMessageFields,
                            option.payload?.cardCount?:0,
                            option.payload?.originalCreditPrice?:0,
                            option.payload?.discountPercentage?:0
                    ),
                    option.isActive
            )
        }

    }

    object PostcardAdapter {
        /**
         * Nulls never reach the Postcard. Missing strings become "" and serialId becomes 0.
         * showMap defaults to true when there is no map payload, and editor values
         * fall back to fixed alignment, colour and font defaults.
         */
        fun entityToPostcard(entity: PostcardEntity) = Postcard(
            uuid = entity.uuid,
            serverUuid = entity.serverUuid ?: "",
            orderUuid = entity.orderUuid,
            productUuid = entity.productUuid,
            shipmentMethodUuid = entity.shipmentUuid,
            serialId = entity.serialUuid ?: 0L,
            created = entity.createdAt,
            modified = entity.updatedAt,
            postageDate = entity.postageDate,
            message = entity.message ?: "",
            status = entity.getLastShipmentHistoryItem().status,
            hidden = entity.isHidden,
            trackingNumber = entity.trackingNumber,
            templateUuid = entity.templateUuid,
            template = entity.template?.let { TemplatesAdapter.entityV2ToTemplate(it) },
            address = entity.address?.let { AddressEntityToAddressUiMapper.map(it) },
            giftVariant = entity.upSells
                ?.firstOrNull()
                ?.let { DbUpSellToGiftVariantUiMapper().map(it) },
            caption = entity.caption ?: "",
            captions = fromObjectTo<GCText, GreetingCard.GCText>(entity.captions ?: arrayListOf()).toMutableList(),
            isLandscape = entity.isLandscape,
            handwritingStyle = HandwritingStyle.newBuilder()
                .uuid(entity.handwritingStyleEntity?.uuid ?: "")
                .name(entity.handwritingStyleEntity?.name ?: "")
                .fontFile(entity.handwritingStyleEntity?.fontName ?: "")
                .thumbnailName(entity.handwritingStyleEntity?.thumbnailName ?: "")
                .editorThumbnailName(entity.handwritingStyleEntity?.editorThumbnailName ?: "")
                .styleId(entity.handwritingStyleEntity?.id ?: "")
                .sortOrder(entity.handwritingStyleEntity?.sortOrder ?: 0)
                .build(),
            fullStickerLayerPath = entity.stickerLayerPayload?.stickerFullImagePath ?: "",
            thumbStickerLayerPath = entity.stickerLayerPayload?.stickerThumbnailImagePath
                ?: "",
            frontImageFullPath = entity.frontImagePayload?.fullImagePath ?: "",
            frontImageFullUrl = entity.frontImagePayload?.fullImageUrl ?: "",
            frontImageSmallPath = entity.frontImagePayload?.thumbnailImagePath ?: "",
            frontImageSmallUrl = entity.frontImagePayload?.thumbnailImageUrl ?: "",
            backImagePath = entity.insideImagePayload?.fullImagePath ?: "",
            backImageUrl = entity.insideImagePayload?.fullImageUrl ?: "",
            images = fromObjectTo(entity.images.filter { !it.isSticker && !it.isDeleted }),
            stickers = fromObjectTo(entity.images.filter { it.isSticker && !it.isDeleted }),
            textStickers = fromObjectTo(entity.images.filter { it.isSticker && it.textStickerData != null && !it.isDeleted }),
            stampImagePath = entity.stampImagePayload?.fullImagePath ?: "",
            stampUrl = entity.stampImagePayload?.fullImageUrl ?: "",
            stampImageUuid = entity.stampPayload?.stampImage ?: "",
            stampImage = ImagesAdapter.entityToImage(entity.stampImage),
            latitude = entity.mapPayload?.mapLatitude ?: 0.0f,
            longitude = entity.mapPayload?.mapLongitude ?: 0.0f,
            mapInfo = entity.mapPayload?.mapText ?: "",
            mapPath = entity.mapPayload?.mapPath ?: "",
            mapUrl = entity.mapPayload?.mapUrl ?: "",
            // map date is stored in seconds
            dateTime = if ((entity.mapPayload?.mapDatetime ?: 0L) > 0L) {
                DateFormatter().formatTimeInMillis(
                    (entity.mapPayload?.mapDatetime
                        ?: 0L) * 1000,
                    "yyyy:MM:dd hh:mm:ss"
                )
            } else {
                ""
            },
            showMap = entity.mapPayload?.showMap ?: true,
            editorValues = EditorValues(
                editorAlignment = entity.editorPayload?.editorAlignment ?: 0,
                textColor = entity.editorPayload?.textColor ?: "#0F3874",
                textFont = entity.editorPayload?.textFont ?: "Montserrat_Light_TTF"
            )
        )

        /**
         * The reverse of entityToPostcard, for a card to be stored: template, address and
         * handwriting style go by their uuids (the images and the address live in their own
         * tables), the map date (kept formatted on the card) and the gift up-sells are not carried
         * back, and no shipment history is written.
         */
        fun postcardToEntity(postcard: Postcard) = PostcardEntity(
            uuid = postcard.uuid ?: UUID.randomUUID().toString(),
            serialUuid = postcard.serialId,
            serverUuid = postcard.serverUuid,
            orderUuid = postcard.orderUuid,
            productUuid = postcard.productUuid,
            shipmentUuid = postcard.shipmentMethodUuid,
            trackingNumber = postcard.trackingNumber,
            templateUuid = postcard.templateUuid,
            addressUuid = postcard.addressUuid,
            isLandscape = postcard.isLandscape,
            status = postcard.status,
            caption = postcard.caption,
            captions = postcard.captions.map { GreetingCardAdapter.captionToEntityCaption(it) }.toMutableList(),
            message = postcard.message,
            handwritingStyle = postcard.handwritingStyleUuid,
            frontImagePayload = ProductImagePayload(
                thumbnailImagePath = postcard.frontImageSmallPath,
                fullImagePath = postcard.frontImageFullPath,
                thumbnailImageUrl = postcard.frontImageSmallUrl,
                fullImageUrl = postcard.frontImageFullUrl
            ),
            insideImagePayload = ProductImagePayload(fullImagePath = postcard.backImagePath, fullImageUrl = postcard.backImageUrl),
            stampImagePayload = ProductImagePayload(fullImagePath = postcard.stampImagePath, fullImageUrl = postcard.stampUrl),
            stickerLayerPayload = BaseOrderEntity.StickerLayerPayload(postcard.fullStickerLayerPath, postcard.thumbStickerLayerPath),
            mapPayload = PostcardEntity.MapPayload(
                mapUrl = postcard.mapUrl,
                mapPath = postcard.mapPath,
                mapText = postcard.mapInfo,
                mapLatitude = postcard.latitude,
                mapLongitude = postcard.longitude,
                showMap = postcard.showMap
            ),
            stampPayload = PostcardEntity.StampPayload(stampImage = postcard.stampImageUuid),
            editorPayload = EditorPayload(
                postcard.editorValues.editorAlignment,
                postcard.editorValues.textColor,
                postcard.editorValues.textFont
            ),
            isHidden = postcard.hidden,
            postageDate = postcard.postageDate,
            createdAt = postcard.created,
            updatedAt = postcard.modified
        )
    }

    object PhotoFrameAdapter {
        /**
         * The reverse of the frame part of OrdersAdapter.photoFrameOrderToEntity. The front image
         * paths and URLs come from the front image payload ("" when there is none); the images
         * live in their own table and are not carried, and serialId becomes 0 when missing.
         */
        fun entityToPhotoFrame(entity: PhotoFrameEntity): PhotoFrame = PhotoFrame.newBuilder()
            .uuid(entity.uuid)
            .serialId(entity.serialUuid ?: 0L)
            .serverUuid(entity.serverUuid)
            .orderUuid(entity.orderUuid)
            .productUuid(entity.productUuid)
            .shipmentMethodUuid(entity.shipmentUuid)
            .templateUuid(entity.templateUuid)
            .addressUuid(entity.addressUuid)
            .address(entity.address?.let { AddressEntityToAddressUiMapper.map(it) })
            .isLandscape(entity.isLandscape)
            .status(entity.status)
            .message(entity.message)
            .mount(entity.mount)
            .frameColour(entity.colour)
            .inlayStyle(entity.inlayStyle)
            .frontImageThumbPath(entity.frontImagePayload?.thumbnailImagePath ?: "")
            .frontImageFullPath(entity.frontImagePayload?.fullImagePath ?: "")
            .frontImageThumbUrl(entity.frontImagePayload?.thumbnailImageUrl ?: "")
            .frontImageFullUrl(entity.frontImagePayload?.fullImageUrl ?: "")
            .isHidden(entity.isHidden)
            .postageDate(entity.postageDate)
            .created(entity.createdAt)
            .modified(entity.updatedAt)
            .build()
    }

    /**
     * PRODUCTS
     */

    object ProductConfigAdapter {

        /**
         * A null config stores a maximum of 0 extra recipients.
         */
        fun productConfigToEntity (configSO: ConfigSO?): ConfigEntity {

            val maxExtraRecipients = configSO?.maxExtraRecipients ?: 0

            return ConfigEntity(maxExtraRecipients)

        }
    }

    object ProductShipmentMethodAdapter {

        /**
         * Converts shipment methods for storage. A null list gives an empty one, and null entries
         * are kept as zeroed entries, so the output has the same length as the input.
         */
        fun productShipmentMethodToEntity(productShipmentMethods: List<ApiProductShipmentMethod?>?): List<ShipmentMethodEntity.ProductShipmentMethod> {

            val shipmentMethods = ArrayList<ShipmentMethodEntity.ProductShipmentMethod>()
            productShipmentMethods?.forEach {

                val shipmentMethodUuid: String = it?.shipmentMethodUuid ?: ""
                val countries: List<Int> = it?.countries ?: emptyList()
                val creditCost: Int = it?.creditCost ?: 0
                val monetaryCost: Int = it?.monetaryCost ?: 0
                val monetaryTax: Int = it?.monetaryTax ?: 0

                shipmentMethods.add(ShipmentMethodEntity.ProductShipmentMethod(
                        shipmentMethodUuid,
                        countries,
                        creditCost,
                        monetaryCost,
                        monetaryTax
                ))
            }

            return shipmentMethods
        }

    }

    object ProductOptionPayloadAdapter {
        /**
         * A null payload still yields a payload, with "" strings, no message fields and zero
         * counts; callers never get null back.
         */
        fun productOptionPayloadToEntity (apiProductOptionPayload: ApiProductOptionPayload?): ProductOptionEntity.Payload {

            val productOptionPayloadMessageFields = ArrayList<ProductOptionEntity.Payload.MessageField>()
            // Message field nulls get the same defaults as productOptionToEntity.
            apiProductOptionPayload?.fields?.forEach { it: ApiMessageField? ->
                productOptionPayloadMessageFields.add(
                    ProductOptionEntity.Payload.MessageField(
                        it?.uuid ?: "",
                        it?.name ?: "",
                        ProductOptionEntity.Payload.MessageField.Viewports(it?.viewports?.landscape ?: emptyList(), it?.viewports?.portrait ?: emptyList()),
                        it?.textSize ?: "",
                        it?.scaleFactor ?: 0f,
                        it?.gravity ?: "",
                        it?.placeholder ?: "",
                        it?.isBold ?: false,
                        it?.textColor ?: "",
                        it?.shouldAskToChangeLayoutIfReachEnd ?: false,
                        it?.isGreeting ?: false,
                        it?.index ?: 0
                    )
                )
            }

            return ProductOptionEntity.Payload(
                    apiProductOptionPayload?.title ?: "",
                    apiProductOptionPayload?.hex ?: "",
                    apiProductOptionPayload?.handle ?: "",
                    apiProductOptionPayload?.iconUrl ?: "",
                    apiProductOptionPayload?.uuid ?: "",
                    productOptionPayloadMessageFields,
                    apiProductOptionPayload?.cardCount ?: 0,
                    apiProductOptionPayload?.originalCreditPrice ?: 0,
                    apiProductOptionPayload?.discountPercentage ?: 0
            )

        }
    }
    object ProductTypesAdapter {
        /**
         * A null link becomes an entry with id "" and required false.
         */
        fun productOptionTypesToEntity (apiLinkedProductOptionType: ApiLinkedProductOptionType?): ProductEntity.ProductOption {

            val productOptionUuid: String = apiLinkedProductOptionType?.productOptionId ?: ""
            val isRequired: Boolean = apiLinkedProductOptionType?.isRequired ?: false

            return ProductEntity.ProductOption(
                    productOptionUuid,
                    isRequired
            )
        }
    }
    object OrderDelaysInfoAdapter {
        /**
         * A null delay becomes zero delays, an empty message and no countries.
         */
        fun orderDelaysInfoToEntity (apiDelaysPayload: ApiDelaysPayload?): ProductEntity.DelaysPayload {

            return ProductEntity.DelaysPayload(
                    apiDelaysPayload?.expectedDelayInDays ?: 0,
                    apiDelaysPayload?.message ?: "",
                    apiDelaysPayload?.postedDelayInDays ?: 0,
                    apiDelaysPayload?.recipientCountries ?: emptyList()
            )

        }
    }
    object CostDataPayloadAdapter {

        /**
         * Null in gives null out; otherwise the two prices are copied unchanged.
         */
        fun costDataPayloadToEntity (costDataPayload: ApiCost.Payload?): ProductEntity.CostData.Payload? {
            costDataPayload?.let {

                return ProductEntity.CostData.Payload(
                        it.beforePrice,
                        it.monetaryPrice
                )
            }
            return null
        }
    }
    object ProductPromotionsAdapter {
        /**
         * A null promotion gives an entry with id "", zero counts and no shipment methods.
         */
        fun productPromotionToEntity (apiProductPromotion: ApiProductPromotion?): ProductEntity.ProductPromotion {

            val shipmentMethods= ArrayList<ShipmentMethodEntity.ProductShipmentMethod>()
            apiProductPromotion?.shipmentMethods?.forEach {
                // Each method is wrapped in a one-element list so the list converter's defaults
                // apply to it, including zeroed entries for null methods.
                shipmentMethods.addAll(ProductShipmentMethodAdapter.productShipmentMethodToEntity(listOf(it)))
            }

            return ProductEntity.ProductPromotion(
                    apiProductPromotion?.promotionId ?: "",
                    apiProductPromotion?.applyCount ?: 0,
                    apiProductPromotion?.productCreditCost ?: 0,
                    shipmentMethods
            )
        }
    }
    object DisplayInfoAdapter {
        /**
         * Null in gives null out; otherwise every field is defaulted as in productToEntity.
         */
        fun displayInfoToEntity (displayInfo: ProductDisplayInfo?): ProductEntity.DisplayInfo? {
            displayInfo?.let {

                return ProductEntity.DisplayInfo(
                        it.productHandle ?: "",
                        it.productTitle ?: "",
                        it.productPluralTitle ?: "",
                        it.flowTitle ?: "",
                        it.defaultTextLayout ?: "",
                        it.defaultMessagesForTextLayouts ?: emptyMap(),
                        it.defaultFlapColour ?: "",
                        it.defaultTemplateHandle ?: "",
                        it.shouldShowBundledTemplateGroup ?: true,
                        it.controlButtons ?: emptyMap(),
                        it.allowTemplateChange ?: true,
                        it.allowStampChange ?: true,
                        noButtonsDescription = it.noButtonsDescription ?: "",
                        lockFirstIllustration = it.lockFirstIllustration ?: false,
                        lockedIllustrationId = it.lockedIllustrationUUID ?: "",
                        defaultMessage = it.defaultMessage ?: "",
                        defaultCaptionMessage = it.defaultCaptionMessage ?: "",
                        mapPlaceholderUrl = it.mapPlaceholderUrl ?: "",
                        mapTextDescription = it.mapTextDescription ?: "",
                        defaultFontId = it.defaultFontId ?: "",
                        envelopeBackUrl = it.envelopeBackUrl ?: "",
                        startAsPortrait = it.startAsPortrait ?: true,
                        textEditorConfig = it.textEditorConfig ?: "",
                        textEditorConfigData = ProductEntity.Configurations(
                                it.textEditorConfigurations?.textAlignments ?: emptyList(),
                                it.textEditorConfigurations?.textColors ?: emptyList(),
                                it.textEditorConfigurations?.textBackgroundColors ?: emptyList(),
                                it.textEditorConfigurations?.textFonts ?: emptyList()
                        )
                )
            }
            return null
        }
    }
    object ConfigurationsAdapter {
        /**
         * Null in gives null out; a null list inside becomes empty.
         */
        fun configurationsToEntity (configurations: TextEditorConfigurations?): ProductEntity.Configurations? {
            configurations?.let {

                return ProductEntity.Configurations(
                        configurations.textAlignments ?: emptyList(),
                        configurations.textColors ?: emptyList(),
                        configurations.textBackgroundColors ?: emptyList(),
                        configurations.textFonts ?: emptyList()
                )
            }
            return null
        }
    }


    /**
     * PROMOTIONS
     */
    object PromotionsAdapter {

        /**
         * Rebuilds a promotion with its products, rewards, texts, coupon, bundle and plan. Missing
         * strings become "", numbers 0 and flags false.
         */
        fun entityToPromotion(entity: PromotionEntity): Promotion {
            // A missing product uuid becomes "" and missing constraints an empty map; no stored
            // list gives an empty list.
            val promoProducts =
                entity.payload?.promoProducts?.map { promoProduct ->
                    Promotion.PromoProduct(
                        promoProduct.productUuid ?: "",
                        promoProduct.constraints ?: emptyMap()
                    )
                } ?: mutableListOf()

            // Both reward sides are always built; a missing side has type "" and zero amounts.
            val sharerRewards = entity.payload?.sharerRewards?.map { sharerReward ->
                Promotion.SharerReward(
                    member = Promotion.UserReward(
                        sharerReward.member?.type ?: "",
                        Promotion.UserReward.Payload(
                            creditAmount = sharerReward.member?.payload?.creditAmount ?: 0,
                            monetaryAmount = sharerReward.member?.payload?.monetaryAmount ?: 0,
                            roundUpAmount = sharerReward.member?.payload?.roundUpAmount ?: 0,
                            percentage = sharerReward.member?.payload?.percentage ?: 0,
                        )
                    ),
                    nonMember = Promotion.UserReward(
                        sharerReward.nonMember?.type ?: "",
                        Promotion.UserReward.Payload(
                            creditAmount = sharerReward.nonMember?.payload?.creditAmount ?: 0,
                            monetaryAmount = sharerReward.nonMember?.payload?.monetaryAmount ?: 0,
                            roundUpAmount = sharerReward.nonMember?.payload?.roundUpAmount ?: 0,
                            percentage = sharerReward.nonMember?.payload?.percentage ?: 0,
                        )
                    )
                )
            } ?: mutableListOf()

            // Each invitee reward defaults the same way as the sharer sides.
            val inviteeRewards = entity.payload?.inviteeRewards?.map { inviteeReward ->
                Promotion.UserReward(
                    inviteeReward.type ?: "",
                    Promotion.UserReward.Payload(
                        inviteeReward.payload?.creditAmount ?: 0,
                        inviteeReward.payload?.monetaryAmount ?: 0,
                        inviteeReward.payload?.roundUpAmount ?: 0,
                        inviteeReward.payload?.percentage ?: 0,
                    )
                )
            } ?: mutableListOf()

            // The stored int userValidUntil widens to Long. The bundle and plan convert only when
            // present. initialBalance is filled from the stored balance, not from a separate
            // value.
            return Promotion(
                uuid = entity.uuid,
                handle = entity.handle,
                type = entity.type,
                start = entity.start,
                end = entity.end,
                userValidUntil = entity.userValidUntil.toLong(),
                userPromotionUuid = entity.userPromotionUuid,
                userPromotionStatus = entity.userPromotionStatus,
                promoCode = entity.promoCode,
                payload = Promotion.Payload(
                    partnerUuid = entity.payload?.partnerUuid ?: "",
                    confirmationTitle = entity.payload?.confirmationTitle ?: "",
                    badgeImageUrl = entity.payload?.badgeImageUrl ?: "",
                    bundle = entity.payload?.bundle?.let { BundlesAdapter.entityToBundles(it) },
                    productUuids = entity.payload?.productUuids ?: emptyList(),
                    confirmationDeepLink = entity.payload?.confirmationDeepLink ?: "",
                    promoProducts = promoProducts,
                    creditAmount = entity.payload?.creditAmount ?: 0,
                    freeProductCount = entity.payload?.freeProductCount ?: 0,
                    trialDuration = entity.payload?.trialDuration ?: 0,
                    partner = entity.payload?.partner ?: "",
                    texts = Promotion.PromoTexts(
                        listDescription = entity.payload?.texts?.listDescription ?: "",
                        activatedTitle = entity.payload?.texts?.activatedTitle ?: "",
                        activatedMessage = entity.payload?.texts?.activatedMessage ?: "",
                        activatedPositive = entity.payload?.texts?.activatedPositive ?: "",
                        activatedNegative = entity.payload?.texts?.activatedNegative ?: "",
                        currentTitle = entity.payload?.texts?.currentTitle ?: "",
                        currentMessage = entity.payload?.texts?.currentMessage ?: "",
                        currentPositive = entity.payload?.texts?.currentPositive ?: "",
                        currentNegative = entity.payload?.texts?.currentNegative ?: "",
                        redeemTitle = entity.payload?.texts?.redeemTitle ?: "",
                        redeemMessage = entity.payload?.texts?.redeemMessage ?: "",
                        redeemPositive = entity.payload?.texts?.redeemPositive ?: "",
                        redeemNegative = entity.payload?.texts?.redeemNegative ?: "",
                        confirmedTitle = entity.payload?.texts?.confirmedTitle ?: "",
                        confirmedMessage = entity.payload?.texts?.confirmedMessage ?: "",
                        confirmedPositive = entity.payload?.texts?.confirmedPositive ?: "",
                        confirmedNegative = entity.payload?.texts?.confirmedNegative ?: "",
                        shareMsgShort = entity.payload?.texts?.shareMsgShort ?: "",
                        shareMsgLong = entity.payload?.texts?.shareMsgLong ?: "",
                        headerImageName = entity.payload?.texts?.headerImageName ?: "",
                        headerLabelText = entity.payload?.texts?.headerLabelText ?: "",
                        headerLabelSubText = entity.payload?.texts?.headerLabelSubText ?: "",
                        benefitText0 = entity.payload?.texts?.benefitText0 ?: "",
                        benefitText1 = entity.payload?.texts?.benefitText1 ?: "",
                        benefitText2 = entity.payload?.texts?.benefitText2 ?: "",
                        termsContent = entity.payload?.texts?.termsContent ?: "",
                        cta = entity.payload?.texts?.cta ?: "",
                    ),
                    coupon = Promotion.Coupon(
                        code = entity.payload?.coupon?.code ?: "",
                        discountType = entity.payload?.coupon?.discountType ?: "",
                        discountPercentage = entity.payload?.coupon?.discountPercentage ?: 0,
                        durationType = entity.payload?.coupon?.durationType ?: "",
                    ),
                    sharerRewards = sharerRewards,
                    inviteeRewards = inviteeRewards,
                    isHidesCancelCTAOnSignUp = entity.payload?.isHidesCancelCTAOnSignUp ?: false,
                    animationName = entity.payload?.animationName ?: "",
                    plan = entity.payload?.plan?.let { MembershipAdapter.entityToMembershipPlan(it) },
                    balance = entity.payload?.balance ?: 0,
                    initialBalance = entity.payload?.balance ?: 0,
                    currency = entity.payload?.currency ?: "",
                    discountType = entity.payload?.discountType ?: "",
                    status = entity.payload?.status ?: "",
                    isCreditPackGift = entity.payload?.isCreditPackGift ?: false,
                    products = fromObjectTo(entity.payload?.products ?: emptyList()),
                ),
            )
        }

        /**
         * Stores a promotion. userValidUntil must fit in an Int, since Long.toInt keeps only the
         * low 32 bits. A missing bundle or plan is replaced by a builder-default Bundle or a
         * default MembershipPlan, so the stored payload always holds both.
         */
        fun promotionToEntity(promotion: Promotion): PromotionEntity {
            return PromotionEntity(
                uuid = promotion.uuid,
                handle = promotion.handle,
                promoCode = promotion.promoCode ?: "",
                type = promotion.type,
                start = promotion.start,
                end = promotion.end,
                userValidUntil = promotion.userValidUntil.toInt(),
                userPromotionUuid = promotion.userPromotionUuid ?: "",
                userPromotionStatus = promotion.userPromotionStatus ?: "",
                payload = PromotionEntity.Payload(
                    partnerUuid = promotion.payload?.partnerUuid ?: "",
                    confirmationTitle = promotion.payload?.confirmationTitle ?: "",
                    badgeImageUrl = promotion.payload?.badgeImageUrl ?: "",
                    bundle = BundlesAdapter.bundleToEntity(promotion.payload?.bundle ?: Bundle(Bundle.newBuilder())),
                    productUuids = promotion.payload?.productUuids ?: listOf(),
                    confirmationDeepLink = promotion.payload?.confirmationDeepLink ?: "",
                    promoProducts = (promotion.payload?.promoProducts ?: listOf()).map {
                        // Constraints are cast to Map<String, Any>; a missing map becomes empty.
                        PromotionEntity.PromoProduct(
                            productUuid = it.productUuid ?: "",
                            constraints = (it.constraints ?: mapOf()) as Map<String, Any>
                        )
                    },
                    creditAmount = promotion.payload?.creditAmount ?: 0,
                    freeProductCount = promotion.payload?.freeProductCount ?: 0,
                    trialDuration = promotion.payload?.trialDuration ?: 0,
                    partner = promotion.payload?.partner ?: "",
                    texts = PromotionEntity.PromoTexts(
                        listDescription = promotion.payload?.texts?.listDescription ?: "",

                        activatedTitle = promotion.payload?.texts?.activatedTitle ?: "",
                        activatedMessage = promotion.payload?.texts?.activatedMessage ?: "",
                        activatedPositive = promotion.payload?.texts?.activatedPositive ?: "",
                        activatedNegative = promotion.payload?.texts?.activatedNegative ?: "",

                        currentTitle = promotion.payload?.texts?.currentTitle ?: "",
                        currentMessage = promotion.payload?.texts?.currentMessage ?: "",
                        currentPositive = promotion.payload?.texts?.currentPositive ?: "",
                        currentNegative = promotion.payload?.texts?.currentNegative ?: "",

                        redeemTitle = promotion.payload?.texts?.redeemTitle ?: "",
                        redeemMessage = promotion.payload?.texts?.redeemMessage ?: "",
                        redeemPositive = promotion.payload?.texts?.redeemPositive ?: "",
                        redeemNegative = promotion.payload?.texts?.redeemNegative ?: "",

                        confirmedTitle = promotion.payload?.texts?.confirmedTitle ?: "",
                        confirmedMessage = promotion.payload?.texts?.confirmedMessage ?: "",
                        confirmedPositive = promotion.payload?.texts?.confirmedPositive ?: "",
                        confirmedNegative = promotion.payload?.texts?.confirmedNegative ?: "",

                        shareMsgShort = promotion.payload?.texts?.shareMsgShort ?: "",
                        shareMsgLong = promotion.payload?.texts?.shareMsgLong ?: "",

                        headerImageName = promotion.payload?.texts?.headerImageName ?: "",
                        headerLabelText = promotion.payload?.texts?.headerLabelText ?: "",
                        headerLabelSubText = promotion.payload?.texts?.headerLabelSubText ?: "",

                        benefitText0 = promotion.payload?.texts?.benefitText0 ?: "",
                        benefitText1 = promotion.payload?.texts?.benefitText1 ?: "",
                        benefitText2 = promotion.payload?.texts?.benefitText2 ?: "",

                        termsContent = promotion.payload?.texts?.termsContent ?: "",

                        cta = promotion.payload?.texts?.cta ?: ""
                    ),
                    coupon = PromotionEntity.Coupon(
                        code = promotion.payload?.coupon?.code ?: "",
                        discountType = promotion.payload?.coupon?.discountType ?: "",
                        discountPercentage = promotion.payload?.coupon?.discountPercentage ?: 0,
                        durationType = promotion.payload?.coupon?.durationType ?: ""
                    ),
                    sharerRewards = (promotion.payload?.sharerRewards ?: listOf()).map {
                        // Both sides are always stored, with type "" and zero amounts when absent.
                        PromotionEntity.SharerReward(
                            member = PromotionEntity.UserReward(
                                type = it.member?.type ?: "",
                                payload = PromotionEntity.UserReward.Payload(
                                    creditAmount = it.member?.payload?.creditAmount ?: 0,
                                    monetaryAmount = it.member?.payload?.monetaryAmount ?: 0,
                                    roundUpAmount = it.member?.payload?.roundUpAmount ?: 0,
                                    percentage = it.member?.payload?.percentage ?: 0
                                )
                            ),
                            nonMember = PromotionEntity.UserReward(
                                type = it.nonMember?.type ?: "",
                                payload = PromotionEntity.UserReward.Payload(
                                    creditAmount = it.nonMember?.payload?.creditAmount ?: 0,
                                    monetaryAmount = it.nonMember?.payload?.monetaryAmount ?: 0,
                                    roundUpAmount = it.nonMember?.payload?.roundUpAmount ?: 0,
                                    percentage = it.nonMember?.payload?.percentage ?: 0
                                )
                            )
                        )
                    },
                    inviteeRewards = (promotion.payload?.inviteeRewards ?: listOf()).map {
                        // Invitee rewards get the same defaults as the sharer sides.
                        PromotionEntity.UserReward(
                            type = it.type ?: "",
                            payload = PromotionEntity.UserReward.Payload(
                                creditAmount = it.payload?.creditAmount ?: 0,
                                monetaryAmount = it.payload?.monetaryAmount ?: 0,
                                roundUpAmount = it.payload?.roundUpAmount ?: 0,
                                percentage = it.payload?.percentage ?: 0
                            )
                        )
                    },
                    isHidesCancelCTAOnSignUp = promotion.payload?.isHidesCancelCTAOnSignUp ?: false,
                    animationName = promotion.payload?.animationName ?: "",
                    plan = MembershipAdapter.membershipPlanToEntity(
                        promotion.payload?.plan ?: MembershipPlan()
                    ),
                    balance = promotion.payload?.balance ?: 0,
                    initialBalance = promotion.payload?.balance ?: 0,
                    currency = promotion.payload?.currency ?: "",
                    discountType = promotion.payload?.discountType ?: "",
                    status = promotion.payload?.status ?: "",
                    isCreditPackGift = promotion.payload?.isCreditPackGift ?: false,
                    products = fromObjectTo(promotion.payload?.products ?: listOf())
                )
            )
        }

    }

	//region RELATIONSHIPS
	object RelationshipAdapter {
		//relationship api to entity
		fun relationshipApiToEntity(input: ApiRelationShip): RelationEntity {
			// A null payload leaves every payload field at "", 0 or false.
			val payload         = input.payload
			val entityPayload   = RelationEntity.Payload(
				title       = payload?.title ?: "",
				icon        = payload?.icon ?: "",
				bgColor     = payload?.bgColor ?: "",
				weight      = payload?.weight ?: 0,
				isCustom    = payload?.isCustom ?: false
			)
			// The weight is stored twice: as a top-level column and inside the payload, both taken
			// from the network payload.
			return RelationEntity(
				uuid                    = input.uuid,
				handle                  = input.handle,
				weight                  = payload?.weight ?: 0,
				payload                 = entityPayload
			)
		}
		//relationship category api to entity
		fun relationshipCategoryApiToEntity(input: ApiRelationshipCategory): RelationCategoryEntity {
			// A null payload gives "" texts and weight 0.
			val payload         = input.payload
			val entityPayload   = RelationCategoryEntity.Payload(
				title       = payload?.title ?: "",
				titleColor  = payload?.titleColor ?: "",
				bgColor     = payload?.bgColor ?: "",
				weight      = payload?.weight ?: 0
			)
			// Only the member relations' uuids are stored here; the relation rows themselves are
			// written separately.
			return RelationCategoryEntity(
				uuid                    = input.uuid,
				handle                  = input.handle,
				weight                  = payload?.weight ?: 0,
				relationUuids           = input.relationships?.map { it.uuid } ?: emptyList(),
				payload                 = entityPayload
			)
		}

		//relationshipCategoryEntity to uidata; relationships of the "family" category are flagged as family
		fun relationshipCategoryEntityToUiData(input: RelationCategoryEntity): RelationshipCategoryUiData {
			var relationsList:List<RelationEntity>
			// The handle match uses toLowerCase, so "Family" and "FAMILY" match. The flag is set
			// on the input's own relation entities, so the caller's rows change as well.
			if(input.handle.toLowerCase() == "family"){
				input.relationships?.forEach { it.isFamily = true }
				relationsList = input.relationships ?: emptyList()
			}else{
				relationsList = input.relationships ?: emptyList()
			}
			// Missing colours are passed to TNColorUtils.parseColor as "". The relations convert
			// through the table's RelationEntity branch, carrying the isFamily flag set above.
			return RelationshipCategoryUiData (
				uuid                    = input.uuid,
				title                   = input.payload?.title ?: "",
				titleColor              = TNColorUtils.parseColor(input.payload?.titleColor ?: ""),
				bgColor                 = TNColorUtils.parseColor(input.payload?.bgColor ?: ""),
				relationships           = fromObjectTo<RelationEntity, RelationshipUiData>(relationsList).toMutableList()
			)
		}

		//relationshipEntity to uidata
		fun relationshipEntityToUiData(input: RelationEntity): RelationshipUiData{
			// isCustom is false when there is no payload; a missing icon, title or colour becomes
			// "".
			return RelationshipUiData(
				uuid                    = input.uuid,
				handle                  = input.handle,
				title                   = input.payload?.title ?: "",
				iconUrl                 = input.payload?.icon ?: "",
				bgColor                 = TNColorUtils.parseColor(input.payload?.bgColor ?: ""),
				isCustom                = if(input.payload==null) false else input.payload!!.isCustom,
				isFamily                = input.isFamily
			)
		}



	}
	//endregion relationships

	//region SPECIAL_PLACES
	object SpecialPlacesAdapter {

		//special place api to entity
		fun specialPlaceApiToEntity(input: ApiSpecialPlace): SpecialPlaceEntity{
			// Only the image URL is kept from the payload; it stays null when the network payload
			// or URL is missing.
			val entityPayload   = SpecialPlaceEntity.Payload(
				imageUrl        = input.payload?.imageUrl
			)
			// The network specialPlaceId becomes the row uuid.
			return SpecialPlaceEntity(
				uuid                    = input.specialPlaceId,
				handle                  = input.handle,
				name                    = input.name,
				payload                 = entityPayload
			)
		}

		//special place entity to local object
		fun specialPlaceEntityToUiData(input: SpecialPlaceEntity): SpecialPlaceUiData{
			// The stored image URL becomes the map URL, or "" when the payload or URL is missing.
			return SpecialPlaceUiData(
				uuid        = input.uuid,
				handle      = input.handle,
				name        = input.name,
				mapUrl        = if(input.payload == null) ""  else  input.payload!!.imageUrl ?:""
			)
		}

		//special place group api to entity
		fun specialPlaceGroupApiToEntity(input: ApiSpecialPlacesGroup): SpecialPlacesGroupEntity{
			// The group stores its places' ids only; the places are separate rows.
			return SpecialPlacesGroupEntity(
				uuid                    = input.specialPlacesGroupId,
				handle                  = input.handle,
				name                    = input.name,
				specialPlacesUuids      = input.specialPlacesIds
			)
		}
	}
	//endregion specialplaces

	// region templates
	object TemplatesAdapter {
		/**
		 * Rebuilds a caption template with its image and text viewport groups.
		 */
		fun entityToCaption(entity: TemplateCaptionEntity?): CaptionTemplate {
			// A null row gives a default CaptionTemplate, so the three messages in
			// entityToTemplate are never null.
			if(entity == null) return CaptionTemplate()
			// Missing text, font and viewport ids become "", and a missing colour becomes "#000".
			return CaptionTemplate(
				uuid                        = entity.uuid,
				index                       = entity.index,
				text                        = entity.text ?: "",
				textColor                   = entity.textColor ?:"#000",
				textSize                    = entity.textSize,
				fontName                    = entity.fontId ?:"",
				imageViewportUuid           = entity.imageViewportUuid ?:"",
				textViewportUuid            = entity.textViewportUuid ?:"",
				isImageRequired             = entity.isImageRequired
			).apply {
				// Both viewport lists go through the table's ViewPortEntity branch and are set
				// after construction; a null list gives an empty group.
				imageViewport               = ViewportGroup(allViewports = fromObjectTo<ViewPortEntity, ViewportSpec>(entity.imageViewports  ?: ArrayList()))
				textViewport                = ViewportGroup(allViewports = fromObjectTo<ViewPortEntity, ViewportSpec>(entity.textViewports   ?: ArrayList()))
			}
		}
		/**
		 * Only the viewport uuids are stored; the viewport groups set by entityToCaption are not
		 * written.
		 */
		fun captionToEntity(caption: CaptionTemplate): TemplateCaptionEntity {
			return TemplateCaptionEntity(
				uuid                        = caption.uuid,
				index                       = caption.index,
				text                        = caption.text,
				fontId                      = caption.fontName,
				textSize                    = caption.textSize,
				textColor                   = caption.textColor,
				imageViewportUuid           = caption.imageViewportUuid,
				textViewportUuid            = caption.textViewportUuid,
				isImageRequired             = caption.isImageRequired

			)
		}

		/**
		 * Stores a template group, generating a uuid when the API id is missing.
		 */
		fun templateGroupToEntity(group: TemplateGroup): TemplateGroupEntity{
			// The comma-joined id string is split into a list, e.g. "a,b,c" gives ["a", "b", "c"].
			val entity = TemplateGroupEntity(
				uuid                        = group.uuidApi ?: UUID.randomUUID().toString(),
				s3Uuid                      = group.s3Uuid,
				handle                      = group.handle,
				name                        = group.name,
				thumbnailUrl                = group.thumbImageUrl,
				isThumbnailDownloaded       = group.isThumbDownloaded,
				templateIds                 = TextUtils.split(group.templatesIds,",").toList(),
				isDefault                   = group.isDefault,
				sortOrder                   = group.sortOrder,
				active                      = group.isActive
			)
			// Templates are attached after construction through the table's Template branch.
			entity.templates = fromObjectTo(group.templates)
			return entity
		}

		/**
		 * Reverse of templateGroupToEntity: the id list is joined with commas, e.g. ["a", "b"]
		 * gives "a,b", and a null list gives "".
		 */
		fun entityToTemplateGroup(entity: TemplateGroupEntity): TemplateGroup
				= TemplateGroup(
			s3Uuid                      = entity.s3Uuid,
			handle                      = entity.handle,
			name                        = entity.name,
			thumbImageUrl               = entity.thumbnailUrl,
			isDefault                   = entity.isDefault,
			sortOrder                   = entity.sortOrder,
			isActive                    = entity.active,
			uuidApi                     = entity.uuid,
			isThumbDownloaded           = entity.isThumbnailDownloaded,
			templates                   = fromObjectTo(entity.templates),
			templatesIds                = TextUtils.join(",",entity.templateIds?.toTypedArray() ?: arrayOf())
		)


		/**
		 * Stores an older-style template. A missing uuid is generated, missing strings become ""
		 * and missing id lists empty. The final positional false fills the entity's last flag for
		 * every template.
		 */
		@Deprecated("Use templateToEntityV2")
		fun templateToEntity(template: Template): TemplateEntity = TemplateEntity(
			uuid = template.uuid ?: UUID.randomUUID().toString(),
			handle = template.handle ?: "",
			name = template.name ?: "",
			groupUuid = template.groupUuid ?: "",
			message1Uuid = template.message1Uuid,
			message2Uuid = template.message2Uuid,
			message3Uuid = template.message3Uuid,
			captionUuids = template.captionsUuids ?: emptyList(),
			viewportUuid = template.viewportGroupUuid,
			stampUuid = template.stampUuid,
			fullImageUrl = template.fullImageUrl,
			thumbnailImageUrl = template.thumbUrl,
			isFullImageDownloaded = template.isFullImageDownloaded,
			isThumbnailImageDownloaded = template.isThumbImageDownloaded,
			componentUuids = template.componentIds ?: emptyList(),
			sortOrder = template.sortOrder,
			isActive = template.isActive,
			false
		)

		/**
		 * Rebuilds an older-style template. The three messages convert directly, with default
		 * captions for missing rows; captions and viewports go through the table.
		 */
		@Deprecated("Use entityToTemplateV2")
		fun entityToTemplate(entity: TemplateEntity): Template = Template(
			uuid = entity.uuid,
			name = entity.name,
			fullImageUrl = entity.fullImageUrl,
			thumbUrl = entity.thumbnailImageUrl,
			isActive = entity.isActive,
			groupUuid = entity.groupUuid,
			sortOrder = entity.sortOrder,
			handle = entity.handle,
			viewportGroupUuid = entity.viewportUuid,
			viewportGroup = ViewportGroup(allViewports = fromObjectTo<ViewPortEntity, ViewportSpec>(entity.viewports ?: ArrayList())),

			message1Uuid = entity.message1Uuid,
			message2Uuid = entity.message2Uuid,
			message3Uuid = entity.message3Uuid,
			message1 = entityToCaption(entity.message1),
			message2 = entityToCaption(entity.message2),
			message3 = entityToCaption(entity.message3),
			captionsUuids = entity.captionUuids,
			captions = fromObjectTo(entity.captions ?: ArrayList()),
			stampUuid = entity.stampUuid,
			componentIds = entity.componentUuids,
			isFullImageDownloaded = entity.isFullImageDownloaded,
			isThumbImageDownloaded = entity.isThumbnailImageDownloaded
		)

		/**
		 * Builds a Template from a V2 row. The handle doubles as the name, the portrait frame
		 * render and thumbnail are used as image URLs, and captions come from the caption-viewport
		 * mapper.
		 */
		fun entityV2ToTemplate(entity: TemplateV2Entity): Template {
			// A null caption list gives null here and an empty caption list below.
			val message1  = entity.captionViewports?.let {
				CaptionViewportEntityToCaptionTemplateMapper().mapList(it)
			}
			// Each inner viewport array needs at least four numbers. For example, [10, 20, 300,
			// 400] in the landscape list becomes ViewportSpec(10f, 20f, 300f, 400f, true), and the
			// same array in the portrait list gets false.
			return Template(
				uuid = entity.uuid,
				name = entity.handle,
				fullImageUrl = entity.imageUrls.frameRenderPortrait,
				thumbUrl = entity.imageUrls.thumbnailPortrait,
				// each viewport is [x, y, width, height]; the flag marks landscape specs
				viewportGroup = ViewportGroup(
					landscape = entity.viewports.landscape.map { ViewportSpec(it[0].toFloat(), it[1].toFloat(), it[2].toFloat(), it[3].toFloat() ,true)  }.toMutableList(),
					portrait = entity.viewports.portrait.map { ViewportSpec(it[0].toFloat(), it[1].toFloat(), it[2].toFloat(), it[3].toFloat() ,false)  }.toMutableList()
				),
				bleeds = entity.bleeds,
				captions = message1 ?: emptyList()
			)
		}


	}

    //****** Greeting card browse (theme collections) ******//
    object GcBrowseAdapter {
        /**
         * The stored thumbnail is the theme's image URL; the entity keeps no download or
         * display-only state, so those fields keep their defaults.
         */
        fun entityToTheme(entity: ThemeEntity) = Theme(
            id = entity.uuid,
            collectionHandle = entity.collectionHandle,
            imageUrl = entity.thumbnail,
            templateHandle = entity.templateHandle,
            illustrations = entity.illustrations.map { ThemeIllustration(it.id, it.viewportIndex) },
            supportedIllustrationGroups = entity.illustrationGroups,
            supportedTemplateGroups = entity.templateGroups,
            productHandle = entity.productHandle,
            isLandscape = entity.isLandscape,
            isOrientationLocked = entity.isOrientationLocked,
            isPremium = entity.isPremium,
            predownloadAssets = entity.preDownloadAssets,
            isPhotoSelectionLocked = entity.isPhotoLocked
        )

        /**
         * Null texts become empty strings. The themes are those attached to the entity, if any.
         */
        fun entityToThemeGroup(entity: ThemeGroupEntity) = ThemeGroup(
            id = entity.uuid,
            collectionHandle = entity.collectionHandle ?: "",
            title = entity.title ?: "",
            baseUrl = entity.url,
            imageUrl = entity.image ?: "",
            thumbnailUrl = entity.thumbnail ?: "",
            themes = entity.themes.map { entityToTheme(it) },
            themeIds = entity.themeIds
        )

        /**
         * Missing texts become "". Theme groups convert with entityToThemeGroup, so each group
         * brings its own themes.
         */
        fun entityToThemeGroupCollection(entity: ThemeGroupCollectionEntity) = ThemeGroupsCollection(
            uuid = entity.uuid,
            handle = entity.handle,
            title = entity.title ?: "",
            description = entity.description ?: "",
            imageUrl = entity.image ?: "",
            baseUrl = entity.url ?: "",
            countries = entity.countries,
            themeGroups = entity.themesGroups.map { entityToThemeGroup(it) }
        )
    }

    /**
     * Theme type adapters
     */
    object ThemeAdapter {
        /**
         * Builds the UI model from a stored theme. thumbnailUrl is the fixed CDN path with the
         * stored file name appended as is. The fallback template handle is the payload's
         * androidTemplate, so it is null whenever the payload is null.
         */
        fun entityToTheme(entity: ThemeItemEntity) = ThemeItemUi(
            themeId = entity.uuid,
            illustrations = entity.illustrations.map {
                // Illustrations keep their id and viewport index in stored order.
                ThemeItemUi.Illustration(
                    id = it.id,
                    viewportIndex = it.viewportIndex
                )
            },
            thumbnailFilename = entity.thumbnailUrlFileName,
            thumbnailFullUrl = BackendUrl.get("https://cdn.cardmaker.example", "/assets") + "/shared/productThemes/" + entity.thumbnailUrlFileName,
            illustrationGroupIds = entity.illustrationGroupIds,
            templateGroupIds = entity.templateGroupIds,
            payload = entity.payload?.let {
                // The UI payload exists only when the row has one; its androidTemplate is read
                // separately into templateHandleFallback.
                ThemeItemUi.Payload(
                    highlight = it.highlight,
                    isPremium = it.isPremium,
                    photoSelectionLocked = it.photoSelectionLocked,
                    preDownloadAssets = it.preDownloadAssets,
                    isCutoutTheme = it.isCutoutTheme
                )
            },
            templateHandleFallback = entity.payload?.androidTemplate,
            createdAt = entity.createdAt,
            templateHandle = entity.templateHandle,
            productHandle = entity.productHandle,
            isLandscape = entity.orientation
        )

        /**
         * Stores a network theme. Null illustration entries are dropped, missing id lists and
         * illustrations become empty, a missing thumbnail file name becomes "", and the payload,
         * including androidTemplate, is copied only when present.
         */
        fun themeToEntity(theme: ApiTheme) = ThemeItemEntity(
            uuid = theme.themeId,
            productHandle = theme.productHandle,
            orientation = theme.orientation,
            thumbnailUrlFileName = theme.thumbnailFileName ?: "",
            templateHandle = theme.templateHandle,
            illustrations = theme.illustrations
                ?.filterNotNull()
                ?.map {
                    // Each kept illustration stores only its id and viewport index.
                    ThemeItemEntity.Illustration(
                        id = it.id,
                        viewportIndex = it.viewportIndex
                    )
                } ?: emptyList(),
            illustrationGroupIds = theme.illustrationGroupIds ?: emptyList(),
            templateGroupIds = theme.templateGroupIds ?: emptyList(),
            payload = theme.payload?.let { payload ->
                ThemeItemEntity.Payload(
                    highlight = payload.highlight,
                    isPremium = payload.isPremium,
                    photoSelectionLocked = payload.photoSelectionLocked,
                    preDownloadAssets = payload.preDownloadAssets,
                    isCutoutTheme = payload.isCutoutTheme,
                    androidTemplate = payload.androidTemplate
                )
            },
            createdAt = theme.createdAt
        )
    }
}
