/*
 * Turns a PayPal checkout into one Boolean result by picking a flow from the flags on
 * PayPalPaymentParams. getAction tests the flags in a fixed order: a promotion-based gifting
 * change, a gifted membership or credit pack, a change of the subscription's payment method using
 * a new or a vaulted PayPal method, a membership payment, and otherwise a standard payment. Most
 * flows first obtain a PayPal payment method from the repository and yield false when none is
 * present. The helpers membershipPayment and productPayment finish a purchase, refresh account
 * credits, and, for bundles, report analytics and the referral order. Unsuccessful responses
 * become false, while errors from the repository Singles are not caught here and reach the
 * subscriber.
 */
package com.jalmevel.android.use_cases.payments

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.core.utils.CoroutineUtils.suspendMap
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.network.entities.requests.membership.MembershipGiftingRequest
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.repositories.AddOnProductsRepository
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.membership.CompleteMembershipParams
import com.jalmevel.android.use_cases.membership.CompleteMembershipUseCase
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class PayPalPaymentUseCase @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val paymentRepository: PaymentRepository,
    val paymentRepositoryRefactored:PaymentRepositoryRefactored,
    val payForBundleUseCase: PayForBundleUseCase,
    val addOnProductsRepository: AddOnProductsRepository,
    val promotionsRepository: PromotionsRepository,
    val analyticsRepository: AnalyticsRepository,
    val accountRepository: AccountRepository,
    private val expiredPaymentAnalyticsInteractor: ExpiredPaymentAnalyticsInteractor,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    private val reportOrderForRAFUseCase: ReportOrderForRAFUseCase
) : ReactiveUseCase.SingleUseCase<PayPalPaymentParams, Boolean> {

    /**
     * Builds a new CompleteMembershipUseCase from three repositories on each call and runs it,
     * then calls checkAccountCredits. The result is true only when the membership step returned
     * true and the credit check returned Data.Success, so a failed credit refresh turns a
     * completed membership into false.
     */
    private fun membershipPayment(paymentMethod: PaymentMethod, isMembershipUpgrade: Boolean = false): Single<Boolean> {
        return CompleteMembershipUseCase(
            paymentRepository,
            subscriptionRepository,
            promotionsRepository
        )
            .getAction(CompleteMembershipParams(paymentMethod, isMembershipUpgrade))
            .flatMap { membershipResponse ->
                accountRepository
                    .checkAccountCredits()
                    .map { response ->
                        response is Data.Success && membershipResponse
                    }
            }
            .map { it == true }
    }

    private fun productPayment(paymentMethod: PaymentMethod, paymentData: CheckoutUIState.StartPayPalPayment.PayPalPaymentData?): Single<Boolean> {
        // runBlocking runs the bundle payment at once, when productPayment is called, and blocks
        // the calling thread before any subscriber exists. The returned Single only carries this
        // stored result onward.
        val payForBundleResult = runBlocking {
            payForBundleUseCase.getAction(PayForBundleUseCase.Params(paymentMethod))
        }

        // The credit check runs first on subscription, and its value is then discarded and
        // replaced by the bundle result.
        return accountRepository.checkAccountCredits()
                .map { payForBundleResult }
                .suspendMap {
            // A bundle error yields false and skips both the analytics report and the referral
            // report.
            if (payForBundleResult.error != null) {
                return@suspendMap false
            }

            // A null paymentData is reported as a zero total, zero credits and an empty currency
            // code.
            analyticsRepository.reportCreditsPaymentDone(
                payForBundleResult.isFirstTransaction,
                paymentData?.total ?: BigDecimal.ZERO,
                paymentData?.numOfCredits ?: 0,
                paymentData?.currencyCode ?: ""
            )

            // The total goes as a plain string without exponent. For example, BigDecimal("1E+1")
            // is sent as "10", and a missing transaction id is sent as an empty string.
            reportOrderForRAFUseCase.getAction(
                ReportOrderForRAFUseCase.Param(
                    payForBundleResult.transactionId ?: "",
                    paymentData?.total?.toPlainString() ?: BigDecimal.ZERO.toPlainString()
                )
            )
            // true is returned once both reports are issued, and the value from the referral use
            // case is not inspected.
            true
        }
    }

    private fun registerPaymentMethod(): Single<Optional<PaymentMethod>> {
        // Only the standard payment path uses getOrCreatePaymentMethod; every other flow that
        // needs a new method calls createAndGetPaymentMethod.
        return paymentRepository.getOrCreatePaymentMethod("PayPal")
    }

    /**
     * The first matching branch wins. For example, input with isChangePaymentGifting and
     * isMembership both true takes the gifting-change flow. Every membership case is handled by
     * the four membership branches, whether or not a vaulted method is given.
     */
    override fun getAction(input: PayPalPaymentParams): Single<Boolean> {

        if (input.isChangePaymentGifting) {
            return paymentRepository.createAndGetPaymentMethod("PayPal").flatMap { method ->
                if (method.isPresent) {
                    // A null promotionHandle is looked up as an empty handle.
                    promotionsRepository.getPromotionByHandle(input.promotionHandle ?: "")
                        .flatMap { promotionOptional ->
                            if (promotionOptional.isPresent) {
                                val promotion = promotionOptional.get()
                                // After redeeming, the subscriptions stream is collected with
                                // toList until it completes, and the redeem response is then
                                // passed on unchanged so that its isSuccessful decides the result.
                                promotionsRepository.redeemAddOnProduct(promotion, method.get())
                                    .flatMap { result ->
                                        subscriptionRepository.jalmevelSubscriptions
                                            .toList()
                                            .map { result }
                                    }.map { response ->
                                        response.isSuccessful
                                    }
                            } else {
                                // An absent promotion yields false without any redeem attempt.
                                Single.just(false)
                            }
                        }.flatMap { isRedeemed ->
                            if (isRedeemed) {
                                // This step passes the redeem outcome through unchanged.
                                Single.just(true)
                            } else {
                                Single.just(false)
                            }
                        }
                } else {
                    Single.just(false)
                }
            }
        } else if (input.isGiftingMembership) {
            return paymentRepository.createAndGetPaymentMethod("PayPal").flatMap { method ->
                if (method.isPresent) {
                    // Missing gifting fields fall back to empty strings and a monetary cost of 0,
                    // and the new PayPal method's id is attached to the gifting request.
                    addOnProductsRepository.payForAddOnProduct(
                        input.giftingProduct?.addonProductId ?: "",
                        MembershipGiftingRequest(
                            input.giftingProduct?.recipientData?.email ?: "",
                            input.giftingProduct?.recipientData?.name ?: "",
                            input.giftingProduct?.recipientData?.message ?: "",
                            input.giftingProduct?.monetaryCost ?: 0,
                            method.get().paymentMethodId ?: ""
                        )
                    ).flatMap { data ->
                        if (data.isSuccessful) {
                            // Purchase analytics fire only for content types "credit" or
                            // "membership". A successful purchase of any other type still returns
                            // true without an event.
                            if (input.giftingProduct?.content?.type == "credit") {
                                purchaseAnalyticsInteractor.purchaseGiftCreditCardPack()
                            } else if (input.giftingProduct?.content?.type == "membership") {
                                purchaseAnalyticsInteractor.purchaseGiftMembership()
                            }
                            return@flatMap Single.just(true)
                        } else {
                            return@flatMap Single.just(false)
                        }
                    }

                } else {
                    return@flatMap Single.just(false)
                }
            }

        } else if (input.isMembership && input.isPaymentChange && input.vaultedPaymentMethod == null) {
            // This path creates a fresh PayPal method and moves the active subscription onto it.
            return paymentRepository.createAndGetPaymentMethod("PayPal").flatMap { method ->
                if (method.isPresent) {
                    // This step relies on activeSubscription holding a value when get() is called.
                    subscriptionRepository.activeSubscription.flatMap { subscription ->
                        subscriptionRepository.changePaymentMethodForSubscription(
                            subscription.get().subscriptionId,
                            method.get().paymentMethodId
                        )
                    }.flatMap { subscriptionResponse ->
                        subscriptionRepository.jalmevelSubscriptions
                            .take(1).singleOrError().map { subscriptionResponse }
                    }.flatMap { response ->
                        if (response.isSuccessful) {
                            // The expired-payment event fires only on a successful change made
                            // while updating an expired payment.
                            if (input.isUpdatingExpiredPayment) {
                                expiredPaymentAnalyticsInteractor.paymentMethodUpdated()
                            }
                            return@flatMap Single.just(true)
                        } else {
                            return@flatMap Single.just(false)
                        }
                    }
                } else {
                    Single.just(false)
                }
            }
        } else if (input.isMembership && input.isPaymentChange && input.vaultedPaymentMethod != null) {
            // This branch creates no new method and uses the vaulted method's id directly. It is
            // otherwise the same as the branch above.
            return subscriptionRepository.activeSubscription
                .flatMap { subscription ->
                    subscriptionRepository.changePaymentMethodForSubscription(
                        subscription.get().subscriptionId,
                        input.vaultedPaymentMethod.paymentMethodId
                    )
                }.flatMap { subscriptionResponse ->
                    subscriptionRepository.jalmevelSubscriptions.take(1).singleOrError().map { subscriptionResponse }
                }.flatMap { response ->
                    if (response.isSuccessful) {
                        if (input.isUpdatingExpiredPayment) {
                            expiredPaymentAnalyticsInteractor.paymentMethodUpdated()
                        }
                        return@flatMap Single.just(true)
                    } else {
                        return@flatMap Single.just(false)
                    }
                }
        } else if (input.isMembership && input.vaultedPaymentMethod != null) {
            // The vaulted method is charged directly, without creating or looking up a PayPal
            // method.
            return membershipPayment(input.vaultedPaymentMethod, input.isMembershipUpgrade)
        } else if (input.isMembership && input.vaultedPaymentMethod == null) {
            // A new PayPal method is created first, and an absent result gives false before any
            // membership call.
            return paymentRepository.createAndGetPaymentMethod("PayPal")
                .flatMap { method ->
                    if (method.isPresent) membershipPayment(
                        method.get(),
                        input.isMembershipUpgrade
                    ) else Single.just(false)
                }
        } else {
            //process standard payment
            return registerPaymentMethod().flatMap { method ->
                if (method.isPresent) {
                    // Only non-membership input reaches this branch, so the checkout's paymentData
                    // goes to productPayment.
                    if (input.isMembership) membershipPayment(
                        method.get(),
                        input.isMembershipUpgrade
                    )
                    else
                        productPayment(method.get(), input.paymentData)
                } else {
                    // When getOrCreatePaymentMethod returns no method, the result is false and no
                    // purchase is attempted.
                    Single.just(false)
                }
            }
        }
    }
}
