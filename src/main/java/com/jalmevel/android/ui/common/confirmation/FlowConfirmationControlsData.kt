package com.jalmevel.android.ui.common.confirmation

import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.objecttypes.orders.OrderPropositionItem
import java.io.Serializable

data class FlowConfirmationControlsData(
    val type: FlowConfirmationControlsType,
    val isChallengeAvailable: Boolean = false
) : Serializable {
    /**
     * Declared outside the constructor, so payload is ignored by the data-class equals, hashCode,
     * copy and toString.
     */
    var payload: OrderProposition.Payload? = null

    /**
     * Each text getter returns an empty string when payload or its field is null.
     */
    fun getTitle(): String {
        return payload?.title.orEmpty()
    }

    fun getBlurb(): String {
        return payload?.blurb.orEmpty()
    }

    fun getOkButtonText(): String {
        return payload?.okButtonText.orEmpty()
    }

    fun getSecondOkButtonText(): String {
        return payload?.secondOkButtonText.orEmpty()
    }

    fun getProductsScreenTitle(): String {
        return payload?.productsScreenTitle.orEmpty()
    }

    fun getNegativeButtonText(): String {
        return payload?.negativeButtonText.orEmpty()
    }

    /**
     * Requires payload to be set first; a null payload throws here.
     */
    fun getPropositionItem(): OrderPropositionItem? {
        return payload!!.propositionItem
    }

    fun getPropositionItems(): List<OrderPropositionItem?>? {
        return payload!!.propositionItems
    }
}
