/*
 * Dagger generates this factory; create passes options as the assisted constructor argument.
 */
package com.jalmevel.android.payment

import dagger.assisted.AssistedFactory

@AssistedFactory
interface CardBraintreeHelperFactory {
    fun create(
        options: CardBraintreeHelper.Companion.CardHelperOptions,
    ): CardBraintreeHelper
}
