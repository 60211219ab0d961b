/*
 * Matches a message against a pattern compiled on every call, accepting a match anywhere in the
 * message. An invalid pattern is logged as a warning and counts as no match.
 */
package com.instabug.crash.nonFatals.ignorenonfatalsvalidation

import com.instabug.library.util.InstabugSDKLogger
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

internal object RegexMatcher {
    fun matchesRegex(emRegex: String, message: String): Boolean {
        return try {
            val regex = Pattern.compile(emRegex)
            val matcher = regex.matcher(message)
            matcher.find()
        } catch (e: PatternSyntaxException) {
            InstabugSDKLogger.w(
                "IBG-CR",
                "Invalid non-fatal filtering rule invalid regex $emRegex ) ${e.message}"
            )
            false
        }
    }
}
