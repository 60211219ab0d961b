package com.jalmevel.android.graphics.rendering.requests

import com.jalmevel.android.graphics.StampTemplate
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.templates.Template

/**
 * Create a render request object to request the rendering of a postcard stamp
 */
class StampRenderRequest(
    val order: PostcardOrder,
    val image: TNImage,
    val stampTemplate: Template = StampTemplate.getTemplate(),
) : RenderRequest {

    /**
     * The "stamp_" prefix plus the order uuid gives one request id per order.
     */
    override fun getUuid(): String = "stamp_${order.uuid}"

    override fun getType(): Int = 3
}
