/*
 * Builds the four text fields of a greeting card message, reads a recipient name back out of them,
 * and picks fonts and alignment. Default text comes from the product's messages for the template,
 * is translated, and has {SENDER} and {RECIPIENT} filled in. The recipient helpers use the
 * template's field named "recipient", or, for the single-field wordsmith template, parse a leading
 * "Dear ..." line. isWordsmithTemplate is the switch these paths share.
 */
package com.jalmevel.android.views.message

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.utils.kotlin.getStringResource

object MessageUtils {

    /**
     * Handle that isWordsmithTemplate matches exactly; every wordsmith branch below depends on it.
     */
    const val MSG_TEMPLATE_ONE_FIELD_HANDLE = "MSG-TEMPLATE-ONE-FIELD"

    /**
     * Returns a new list on each call, because getDefaultMessages writes into these entries.
     */
    private fun getEmptyMessages() = listOf(
            GreetingCardEntity.GCText(0, "", 1),
            GreetingCardEntity.GCText(1, "", 1),
            GreetingCardEntity.GCText(2, "", 1),
            GreetingCardEntity.GCText(3, "", 1)
    )

    /**
     * Extracts the recipient name from a wordsmith message that starts with "Dear Name, ..."
     */
    fun extractRecipientFromWordsmithMessage(messageText: String): String? {
        // Only the first line is examined, and an empty message returns null.
        val firstLine = messageText.lineSequence().firstOrNull().orEmpty().trim()
        if (!firstLine.startsWith("Dear", ignoreCase = true)) return null
        // Example: "Dear Anna,\nHappy birthday" gives "Anna", while "Dear ," leaves a blank
        // candidate and returns null.
        var candidate = firstLine
                .replaceFirst(Regex("^Dear", RegexOption.IGNORE_CASE), "")
                .trim()
                .trimEnd(',')
        // An unfilled placeholder is not a name.
        if (candidate.startsWith("{RECIPIENT}", ignoreCase = true)) return null
        return candidate.ifBlank { null }
    }

    /**
     * Recipient name currently held by the card: parsed from field 0 for wordsmith templates,
     * otherwise taken from the message field marked as recipient in the template.
     */
    fun recipientNameForDefaultMessages(
            card: GreetingCardEntity,
            messageTemplate: ProductOptionEntity
    ): String? {
        val messages = card.messages
        return if (isWordsmithTemplate(messageTemplate)) {
            // A wordsmith template holds the whole message in field 0, so the name is parsed from
            // its greeting.
            extractRecipientFromWordsmithMessage(messages.find { it.index == 0 }?.text ?: "")
        } else {
            // -1 marks a template with no field named "recipient".
            val recipientIndex = messageTemplate.payload?.fields?.find { it.name == "recipient" }?.index ?: -1
            if (recipientIndex < 0) {
                return null
            }
            messages.find { it.index == recipientIndex }?.text?.takeIf { it.isNotBlank() }
        }
    }

    /**
     * Recipient name held by the card under the template that is being switched away from.
     */
    fun recipientNameWhenSwitchingToWordsmith(
            card: GreetingCardEntity,
            fromTemplate: ProductOptionEntity
    ): String? {
        // The old template's recipient field takes precedence when it exists; this reads by list
        // position, while the other helpers match GCText.index.
        val fromRecipientIndex = fromTemplate.payload?.fields?.find { it.name == "recipient" }?.index ?: -1
        if (fromRecipientIndex >= 0) {
            return card.messages.getOrNull(fromRecipientIndex)?.text?.takeIf { it.isNotBlank() }
        }
        // Parses the greeting only when the old template is itself wordsmith.
        return if (isWordsmithTemplate(fromTemplate)) {
            val messages = card.messages
            extractRecipientFromWordsmithMessage(messages.find { it.index == 0 }?.text ?: "")
        } else {
            null
        }
    }

