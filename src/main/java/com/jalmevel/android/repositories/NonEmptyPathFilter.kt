/*
 * Rx predicate that passes a path string only when StringUtils.isEmpty reports it as not empty.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.utils.StringUtils

import io.reactivex.functions.Predicate

internal object NonEmptyPathFilter : Predicate<String> {

    override fun test(path: String) = !StringUtils.isEmpty(path)
}
