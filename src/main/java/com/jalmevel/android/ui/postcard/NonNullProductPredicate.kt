/*
 * Predicate that returns true for every product, so as a filter it passes everything.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.objecttypes.products.info.Product

import io.reactivex.functions.Predicate

internal object NonNullProductPredicate : Predicate<Product> {
    override fun test(it: Product): Boolean {
        return true
    }
}
