/*
 * Moves greeting card message texts between layouts that have 1, 3 or 4 fields. A converted result
 * always has four entries, and unused slots hold empty strings. Any other pair of field counts
 * returns the input list unchanged. The overload that takes product options reads each layout's
 * field count from its payload and then uses the count-based conversion.
 */
package com.jalmevel.android.views.message

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.utils.TNLog

object MessageLayoutTextsConverter {
    private fun getMessageList(
        first: String = "",
        second: String = "",
        third: String = "",
        fourth: String = ""
    ): List<GreetingCardEntity.GCText> {
        val flowMessage = 2

        return listOf(
            GreetingCardEntity.GCText(0, first, flowMessage),
            GreetingCardEntity.GCText(1, second, flowMessage),
            GreetingCardEntity.GCText(2, third, flowMessage),
            GreetingCardEntity.GCText(3, fourth, flowMessage)
        )
    }

    /**
     * If either side is empty, the other side is returned with no separator. For example, ("Hi",
     * "there") gives "Hi there", and with spacing it gives "Hi\n\nthere".
     */
    private fun mergeTexts(first: String, second: String, add2lineSpacing: Boolean = false): String {
        if (second.isEmpty()) {
            return first
        } else if (first.isEmpty()) {
            return second
        }

        if (add2lineSpacing) {
            return "$first\n\n$second"
        }
        return "$first $second"
    }

    // Redistributes the message texts between layouts with a different number of fields
    fun convert(
        fromFieldsSize: Int,
        toFieldsSize: Int,
        messages: List<GreetingCardEntity.GCText>
    ): List<GreetingCardEntity.GCText> {
        // The indexed reads below need at least fromFieldsSize entries in messages; a shorter list
        // throws IndexOutOfBoundsException.
        val messagesTexts = messages.map { it.text }
        TNLog.i("Converting messages: ${fromFieldsSize} - ${toFieldsSize}", messages, true)

        return when(fromFieldsSize) {
            1 -> {
                when (toFieldsSize) {
                    3 -> {
                        // The single text goes into the third slot (index 2), and the other slots
                        // are empty.
                        getMessageList(third = messagesTexts[0])
                    }
                    4 -> {
                        getMessageList(third = messagesTexts[0])
                    }
                    else -> {
                        messages
                    }
                }
            }

            3 -> {
                when (toFieldsSize) {
                    1 -> {
                        // The first two fields are joined by a space and the third follows as a
                        // new paragraph. For example, ("Dear Ann,", "thanks", "Bob") gives "Dear
                        // Ann, thanks\n\nBob" in slot 0.
                        val firstLines = mergeTexts(messagesTexts[0], messagesTexts[1])
                        val fullMsg = mergeTexts(firstLines, messagesTexts[2], true)
                        getMessageList(fullMsg)
                    }
                    else -> {
                        messages
                    }
                }
            }

            4 -> {
                when (toFieldsSize) {
                    1 -> {
                        val firstLines = mergeTexts(messagesTexts[0], messagesTexts[1])
                        val secondLines = mergeTexts(firstLines, messagesTexts[2], true)
                        val fullMsg = mergeTexts(secondLines, messagesTexts[3], true)
                        getMessageList(fullMsg)
                    }
                    3 -> {
                        // The last two fields become one paragraph in slot 2, the first two keep
                        // their slots, and slot 3 is left empty.
                        val thirdParagraph = mergeTexts(messagesTexts[2], messagesTexts[3], true)
                        getMessageList(messagesTexts[0], messagesTexts[1], thirdParagraph)
                    }
                    else -> {
                        messages
                    }
                }
            }

            else -> {
                messages
            }
        }
    }

    /**
     * A null payload or fields list counts as 0 fields, which falls to the else branch and returns
     * messages unchanged.
     */
    fun convert(
        from: ProductOptionEntity,
        to: ProductOptionEntity,
        messages: List<GreetingCardEntity.GCText>
    ): List<GreetingCardEntity.GCText> {
        return convert(
            from.payload?.fields?.size ?: 0,
            to.payload?.fields?.size ?: 0,
            messages
        )
    }
}
