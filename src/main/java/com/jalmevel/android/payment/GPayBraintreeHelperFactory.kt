/*
 * Dagger generates this factory; create passes options as the assisted constructor argument.
 */
package com.jalmevel.android.payment

import dagger.assisted.AssistedFactory

@AssistedFactory
interface GPayBraintreeHelperFactory {
    fun create(
        options: GPayBraintreeHelper.Companion.GPayHelperOptions,
    ): GPayBraintreeHelper
}
