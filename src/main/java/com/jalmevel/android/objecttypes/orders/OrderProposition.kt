/*
 * Models a proposition read by Gson under the SerializedName keys and sorts it by its type string,
 * matched against the companion constants. translate rewrites in place each String field of the
 * Payload, then of its single item, then of each listed item, using reflection. The calling code
 * and any other holders of these objects will see the translated text.
 */
package com.jalmevel.android.objecttypes.orders

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import java.io.Serializable
import java.lang.reflect.Field

@SuppressLint("SimpleDateFormat")
class OrderProposition (
    @SerializedName("type") val type: String?,
    @SerializedName("payload") val payload: Payload?
) : Translatable {

    /**
     * Returns false when type is null or any other string, as do the two checks below.
     */
    fun isChallengeProposition(): Boolean {
        return type != null && type == PROPOSITION_TYPE_CHALLENGE
    }

    fun isCollectionProposition(): Boolean {
        return type != null && type == PROPOSITION_TYPE_COLLECTION
    }

    fun isSingleProposition(): Boolean {
        return type != null && type == PROPOSITION_TYPE_SINGLE
    }

    /**
     * Some JSON keys differ from the property names. For example, "description" fills blurb and
     * "okButton" fills okButtonText, so a property can be renamed without changing the JSON it
     * reads.
     */
    class Payload (
        @SerializedName("title") var title: String? = null,
        @SerializedName("description") var blurb: String? = null,
        @SerializedName("okButton") var okButtonText: String? = null,
        @SerializedName("okButtonSecond") var secondOkButtonText: String? = null,
        @SerializedName("negativeButton") var negativeButtonText: String? = null,
        @SerializedName("productsScreenTitle") var productsScreenTitle: String? = null,
        @SerializedName("items") var propositionItems: List<OrderPropositionItem>? = emptyList(),
        @SerializedName("item") var propositionItem: OrderPropositionItem? = null,
        @SerializedName("challengeId") var challengeId: String? = null
    ) : Serializable
    // Translates the String fields of the payload and of its items through reflection.
    override fun translate(translator: Translator) {
        // apply returns the payload itself, so the elvis return runs only when payload is null.
        // After it, payload is used as non-null.
        payload?.apply {
            // Only fields declared by Payload are listed. The list and item fields fail the String
            // check below, so this loop changes text fields only.
            val fields: Array<Field> = this::class.java.getDeclaredFields()
            for (field: Field in fields) {
                try {
                    field.isAccessible = true
                    // For example, a title of "abc" becomes translator.translate("abc"), while a
                    // null field is not a String and stays null.
                    if (field[payload] is String) {
                        field[payload] = translator.translate(field[payload] as String)
                    }
                } catch (ex: IllegalAccessException) {
                    // A field that cannot be accessed is logged and skipped, so the remaining
                    // fields are still translated.
                    ex.printStackTrace()
                }
            }
        } ?: return

        payload.propositionItem?.let { element ->
            val elementField : Array<Field> = element::class.java.declaredFields
            for (field: Field in elementField) {
                try {
                    if (field[element] is String) {
                        field[element] = translator.translate(field[element] as String)
                    }
                } catch (ex: IllegalAccessException) {
                    ex.printStackTrace()
                }
            }
        }

        // A null or empty list changes nothing. Otherwise each element is handled as the single
        // item above.
        payload.propositionItems?.let { list ->
            if (list.isNotEmpty()) for(element : OrderPropositionItem in list) {
                val theElementField : Array<Field> = element::class.java.declaredFields
                for (field: Field in theElementField) {
                    try {
                        if (field[element] is String) {
                            field[element] = translator.translate(field[element] as String)
                        }
                    } catch (ex: IllegalAccessException) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    companion object {
        const val PROPOSITION_TYPE_EMPTY = "EMPTY"
        const val PROPOSITION_TYPE_SINGLE = "PRODUCT_SINGLE"
        const val PROPOSITION_TYPE_COLLECTION = "PRODUCT_COLLECTION"
        const val PROPOSITION_TYPE_CHALLENGE = "CHALLENGE"
    }
}
