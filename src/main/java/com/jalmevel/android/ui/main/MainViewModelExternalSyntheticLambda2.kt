/*
 * Sends a value emitted by an RxJava stream, along with two values captured when the consumer was
 * built, to a static helper. The helper may belong to MainViewModel, BaseActivity, a gifting or
 * payment view model, the product flow coordinator, or PromotionsViewModel. The integer selector
 * decides which helper runs and how first, second and the emitted value are cast. The three
 * constructor arguments only make sense together with their selector.
 */
package com.jalmevel.android.ui.main

import android.net.Uri
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientViewModel
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodViewModel
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinator
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.ui.promotions.PromotionsViewModel
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function0

/**
 * Branch 4 is the only one where first is not the object that owns the helper: there first is the
 * ProductFlowStep and second is the ProductFlowCoordinator.
 */
class MainViewModelExternalSyntheticLambda2(val classId: Int, val first: Any, val second: Any) : Consumer<Any> {

    override fun accept(value: Any) {
        // Any selector other than 0 to 4, including a negative one, reaches the
        // PromotionsViewModel branch, where second must be a Promotion and the value an Int.
        when (classId) {
            0 -> MainViewModel.`$r8$lambda$_dDCaJrUzXoSzQTyKztvEnccAdo`(first as MainViewModel, second as Uri, value as Boolean)
            1 -> BaseActivity.`$r8$lambda$T9KsBeQAIO2nkaobgIKUinkh2u8`(first as BaseActivity, second as Uri, value as Optional<*>)
            2 -> MembershipGiftingRecipientViewModel.`$r8$lambda$pEPSXycWApJxGDQWMTxNJ5B8_4g`(
                first as MembershipGiftingRecipientViewModel,
                second as String,
                value as Promotion
            )
            3 -> SwitchPaymentMethodViewModel.`$r8$lambda$G6WPZ7Ga_lJV7vM5JurJWherjYg`(
                first as SwitchPaymentMethodViewModel,
                second as Function0<*>,
                value as Boolean
            )
            4 -> ProductFlowCoordinator.`$r8$lambda$TkexSQQUlZ6Tcl307gBBGPdIk0c`(
                first as ProductFlowStep,
                second as ProductFlowCoordinator,
                value as Pair<*, *>
            )
            else -> PromotionsViewModel.`$r8$lambda$cK_uo_31lzB_BCCWWGLnLX1oJuM`(
                first as PromotionsViewModel,
                second as Promotion,
                value as Int
            )
        }
    }
}
