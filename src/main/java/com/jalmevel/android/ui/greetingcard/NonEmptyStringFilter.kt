/*
 * Passes a string downstream only when StringUtils.isEmpty reports that it is not empty.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.utils.StringUtils
import io.reactivex.functions.Predicate

object NonEmptyStringFilter : Predicate<String> {
    override fun test(it: String): Boolean {
        return !StringUtils.isEmpty(it)
    }
}
