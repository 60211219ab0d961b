package com.jalmevel.android.ui.history.compose.details.card_preview.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.OrderThumbnail

/**
 * The card preview shows one order: its cards' thumbnails, opened at the given card and address
 * when those are set.
 */
sealed class CardPreviewViewState : ViewState {

    data class CardPreview(
        val order: OrderEntity,
        val thumbnails: List<OrderThumbnail> = emptyList(),
        val cardId: String = "",
        val addressId: String = ""
    ) : CardPreviewViewState()
}
