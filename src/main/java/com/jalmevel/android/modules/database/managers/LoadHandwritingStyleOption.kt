/*
 * Picks one handwriting style id from the first card, looks that style up through the handwriting
 * styles DAO, and has SetHandwritingStyleOnCards attach the result to every card in the list.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.data.DefaultHandwritingStylesData
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import io.reactivex.SingleSource
import kotlin.jvm.functions.Function1

internal class LoadHandwritingStyleOption(private val manager: OrdersManager) : Function1<List<GreetingCardEntity>, SingleSource<out List<GreetingCardEntity>>> {

    override fun invoke(greetingCards: List<GreetingCardEntity>): SingleSource<out List<GreetingCardEntity>> {
        // Falls back to the default font when no style is set and maps old font names to current ones
        val handwritingStyle: String? = when {
            // Only the first card is read; styles set on the other cards play no part in the
            // lookup.
            greetingCards.size > 0 -> {
                if (greetingCards.firstOrNull()?.handwritingStyle.isNullOrEmpty()) "Montserrat_Light_TTF"
                else {
                    // A style that DefaultHandwritingStylesData reports as old is replaced by what
                    // mapOldFonts returns for it; any other non-empty style is used unchanged.
                    if (DefaultHandwritingStylesData.isOldFont(greetingCards.firstOrNull()?.handwritingStyle
                                    ?: "")) DefaultHandwritingStylesData.mapOldFonts(greetingCards.firstOrNull()?.handwritingStyle)
                    else greetingCards.firstOrNull()?.handwritingStyle
                }
            }
            else -> {
                "Montserrat_Light_TTF"
            }
        }
        // handwritingStyle is declared nullable, so the default is applied again here and the
        // lookup is always given a non-null id.
        return manager.handwritingStylesDao
                .getHandwritingStyleByUuidSingle(handwritingStyle ?: "Montserrat_Light_TTF")
                .map(SetHandwritingStyleOnCards(greetingCards)::invoke)
    }
}
