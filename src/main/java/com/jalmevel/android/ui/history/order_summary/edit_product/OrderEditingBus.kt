/*
 * Singleton RxV2Bus for OrderEditedEvent messages; the constants are the event codes it carries.
 */
package com.jalmevel.android.ui.history.order_summary.edit_product

import com.jalmevel.android.ui.base.RxV2Bus

class OrderEditingBus : RxV2Bus<OrderEditedEvent>() {

    companion object {
        const val ORDER_EDITED = 44
        const val SHOW_PROGRESS = 46
        const val HIDE_PROGRESS = 47
        const val SEND_PRODUCT_SCREEN_LOADED = 48

        private var instance: OrderEditingBus? = null

        /**
         * Builds the bus on the first call and returns that same instance afterwards, so
         * publishers and subscribers share it.
         */
        fun get(): OrderEditingBus {
            if (instance == null) {
                instance = OrderEditingBus()
            }
            return instance as OrderEditingBus
        }
    }
}
