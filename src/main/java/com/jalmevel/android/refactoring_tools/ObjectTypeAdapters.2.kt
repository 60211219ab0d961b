package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.modules.database.entities.AddOnProductEntity
import com.jalmevel.android.modules.database.entities.AddOnProductSetEntity
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.BundleEntity
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductContent
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductSet
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.utils.PriceUtils
import java.util.Locale
import java.util.UUID

// Nested adapters that convert add-on product sets, add-on products, addresses and bundles
// between server and entity forms.
@Deprecated("This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper].please create a mapper for new mappings.")
object ObjectTypeAdapters {

    //****** AddOnProductSets ******//
    object AddOnProductSetsAdapter {
        /**
         * A null content still yields a content object with false, an empty list and empty
         * strings, so the stored entity never holds null content.
         */
        fun addOnProductSetToEntity(set: AddOnProductSet): AddOnProductSetEntity {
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
         * Arguments are positional. Here priority comes before content and the product ids come
         * last, unlike the entity constructor.
         */
        fun entityToAddOnProductSet(entity: AddOnProductSetEntity): AddOnProductSet {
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
         * Arguments are positional and must follow the AddOnProductEntity constructor order.
         */
        fun addOnProductToEntity(product: AddOnProduct): AddOnProductEntity {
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
         * Arguments are positional and must follow the AddOnProduct constructor order. Null
         * content becomes the same defaults as in the other direction.
         */
        fun entityToAddOnProduct(entity: AddOnProductEntity): AddOnProduct {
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
         * A null entity gives Address.dummyAddress(), never null, so callers always receive an
         * Address.
         */
        fun entityToAddress(addressEntity: AddressEntity?): Address {
            if (addressEntity == null) {
                return Address.dummyAddress()
            }

            val recipientEvents = ArrayList<Address.RecipientEvents>()
            // A null event list becomes an empty list rather than null.
            if (addressEntity.recipientEvents != null) {
                for (tempEvent in addressEntity.recipientEvents) {
                    // Events are copied in list order. A null payload still gives a Payload whose
                    // tagIDs are null.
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

            // Null name and address-line strings become "". countryId, dates, imageUrl and uuids
            // pass through unchanged.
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
                // relationship is set only when the entity carries a relation. Otherwise it keeps
                // the value the Address constructor gives it.
                addressEntity.relationEntity?.run {
                    relationship = RelationshipAdapter.relationshipEntityToUiData(this)
                }
            }
        }

        /**
         * Every call on an address without a uuid gets a fresh random one, so converting the same
         * such address twice gives two different uuids.
         */
        fun addressToEntity(address: Address): AddressEntity {
            val recipientEvents = ArrayList<AddressEntity.RecipientEvents>()
            if (address.recipientEvents != null) {
                // Each event is copied field by field into a new entity event. The payload keeps
                // only its tagIDs, which may be null.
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
                for (event in address.recipientEvents) {
                    // Matching ignores case, so both "Birthday" and "BIRTHDAY" count. A null type
                    // never matches.
                    if (event.type?.lowercase(Locale.getDefault()) == "birthday") {
                        birthdayDate = event.startDate ?: 0L
                    }
                }
            }

            // Generate a local uuid when the address has none
            val uuid = if (address.uuid.isNullOrEmpty()) UUID.randomUUID().toString()
            else address.uuid

            // Every entity built here is marked isUploaded = true, whatever the source address.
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
                    isUploaded = true,
                    address.created,
                    address.updated
            )
        }
    }

    //******* Bundles *********///
    object BundlesAdapter {
        /**
         * Stored prices go through PriceUtils.convertToMonetaryPrice, and the integer tax rate
         * widens to Float. A missing entity discount stays null on the bundle.
         */
        fun entityToBundles(entity: BundleEntity): Bundle {
            val discount = entity.discount?.run {
                Bundle.Discount(
                        originalPrice,
                        originalPriceTax
                )

            }
            // A payload is always built, so a null entity payload becomes Bundle.Payload(null)
            // rather than a null payload.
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
         * Throws NullPointerException when totalMonetarySavingServerValue is null. Other missing
         * values fall back to "", 0 or an empty product id.
         */
        fun bundleToEntity(bundle: Bundle): BundleEntity {
            // taxRate?.toInt() drops any fraction, so 17.5 is stored as 17. Reading it back
            // through entityToBundles gives 17.0, not 17.5.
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
            // Payload and discount are assigned only when present. Otherwise the entity keeps
            // whatever its constructor defaults them to.
            bundle.payload?.let {
                entity.payload = BundleEntity.Payload(
                        it.bundleImageUrl
                )
            }
            bundle.discount?.let {
                entity.discount = BundleEntity.Discount(
                        it.originalPrice,
                        it.originalPriceTax
                )
            }
            return entity
        }
    }

}
