/*
 * Builds the list of shipment methods shown at checkout for an order's product, each optionally
 * marked with an unsupported reason. getAction waits for both the order and the product, then
 * takes one of two paths. For gift orders it looks up a single method by the type id found on the
 * gift's products. Otherwise it loads all of the product's methods and filters them. Both paths
 * map the entities to UI models and run them through getShipmentMethods, which applies the
 * recipient-address rules and reads the current send-to-self count from the address repository.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import androidx.annotation.VisibleForTesting
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodEntityToShipmentMethodUiMapper
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodUi
import com.jalmevel.android.ui.productflow.common.UnsupportedFeature
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class GetShipmentMethodsUseCase @Inject constructor(
    private val productRepository: ProductRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<GetShipmentMethodsUseCase.Params, List<ShipmentMethodUi>> {
    /**
     * An empty address list yields true, since all holds vacuously.
     */
    private fun areAllCountriesSupported(
        recipientsAddresses: List<AddressEntity>,
        shipmentCountries: List<Int>
    ): Boolean {
        return recipientsAddresses.all { recipientAddress ->
            shipmentCountries.contains(recipientAddress.countryId)
        }
    }

    @VisibleForTesting
    internal fun getShipmentMethods(
        recipientsAddresses: List<AddressEntity>,
        productShipmentMethods: List<ShipmentMethodUi>
    ): List<ShipmentMethodUi> {
        // When any recipient is a home address and more than one send-to-self exists, every method
        // is marked STSRecipientMulti and the country checks below are skipped.
        if (recipientsAddresses.any { it.isHomeAddress() }) {
            val sendToSelfCount = addressRepositoryRefactored.sendToSelfCount
            if (sendToSelfCount > 1) {
                return productShipmentMethods.map {
                    it.copy(
                        unsupportedReason = UnsupportedFeature.ShipmentMethod.STSRecipientMulti
                    )
                }
            }
        }
        // The multiple-country check wins over the allowed-country check. For example, recipients
        // with country ids 5, 5 and 7 give two distinct countries, so every method gets
        // MultipleCountries.
        val shipmentMethods = productShipmentMethods.map { shipmentMethodUi ->
            val countriesList = shipmentMethodUi.supportedCountries
            val isCountriesListEmpty = countriesList.isEmpty()
            val distinctRecipients = recipientsAddresses.distinctBy { it.countryId }
            if (distinctRecipients.size > 1) {
                shipmentMethodUi.copy(
                    unsupportedReason = UnsupportedFeature.ShipmentMethod.MultipleCountries
                )
            } else if (!isCountriesListEmpty && !areAllCountriesSupported(
                    recipientsAddresses,
                    shipmentMethodUi.supportedCountries
                )
            ) {
                shipmentMethodUi.copy(
                    unsupportedReason = UnsupportedFeature.ShipmentMethod.RecipientCountryNotAllowed
                )
            } else {
                shipmentMethodUi
            }
        }
        return shipmentMethods
    }

    private fun getShipmentMethodsForProduct(
        product: OptionalResult<ProductEntity>,
        order: OrderEntity,
        nonFreeMethods: Boolean
    ): Single<List<ShipmentMethodUi>> {
        // The caller reaches this only when the product is present, so get() has a value. The
        // first filter keeps only methods with a cost above zero when nonFreeMethods is set. The
        // second drops methods whose titleOfferKey is null or empty.
        return productRepository.getShipmentMethodsForProduct(product.get().uuid)
            .map { methods ->
                if (nonFreeMethods) methods.filter { it.monetaryCost > 0 }
                else methods
            }
            .map { methods -> methods.filter { !it.shipmentMethodTypePayload?.texts?.titleOfferKey.isNullOrEmpty() } }
            .map { productShipmentMethods ->
                val mapper = ShipmentMethodEntityToShipmentMethodUiMapper(
                    order.shipmentMethodTypeUuid
                )
                // Recipient rules are checked against the order's addresses after the entities are
                // mapped to UI models.
                getShipmentMethods(
                    order.orderAddress,
                    mapper.mapList(productShipmentMethods)
                )
            }
    }

    private fun getShipmentMethodsForProductWithGift(
        product: OptionalResult<ProductEntity>,
        order: OrderEntity
    ): Single<List<ShipmentMethodUi>> {
        // Takes, for each gift, the first product with a non-empty shipmentMethodTypeId, then
        // keeps only the first gift's result. So if the first gift has none, the id is null even
        // when a later gift has one.
        val shipmentMethodTypeId = order.getGifts().map { gift ->
            gift.products?.firstOrNull { !it.shipmentMethodTypeId.isNullOrEmpty() }?.shipmentMethodTypeId
        }.firstOrNull()

        // Without a type id, the result is an empty list and the repository is never called.
        if (shipmentMethodTypeId != null) {
            return productRepository.getShipmentMethodForProductByUuid(product.get().uuid, shipmentMethodTypeId)
                .map { productShipmentMethod ->
                    if (productShipmentMethod.isPresent) {
                        getShipmentMethods(
                            order.orderAddress,
                            listOf(
                                ShipmentMethodEntityToShipmentMethodUiMapper(
                                    order.shipmentMethodTypeUuid
                                ).map(productShipmentMethod.get())
                            )
                        )
                    } else {
                        // If the product has no method of that type, nothing is offered.
                        listOf()
                    }
                }
        } else {
            return Single.just(emptyList())
        }
    }

    /**
     * Both sources must succeed. An error from either one fails the whole Single, and an absent
     * product gives an empty list.
     */
    override fun getAction(params: Params): Single<List<ShipmentMethodUi>> =
        Singles.zip(
            params.orderProvider.get(),
            params.productProvider.get()
        )
            .flatMap { (order, product) ->
                if (product.isPresent) {
                    // The gift path ignores params.nonFree.
                    if (order.hasGift()) getShipmentMethodsForProductWithGift(product, order)
                    else getShipmentMethodsForProduct(product, order, params.nonFree)
                } else {
                    Single.just(emptyList())
                }
            }

    /**
     * nonFree defaults to false, which keeps zero-cost methods.
     */
    data class Params(
        val nonFree: Boolean = false,
        val orderProvider: OrderProvider,
        val productProvider: ProductProvider
    )

    /**
     * As a fun interface, it lets callers supply the order source as a lambda.
     */
    fun interface OrderProvider {
        fun get(): Single<OrderEntity>
    }

    fun interface ProductProvider {
        fun get(): Single<OptionalResult<ProductEntity>>
    }
}
