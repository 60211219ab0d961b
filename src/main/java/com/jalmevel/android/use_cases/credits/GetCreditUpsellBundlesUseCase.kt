/*
 * Builds the credit bundles shown for upsell from the credits still to buy, filtered by
 * subscription activity and by the current product's group handle, then maps them to UI models.
 * The bundle fetch is chained on the current-product lookup, so both must succeed for the Single
 * to emit. The first mapped bundle is highlighted.
 */
package com.jalmevel.android.use_cases.credits

import com.jalmevel.android.repositories.CreditsRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.mapper.credit.CreditBundleDbToUiMapper
import com.jalmevel.android.ui.credits.compose.CreditBundleUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class GetCreditUpsellBundlesUseCase @Inject constructor(
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val creditsRepository: CreditsRepositoryRefactored,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val subscriptionRepository: SubscriptionRepository,
    private val mapper: CreditBundleDbToUiMapper,
) : ReactiveUseCase.SingleNoParamUseCase<List<CreditBundleUi>> {

    override fun getAction(): Single<List<CreditBundleUi>> {
        // Payment data is read when getAction is called, not when the Single is subscribed.
        val paymentData = paymentRepositoryRefactored.paymentData
        Timber.d("Required credits to buy: ${paymentData.creditsToBuy}")

        return productRepositoryRefactored.currentProduct.flatMap { oCurrentProduct ->
            creditsRepository
                .getCreditBundles(paymentData.creditsToBuy)
                .map { list ->
                    if (subscriptionRepository.hasLegderActivity)
                        // When hasLegderActivity is true, offers of 6 or 3 credits are dropped
                        // before the group filter runs; for example, offers 3, 5, 6 and 10 become
                        // 5 and 10.
                        list.filter { bundle -> bundle.offerCredits != 6 && bundle.offerCredits != 3 }
                            .toMutableList()
                    else
                        list
                }
                .map { list ->
                    val currentProduct = oCurrentProduct.orNull()

                    // Offers shown depend on the product group; at most four are kept
                    when (currentProduct?.groupHandle) {
                        "PC" -> {
                            // Offers of 5, 10, 20, 40 and 80 leave 10, 20, 40 and 80.
                            list.filter { bundle -> bundle.offerCredits != 5 }.take(4)
                        }

                        "GC" -> {
                            list.filter { bundle -> bundle.offerCredits != 3 && bundle.offerCredits != 5 }
                                .take(4)
                        }

                        else -> {
                            // A missing product has a null groupHandle and also lands here.
                            list.filter { bundle -> bundle.offerCredits != 6 }.take(4)
                        }
                    }
                }
        }
            .map { mapper.mapList(it).toMutableList() }
            .map { list ->
                list.firstOrNull()?.apply { highlighted = true }
                // Only the first bundle left after filtering is highlighted. An empty list passes
                // through unchanged.
                list
            }
    }
}
