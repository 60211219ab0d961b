/*
 * Extension checks on b that decide whether a non-fatal JSON payload meets each optional
 * criterion, one check per criterion. Every check returns true when its criterion is null or
 * empty, so an unset criterion never rules a payload out. The exception name and message are read
 * from a nested "error" object first, then from top-level "e_name" and "e_message" keys. Message
 * matching goes through RegexMatcher with b() as the pattern, and any failure while reading the
 * payload is logged and treated as no match.
 */
package com.instabug.crash.nonFatals.ignorenonfatalsvalidation

import com.instabug.crash.models.b
import com.instabug.library.Instabug
import com.instabug.library.util.DeviceStateProvider
import com.instabug.library.util.InstabugSDKLogger
import org.json.JSONObject

// True when at least one criterion (d(), c(), b() or a non-blank entry of a()) is set.
internal fun b.hasAnyValue(): Boolean {
    return !d().isNullOrBlank() ||
            !c().isNullOrBlank() ||
            !b().isNullOrBlank() ||
            a()?.any { it.isNotBlank() } == true
}

internal fun b.matchesExceptionName(jsonObject: JSONObject): Boolean {
    return try {
        // optJSONObject gives null for a missing object and optString gives "" for a missing key,
        // so a missing name in either place leaves an empty string that triggers the fallback.
        var ruledExceptionName = jsonObject.optJSONObject("error")?.optString("name") ?: ""
        if (ruledExceptionName.isEmpty()) {
            ruledExceptionName = jsonObject.optString("e_name")
        }
        // Exact, case-sensitive equality. For example, if c() is "IOException" and the payload
        // name is "java.io.IOException", the result is false.
        c().takeUnless { it.isNullOrEmpty() }?.let {
            it == ruledExceptionName
        } ?: true
    } catch (e: Throwable) {
        InstabugSDKLogger.e(
            "IBG-CR",
            "something went wrong while extracting exception name: ${e.message}",
            e
        )
        false
    }
}

internal fun b.matchesAppVersion(): Boolean {
    val applicationVersion = DeviceStateProvider.getAppVersion(Instabug.getApplicationContext())
    // Needs an exact entry in the list. For example, ["1.2"] does not match an app version of
    // "1.2.0".
    return a().takeUnless { it.isNullOrEmpty() }?.contains(applicationVersion) ?: true
}

internal fun b.matchesOriginalMessage(stackTrace: JSONObject?): Boolean {
    // optInt returns 0 when "length" is absent, so a trace with no length counts as short. A null
    // stackTrace leaves both values null.
    val stackTraceLength = stackTrace?.optInt("length")
    val stackTraceOriginalMessage = stackTrace?.optString("original")
    // Short traces must match exactly, longer ones only need to contain the value
    return when {
        d().isNullOrEmpty() -> true
        // For example, a length of 25 needs original == d(). A length of 60 only needs d() to
        // appear inside original, such as "Foo" inside "xxFooxx".
        stackTraceLength != null && stackTraceLength < 40 -> d() == stackTraceOriginalMessage
        // With a null stackTrace the contains call yields null, so the result falls through to
        // false.
        d()?.let { stackTraceOriginalMessage?.contains(it) } == true -> true
        else -> false
    }
}

internal fun b.matchesMessage(jsonObject: JSONObject): Boolean {
    return try {
        var ruledMessage = jsonObject.optJSONObject("error")?.optString("message") ?: ""
        if (ruledMessage.isEmpty()) {
            ruledMessage = jsonObject.optString("e_message")
        }
        // b() is the pattern and the payload message is the input. find() accepts a match anywhere
        // in the message.
        b().takeUnless { it.isNullOrEmpty() }?.let { crashMessage ->
            RegexMatcher.matchesRegex(crashMessage, ruledMessage)
        } ?: true
    } catch (e: Throwable) {
        InstabugSDKLogger.e(
            "IBG-CR",
            "something went wrong while extracting message: ${e.message}",
            e
        )
        false
    }
}
