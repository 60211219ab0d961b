package com.jalmevel.android.repositories.handwriting

import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.utils.StringUtils

class HandwritingInputGreetingCard(private val greetingCard: GreetingCard) : HandwritingInput {

    override val handwritingStyle: String
        get() = greetingCard.handwritingStyle.styleId

    override val rawText: String
        get() {
            val messages = greetingCard.messages
            // Needs at least four messages or indexing throws. Messages 0 and 1 share a line, with
            // a space only when message 0 is non-empty: "Dear" and "Ann" give "Dear Ann".
            return messages[0].text + (if (StringUtils.isEmpty(messages[0].text)) "" else " ") + messages[1].text + "\n" +
                    messages[2].text + "\n" + messages[3].text
        }

    override val uuid: String
        get() = greetingCard.uuid

    override val intrinsicRenderWidth: Float
        get() = 542f
}