    /**
     * Returns the product's default messages for the template, translated, with {SENDER} and
     * {RECIPIENT} filled in. For wordsmith templates with a recipient name, field 0 is wrapped
     * in the recipient greeting.
     */
    fun getDefaultMessages(
            product: ProductEntity.DisplayInfo?,
            messageTemplate: ProductOptionEntity,
            recipientFirstName: String? = null
    ): List<GreetingCardEntity.GCText> {
        val emptyMessages = getEmptyMessages()
        val templateHandle = messageTemplate.payload?.handle.orEmpty()

        // Default texts are keyed by template handle; a missing product or key gives four empty
        // fields.
        val textArray = product?.defaultMessagesForTextLayouts?.get(templateHandle)

        if (textArray.isNullOrEmpty()) {
            return emptyMessages
        }

        // Wrapping needs both a non-blank name and the wordsmith template; otherwise {RECIPIENT}
        // is simply replaced, with an empty string when the name is null.
        val appendRecipient = !recipientFirstName.isNullOrBlank() && isWordsmithTemplate(messageTemplate)

        val translator = ApplicationController
                .getInstance()
                .translationManagerObject

        val tnAccountManager = TNAccountManager()
        val senderName = tnAccountManager.userFirstName

        // Default texts beyond four are dropped; with only two texts, fields 2 and 3 stay empty.
        textArray.take(emptyMessages.size).forEachIndexed { index, text ->
            val translated = if (index == 0 && appendRecipient) {
                // The text is translated first and then passed as the argument of the greeting
                // resource.
                getStringResource(R.string.gc_default_message_one_field_append_recipient, translator.translate(text))
            } else {
                translator.translate(text)
            }
            // Placeholders are replaced after wrapping, so any {RECIPIENT} that the resource adds
            // is filled too.
            emptyMessages[index].text = translated
                    .replace("{SENDER}", senderName)
                    .replace("{RECIPIENT}", recipientFirstName.orEmpty())
        }
        return emptyMessages
    }

    fun getBlankSpaceMessages() = listOf(
            GreetingCardEntity.GCText(0, " ", 1),
            GreetingCardEntity.GCText(1, " ", 1),
            GreetingCardEntity.GCText(2, " ", 1),
            GreetingCardEntity.GCText(3, " ", 1)
    )

    /**
     * Font ids match case-sensitively; any id not listed scales by 1.0.
     */
    fun getTextScaleForFontStyle(fontId: String): Float {
        return when (fontId) {
            "the_great_escape" -> 0.8f
            "Runwild" -> 1.2f
            "Chalkitup" -> 1.1f
            "baysoir" -> 1.2f
            "kidscrayon" -> 1.2f
            "Blunt" -> 1.0f
            "Montserrat_Light_TTF" -> 0.8f
            "louisiana" -> 1.2f
            else -> 1.0f
        }
    }

    private fun getDefaultTypeFace(context: Context): Typeface =
            Typeface.createFromAsset(context.assets, "fonts/Montserrat-Light.otf")

    fun getTypeface(context: Context, fontFile: String): Typeface =
            try {
                // Any failure, including a null typeface caught by !!, falls back to the
                // Montserrat Light asset.
                Typeface.createFromAsset(context.assets, "fonts/$fontFile")!!
            } catch (e: Exception) {
                getDefaultTypeFace(context)
            }

    fun isWordsmithTemplate(messageTemplate: ProductOptionEntity?): Boolean {
        val templateHandle = messageTemplate?.payload?.handle
        return templateHandle == MSG_TEMPLATE_ONE_FIELD_HANDLE
    }

    /**
     * Returns a copy of the messages with the recipient name written into the template's
     * recipient field; in wordsmith mode field 0 is also wrapped in the recipient greeting.
     */
    fun appendRecipientNameInMessage(
            messages: List<GreetingCardEntity.GCText>,
            messageTemplate: ProductOptionEntity?,
            recipientFirstName: String? = null
    ): List<GreetingCardEntity.GCText> {
        // Each entry is copied, so the writes below leave the caller's objects unchanged.
        val modifiedMessages = messages.map { it.copy() }.toMutableList()
        val recipientIndex = messageTemplate?.payload?.fields?.find { it.name == "recipient" }?.index ?: -1
        if (recipientIndex >= 0) {
            // A null name writes an empty string and clears the field; an index past the list's
            // end is ignored.
            modifiedMessages.getOrNull(recipientIndex)?.text = recipientFirstName.orEmpty()
        }
        // The order matters here: if the recipient field is field 0, this step wraps the name
        // written above.
        if (!recipientFirstName.isNullOrBlank() && isWordsmithTemplate(messageTemplate) && modifiedMessages.isNotEmpty()) {
            val currentText = modifiedMessages[0].text
            val newText = getStringResource(R.string.gc_default_message_one_field_append_recipient, currentText)
                    .replace("{RECIPIENT}", recipientFirstName)
            modifiedMessages[0].text = newText
        }
        return modifiedMessages
    }

    fun translateGravityValue(gravityValue: String): Int {
        return when {
            gravityValue.isEmpty() -> Gravity.CENTER
            // LEFT is tested before RIGHT, so a value containing both aligns to START; any other
            // non-empty value is centred.
            gravityValue.contains("LEFT") -> Gravity.START or Gravity.CENTER_VERTICAL
            gravityValue.contains("RIGHT") -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER
        }
    }
}
