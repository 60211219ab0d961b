/*
 * Asks Google Pay, in the production environment, whether the user can pay with a card or
 * tokenized card, and records the answer in PaymentRepository. The check is asynchronous, so the
 * repository value is set only when onGooglePayReady runs; a failure with ApiException is stored
 * as unavailable.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import javax.inject.Inject

class GooglePayInitializer @Inject constructor(
    val paymentRepository: PaymentRepository
) : AppInitializer {

    override fun init(application: Application) {
        val walletOptions = Wallet
            .WalletOptions
            .Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
        val paymentsClient = Wallet.getPaymentsClient(application, walletOptions)
        // Because an existing payment method is required, readiness also depends on the user
        // already holding a supported method.
        val request = IsReadyToPayRequest.newBuilder()
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
            .setExistingPaymentMethodRequired(true)
            .build()
        paymentsClient.isReadyToPay(request).addOnCompleteListener(this::onGooglePayReady)
    }

    private fun onGooglePayReady(completedTask: Task<Boolean>) {
        try {
            // getResult rethrows the task's ApiException, and the catch below turns it into false.
            val result = completedTask.getResult(ApiException::class.java)
            paymentRepository.setGooglePayAvailable(result!!)
        } catch (e: ApiException) {
            paymentRepository.setGooglePayAvailable(false)
        }
    }
}
