/*
 * Builds the ordered list of payment choices shown when switching payment method, and marks which
 * one is currently selected. `init` starts a read of the Google Pay membership experiment flag,
 * and only when that read finishes, with a value or an error, does `setPaymentMethods` build the
 * list. The list runs Google Pay when allowed, then PayPal, then the last added card, then the
 * current selection if it is not already there, and finally the add option. `setSelectedMethod`
 * then flags one entry, and the finished list is published through `paymentMethods`.
 */
package com.jalmevel.android.ui.payment.change

import androidx.lifecycle.LiveData
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SwitchPaymentMethodViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val experimentsRepository: ExperimentsRepository,
) : BaseViewModel() {

    /**
     * Mutable backing source, written only by `setPaymentMethods`, while observers get the
     * read-only `paymentMethods` view.
     */
    private val mPaymentMethods = SingleLiveEvent<List<PaymentMethodViewModel>>()

    val paymentMethods: LiveData<List<PaymentMethodViewModel>>
        get() = mPaymentMethods

    /**
     * Written by the experiment subscription before the list is built, and read by
     * `setPaymentMethods` to decide whether members may see Google Pay.
     */
    var isGPayActiveForMembership = false

    /**
     * Each call starts a new subscription and builds a fresh list, so calling it twice publishes
     * twice.
     */
    fun init(
        lastCreditCardAdded: PaymentMethod?,
        isMembership: Boolean,
        isFromB2bFlow: Boolean,
        isFromGiftingFlow: Boolean,
        selectedPaymentMethodVM: PaymentMethodViewModel
    ) {
        // The list is built only after the Google Pay membership flag arrives. If that stream
        // errors, the list is built with the flag left off.
        loadInitialData {
            setPaymentMethods(
                lastCreditCardAdded, isMembership, isFromB2bFlow, isFromGiftingFlow,
                selectedPaymentMethodVM
            )
        }
    }

    /**
     * Both the success and the error branch run `callback` on the main scheduler, so the list is
     * always built on the main thread. The subscription is handed to `addDisposable`.
     */
    private fun loadInitialData(callback: () -> Unit) {
        addDisposable(
            experimentsRepository.getGooglePayForMemberships()
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ enabled ->
                    isGPayActiveForMembership = enabled
                    callback()
                }, { error ->
                    RxV2ErrorHandler().accept(error)
                    callback()
                })
        )
    }

    private fun setPaymentMethods(
        lastCreditCardAdded: PaymentMethod?,
        isMembership: Boolean,
        isFromB2bFlow: Boolean,
        isFromGiftingFlow: Boolean,
        selectedPaymentMethodVM: PaymentMethodViewModel
    ) {
        val list = ArrayList<PaymentMethodViewModel>()

        // Google Pay is never offered in gifting or B2B flows; for memberships it also needs the experiment enabled
        val displayGooglePayForGiftOrB2b = !isFromGiftingFlow && !isFromB2bFlow
        // Non-members always pass this check; members pass only when the experiment flag is true.
        // For example, isMembership = true with the flag false gives false, so Google Pay is left
        // out.
        val allowDisplayGPayForAllMembershipsModeEnabled =
            !isMembership || isMembership && isGPayActiveForMembership

        if (displayGooglePayForGiftOrB2b && allowDisplayGPayForAllMembershipsModeEnabled &&
            paymentRepository.isGooglePayAvailable()
        ) {
            PaymentMethod().apply { cardType = "GooglePay" }
            list.add(PaymentMethodViewModel(PaymentMethodType.GooglePay))
        }

        list.add(PaymentMethodViewModel(PaymentMethodType.PayPal))

        // True only for memberships that have stored payment failure info. It is used to mark card
        // entries with an error.
        val isCurrentUserAtLimit = isMembership && subscriptionRepository.getMembershipPaymentFailureInfo() != null

        // offer the last added card if it can be used for this purchase
        if (lastCreditCardAdded != null) {
            // A membership purchase needs a card allowed for subscriptions. Any other purchase
            // accepts the card as is.
            if (lastCreditCardAdded.isAllowedForSubscription || !isMembership) {
                list.add(
                    PaymentMethodViewModel(
                        PaymentMethodType.CreditCard, lastCreditCardAdded,
                        cardError = isCurrentUserAtLimit
                    )
                )
            }
        }

        // Entries are matched by payment method id. An entry whose id resolves to null matches a
        // selection whose id also resolves to null.
        val selectedPaymentMethodAlreadyInList = list.isNotEmpty() && list.any {
            it.paymentMethod?.paymentMethodId == selectedPaymentMethodVM.paymentMethod?.paymentMethodId
        }
        if (!selectedPaymentMethodAlreadyInList) {
            val selectedPaymentMethod = selectedPaymentMethodVM.paymentMethod
            // Same rule as for the last card. A selection with no payment method attached is
            // always kept. For example, a member's selected card with isAllowedForSubscription =
            // false is dropped and never appears in the list.
            if (selectedPaymentMethod == null || selectedPaymentMethod.isAllowedForSubscription || !isMembership) {
                if (selectedPaymentMethodVM.type == PaymentMethodType.CreditCard) {
                    // flag the card if the membership payment failed
                    selectedPaymentMethodVM.cardError = isCurrentUserAtLimit
                }
                list.add(selectedPaymentMethodVM)
            }
        }
        // always offer adding a new payment method
        list.add(PaymentMethodViewModel(PaymentMethodType.AddPaymentMethod))

        // Selection is set before the list is published, so observers get entries that are already
        // marked.
        setSelectedMethod(list, selectedPaymentMethodVM)
        mPaymentMethods.value = list
    }

    /**
     * Marks only the first matching entry and then stops. Cards must match on both type and
     * payment method id, while every other type matches on type alone. For example, a selected
     * PayPal entry marks the PayPal row, and a selected card whose id appears nowhere marks
     * nothing.
     */
    private fun setSelectedMethod(
        paymentMethods: List<PaymentMethodViewModel>,
        selectedPaymentMethodVM: PaymentMethodViewModel
    ) {
        for (paymentMethodViewModel in paymentMethods) {
            val sameType = paymentMethodViewModel.type == selectedPaymentMethodVM.type
            if (sameType && paymentMethodViewModel.type == PaymentMethodType.CreditCard) {
                if (paymentMethodViewModel.paymentMethod?.paymentMethodId == selectedPaymentMethodVM.paymentMethod?.paymentMethodId) {
                    paymentMethodViewModel.isSelected = true
                    break
                }
            } else if (sameType) {
                paymentMethodViewModel.isSelected = true
                break
            }
        }
    }
}
