/*
 * Writes a rendered message path into one card's inside-image payload, filling its first two
 * fields and leaving the last two empty.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ProductImagePayload

suspend fun GreetingCardRepositoryRefactored.saveRenderedMessageForCardSuspend(cardUuid: String, path: String): Boolean {
    val newImagePayload = ProductImagePayload(path, path, "", "")
    val result = greetingCardsDao.updateInsideImagePayloadForCardSuspend(newImagePayload, cardUuid)
    return result > 0
}
