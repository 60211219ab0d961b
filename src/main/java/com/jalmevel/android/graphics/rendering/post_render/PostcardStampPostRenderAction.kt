/*
 * Saves a rendered stamp's file path onto its postcard order after rendering, returning whether a
 * save was attempted.
 */
package com.jalmevel.android.graphics.rendering.post_render

import android.annotation.SuppressLint

import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.utils.StringUtils

/**
 * This class saves the stamp to the corresponding order
 */
class PostcardStampPostRenderAction(
    private val order: PostcardOrder,
    private val postcardRepository: PostcardRepository
) : PostRenderAction {

    @SuppressLint("CheckResult")
    override fun doAction(path: String?): Boolean {
        // When StringUtils.isEmpty accepts the path, the action returns false and the repository
        // is not called.
        if (StringUtils.isEmpty(path)) {
            return false
        }

        // blockingGet waits on the calling thread for the save to finish and discards the result,
        // hence the CheckResult suppression.
        postcardRepository.saveStampPathToOrder(order, path).blockingGet()
        return true
    }
}
