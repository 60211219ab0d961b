/*
 * Lists the kinds of purchasable item and maps each kind to a short handle string. Its predicates
 * group the kinds for callers, and isProduct currently counts only the two card kinds.
 */
package com.jalmevel.android.objecttypes

enum class Consumable {
    Postcard,
    GreetingCard,
    Membership,
    CreditPack,
    CreditSale,
    Credits,
    Gift,
    CardPack;

    fun toHandle(): String {
        return when (this) {
            Postcard -> "PC"
            GreetingCard -> "GC"

            // These five kinds all share an empty handle, so a handle alone cannot tell them
            // apart.
            Membership,
            CreditPack,
            CreditSale,
            Credits,
            Gift -> ""

            CardPack -> "CARDPACK"
        }
    }

    fun isCardProduct(): Boolean {
        return this == Postcard || this == GreetingCard
    }

    fun isProduct(): Boolean {
        return isCardProduct()
    }

    fun isCreditPack(): Boolean {
        return this == CreditPack
    }

    fun isCreditSale(): Boolean {
        return this == CreditSale
    }
}
