/*
 * Builds an alert telling the user their membership payment failed. It injects its own
 * dependencies, and as soon as it is constructed it records in the subscription repository and in
 * analytics that it was shown. The message includes the card's last digits unless they are blank,
 * and the update button logs the tap before calling the caller's listener.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor
import com.jalmevel.android.use_cases.payments.PaymentFailureUi
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class ExpiredMembershipPaymentDialog(
    context: Context,
    private val dialogInfo: PaymentFailureUi.Dialog,
    private val onUpdateListener: () -> Unit
) : CtaDialogsBase(context, R.style.AlertDialogTheme_Buttons_Teal) {

    @Inject
    lateinit var analyticsInteractor: ExpiredPaymentAnalyticsInteractor

    @Inject
    lateinit var subscriptionRepository: SubscriptionRepository

    init {
        // Fields are filled through the singleton entry point because this dialog is created by a
        // constructor call, not by Hilt. This must run first, since reading the lateinit fields
        // below would otherwise throw.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)

        subscriptionRepository.setMembershipPaymentFailDialogShown()
        analyticsInteractor.systemAlertShown()
        // A blank ending, including one made only of spaces, selects the message variant that has
        // no card number.
        val dialogText = if (dialogInfo.cardNumberEnding.isBlank())
            context.resources.getString(R.string.expired_payment_dialog_message_no_number)
        else
            context.resources.getString(R.string.expired_payment_dialog_message, dialogInfo.cardNumberEnding)

        setDialogTitle(context.resources.getString(R.string.expired_payment_dialog_title))
        setDialogMessage(dialogText)
        setPositiveButton(context.resources.getString(R.string.update)) {
            analyticsInteractor.systemAlertUpdateTapped()
            onUpdateListener()
        }

        setNegativeButton(context.resources.getString(R.string.cancel_simple))

    }

    /** The application component's members injection for this dialog. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(dialog: ExpiredMembershipPaymentDialog)
    }

}
