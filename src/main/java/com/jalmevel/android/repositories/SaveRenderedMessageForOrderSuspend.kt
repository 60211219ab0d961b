/*
 * Writes a rendered message path into the inside-image payload of all cards in an order, for both
 * greeting cards and postcards, and returns true if any row changed.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ProductImagePayload

suspend fun GreetingCardRepositoryRefactored.saveRenderedMessageForOrderSuspend(orderUuid: String, path: String): Boolean {
    val newImagePayload = ProductImagePayload(path, path, "", "")
    val result = greetingCardsDao.updateInsideImagePayloadForAllCardInOrderSuspend(newImagePayload, orderUuid)
    return result > 0
}

/**
 * Takes the path before the order UUID, the reverse of the greeting-card version above.
 */
suspend fun PostcardRepositoryRefactored.saveRenderedMessageForOrderSuspend(path: String, orderUuid: String): Boolean {
    val result = postcardsDao.updateInsideImagePayloadForAllCardInOrderSuspend(
        ProductImagePayload(path, path, "", ""),
        orderUuid
    )
    return result > 0
}
