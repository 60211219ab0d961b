/*
 * Presents a greeting card as handwriting input, passing through its style id and uuid and
 * reporting a fixed render width of 542.
 */
package com.jalmevel.android.repositories.handwriting

import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.utils.StringUtils

class HandwritingInputGreetingCard(private val greetingCard: GreetingCard) : HandwritingInput {

    override fun getHandwritingStyle(): String = greetingCard.handwritingStyle.styleId

    override fun getRawText(): String {
        val messages = greetingCard.messages
        // Needs at least four messages; the first two share a line with a space only when the
        // first is non-empty, so "" and "Hi" give "Hi", then messages three and four each start a
        // new line.
        return messages[0].text + (if (StringUtils.isEmpty(messages[0].text)) "" else " ") + messages[1].text + "\n" +
                messages[2].text + "\n" + messages[3].text
    }

    override fun getUuid(): String = greetingCard.uuid

    override fun getIntrinsicRenderWidth(): Float = 542f
}
