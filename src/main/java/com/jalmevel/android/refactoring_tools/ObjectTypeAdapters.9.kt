package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.modules.database.entities.CollectionPause
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.OrderShipmentEntity
import com.jalmevel.android.modules.database.entities.PanelEntity
import com.jalmevel.android.modules.database.entities.RewardsProcess
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipmentHistory
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.objecttypes.orders.OrderShipmentUiData
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder

@Deprecated("This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper].please create a mapper for new mappings.")
object ObjectTypeAdapters {

    object MembershipAdapter {

        fun userMembershipToEntity(membership: UserSubscription): UserMembershipEntity {
            // Built even when the membership has no scheduled change, in which case every field
            // inside is null rather than the whole object.
            val scheduledPlanChangeEntity = UserMembershipEntity.ScheduledPlanChange(
                fromPlanId = membership.scheduledPlanChange?.fromPlanId,
                toPlanId = membership.scheduledPlanChange?.toPlanId,
                scheduledPayment = membershipPaymentToEntity(membership.scheduledPlanChange?.scheduledPayment)
            )

            var status = membership.status
            // an active membership that ends at the period end is treated as cancelled
            if (status == "active" && membership.cancelAtPeriodEnd == true) {
                status = "cancelled"
            }
            // Missing strings default to "", timestamps to 0L and flags to false, so a null from
            // the server cannot be told apart from these values once stored. externalSubId falls
            // back to the V2 id when the first is null.
            return UserMembershipEntity(
                subscriptionID = membership.subscriptionId ?: "",
                planId = membership.planId ?: "",
                externalSubId = membership.externalSubscriptionId ?: membership.externalSubscriptionIdV2,
                status = status ?: "",
                initialPayment = membershipPaymentToEntity(membership.initialPayment),
                lastPayment = membershipPaymentToEntity(membership.lastPayment),
                nextPayment = membershipPaymentToEntity(membership.nextPayment),
                payload = UserMembershipEntity.Payload(
                    isGift = membership.payload?.isGift ?: false,
                    currency = membership.currency
                ),
                sharedWithUsers = if (!membership.sharedSubscriptions.isNullOrEmpty())
                    fromObjectTo(membership.sharedSubscriptions) else arrayListOf(),
                scheduledPlanChange = scheduledPlanChangeEntity,
                billingCycleStartDate = membership.billingCycleStartDate ?: 0L,
                rewards = RewardsProcess(
                    initialProcessDate = membership.rewardsProcess?.initialProcessDate,
                    lastProcessDate = membership.rewardsProcess?.lastProcessDate,
                    nextProcessDate = membership.rewardsProcess?.nextProcessDate
                ),
                collectionPause = membership.collectionPause?.let {
                    // Stays null when the server sends no pause, unlike rewards, which is always
                    // created.
                    CollectionPause(
                        resumesAt = it.resumesAt,
                        behavior = it.behavior
                    )
                },
                isRecurring = membership.isRecurring ?: false,
                isMasterAccount = membership.isMasterAccount,
                validFrom = membership.validFrom ?: 0L,
                validUntil = membership.validUntil ?: 0L,
                createdAt = membership.createdAt ?: 0L,
                updatedAt = membership.updatedAt ?: 0L,
                isTrialer = membership.isTrialer ?: false,
                sinceTrialExpire = membership.sinceTrialExpire ?: 0
            )
        }
    }

    object OrdersAdapter {
        /**
         * Only the order's own fields are passed here; postcards and greeting cards are not set by
         * this mapping.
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
         * flowId reuses the local uuid, and a null postcard list maps to an empty one.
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
            // The predicate adds each addressed card it visits to addressedCardEntities and
            // returns false so the search continues; only a card with a null address ends it. The
            // list is filled as a side effect of this search.
            val addressedCardEntities = arrayListOf<GreetingCardEntity>()
            var baseCardEntity: GreetingCardEntity? = entity.greetingCards
                ?.lastOrNull { greetingCardEntity ->
                    when (greetingCardEntity.address) {
                        null -> true
                        else -> addressedCardEntities.add(greetingCardEntity).let { false }
                    }
                }
            // When every card has an address, the search visits them all, so each is already in
            // addressedCardEntities; the first card then also becomes the base card and stays in
            // the addressed list.
            if (baseCardEntity == null && entity.greetingCards.isNullOrEmpty().not()) {
                baseCardEntity = entity.greetingCards?.get(0)
            }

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
        fun entityToOrderShipment(entity: OrderShipmentEntity): OrderShipmentUiData {
            // A null status list gives an empty history rather than a null one.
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
         * Null history fields become 0L or "", so mapping back through entityToOrderShipment does
         * not restore the nulls.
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
         * position and shouldHideIfNotPromo are not read from the entity; every panel mapped here
         * gets 0 and true.
         */
        fun panelEntityToPanel(panelEntity: PanelEntity): Panel {
            return Panel(
                uuid = panelEntity.uuid,
                handle = panelEntity.handle,
                type = panelEntity.type,
                texts = panelEntity.texts,
                imageUrl = panelEntity.imageUrl,
                imageSize = panelEntity.imageUrl,
                videoUrl = panelEntity.videoUrl,
                videoSize = panelEntity.videoUrl,
                deeplink = panelEntity.deepLink,
                requiredPromo = panelEntity.requiredPromo,
                position = 0,
                shouldHideIfNotPromo = true,
                nestedPanels = fromObjectTo(panelEntity.nestedPanels ?: emptyList()),
                ctaTitle = panelEntity.ctaText,
                action = panelEntity.ctaActionType,
                meta = panelEntity.ctaActionMeta
            )
        }

        /**
         * A null requiredPromo is stored as "", so it comes back as "" rather than null after a
         * round trip.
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

}
