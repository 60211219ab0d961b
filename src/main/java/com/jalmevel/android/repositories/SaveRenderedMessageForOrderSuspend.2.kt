package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ProductImagePayload

suspend fun PostcardRepositoryRefactored.saveRenderedMessageForOrderSuspend(path: String, orderUuid: String): Boolean {
    // The same path fills both leading payload fields; the other two stay empty.
    val result = postcardsDao.updateInsideImagePayloadForAllCardInOrderSuspend(
        ProductImagePayload(path, path, "", ""),
        orderUuid
    )
    return result > 0
}
