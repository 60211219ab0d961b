/*
 * Lists the gifting steps as singleton objects of a sealed, serializable class. Each maps to
 * exactly one navigation destination id, which callers read through destinationId.
 */
package com.jalmevel.android.ui.gifting.navigation

import androidx.annotation.IdRes
import com.jalmevel.android.R
import java.io.Serializable

sealed class GiftingFlowStep : Serializable {
    /**
     * The annotation targets the getter, so lint checks that each override returns an id resource.
     */
    @get:IdRes
    abstract val destinationId: Int

    object GiftsBrowsingStep : GiftingFlowStep() {
        override val destinationId: Int
            get() = R.id.giftsFragment
    }

    object FlowerShop : GiftingFlowStep() {
        override val destinationId: Int
            get() = R.id.flowerShopFragment
    }

    object GiftDetailsStep : GiftingFlowStep() {
        override val destinationId: Int
            get() = R.id.giftDetailsFragment
    }
}
