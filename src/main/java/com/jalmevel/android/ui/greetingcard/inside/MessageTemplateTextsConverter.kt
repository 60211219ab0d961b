/*
 * Reshapes a card's inside message texts when the message layout changes between one, three and
 * four text fields. The public convert reads each GCText's text, then picks a mapping from the
 * source and target field counts. Each mapping builds a fresh list of four GCText entries with
 * getMessageList. mergeTexts joins the texts that have to share a field. Any pair of counts with
 * no mapping returns the input list unchanged.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.objecttypes.products.GreetingCard.GCText
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.utils.TNLog

class MessageTemplateTextsConverter {

    /**
     * Always four entries, indexed 0 to 3; any text not passed stays empty.
     */
    private fun getMessageList(
            _text1: String = "", _text2: String = "", _text3: String = "", _text4: String = ""
    ): List<GCText> = listOf(GCText(0, _text1, 2), GCText(1, _text2, 2), GCText(2, _text3, 2), GCText(3, _text4, 2))

    /**
     * An empty side yields the other one unchanged, so no stray separator appears. For example,
     * ("Hi", "there") gives "Hi there", and with is2LineSpacing it gives "Hi\n\nthere".
     */
    private fun mergeTexts(_str1: String, _str2: String, is2LineSpacing: Boolean = false): String = when {
        _str2.isEmpty() -> _str1
        _str1.isEmpty() -> _str2
        is2LineSpacing -> "$_str1\n\n$_str2"
        else -> "$_str1 $_str2"
    }

    fun convert(
            fromFieldsSize: Int,
            toFieldsSize: Int,
            messages: List<GCText>
    ): List<GCText> {
        // Assumes at least fromFieldsSize entries; fewer throw IndexOutOfBoundsException.
        val texts = messages.map { it.text }
        TNLog.i("Converting messages: $fromFieldsSize - $toFieldsSize", messages, true)
        return when (fromFieldsSize) {
            1 -> when (toFieldsSize) {
                // The single text moves into the third slot, index 2.
                3 -> getMessageList(_text3 = texts[0])
                4 -> getMessageList(_text3 = texts[0])
                else -> messages
            }
            3 -> when (toFieldsSize) {
                // For example, ["Dear Ann", "", "Love, Bo"] gives "Dear Ann\n\nLove, Bo" in slot
                // 0.
                1 -> getMessageList(mergeTexts(_str1 = mergeTexts(_str1 = texts[0], _str2 = texts[1]), _str2 = texts[2], is2LineSpacing = true))
                else -> messages
            }
            4 -> when (toFieldsSize) {
                1 -> getMessageList(
                        mergeTexts(
                                _str1 = mergeTexts(
                                        _str1 = mergeTexts(_str1 = texts[0], _str2 = texts[1]),
                                        _str2 = texts[2],
                                        is2LineSpacing = true),
                                _str2 = texts[3],
                                is2LineSpacing = true
                        )
                )
                3 -> getMessageList(
                        _text1 = texts[0],
                        _text2 = texts[1],
                        _text3 = mergeTexts(_str1 = texts[2], _str2 = texts[3], is2LineSpacing = true)
                )
                else -> messages
            }
            else -> messages
        }
    }

    /**
     * A product option with null fields counts as 0 fields, so the messages come back unchanged.
     */
    fun convert(from: ProductOption, to: ProductOption, messages: List<GCText>): List<GCText> =
            convert(from.payload.fields?.size ?: 0, to.payload.fields?.size ?: 0, messages)

}
