/*
 * Predicate that keeps only paths StringUtils treats as non-empty.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.utils.StringUtils

internal object NonEmptyPathFilter : (String) -> Boolean {
    override fun invoke(path: String) = !StringUtils.isEmpty(path)
}
