/*
 * Holds a confirmation-controls type and a challenge flag, plus an optional payload whose text
 * fields are exposed as non-null strings.
 */
package com.jalmevel.android.ui.common.confirmation

import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.objecttypes.orders.OrderPropositionItem
import java.io.Serializable

data class FlowConfirmationControlsData(
    val type: FlowConfirmationControlsType,
    val isChallengeAvailable: Boolean = false
) : Serializable {
    /**
     * This property is declared in the body, so it is left out of equals, hashCode, toString and
     * copy. It is assigned after construction.
     */
    var payload: OrderProposition.Payload? = null

    val title: String get() {
        return payload?.title.orEmpty()
    }

    val blurb: String get() {
        return payload?.blurb.orEmpty()
    }

    val okButtonText: String get() {
        return payload?.okButtonText.orEmpty()
    }

    val secondOkButtonText: String get() {
        return payload?.secondOkButtonText.orEmpty()
    }

    val productsScreenTitle: String get() {
        return payload?.productsScreenTitle.orEmpty()
    }

    val negativeButtonText: String get() {
        return payload?.negativeButtonText.orEmpty()
    }

    /**
     * Unlike the text getters, this getter and propositionItems throw NullPointerException when
     * payload is null, so payload must be set first.
     */
    val propositionItem: OrderPropositionItem? get() {
        return payload!!.propositionItem
    }

    val propositionItems: List<OrderPropositionItem?>? get() {
        return payload!!.propositionItems
    }
}
