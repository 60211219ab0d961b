/*
 * Holds one shared bus of CreditEvent values, created on the first get() call, plus the codes for
 * a confirmed purchase (1) and a cancelled one (0).
 */
package com.jalmevel.android.ui.credits.new_credits_screen

import com.jalmevel.android.ui.base.RxV2Bus

class CreditBus : RxV2Bus<CreditEvent>() {
    companion object {
        const val BUNDLE_PURCHASE_CONFIRMED = 1
        const val BUNDLE_PURCHASE_CANCELED = 0

        private var instance: CreditBus? = null
        fun get(): CreditBus {
            if (instance == null) instance =
                CreditBus()
            return instance!!
        }
    }
}
