/*
 * Passes a string only when StringUtils.isEmpty does not report it as empty.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.utils.StringUtils

import io.reactivex.functions.Predicate

object NonEmptyStringPredicate : Predicate<String> {
    override fun test(it: String) = !StringUtils.isEmpty(it)
}
