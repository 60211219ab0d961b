/*
 * Accepts a launch record only when six auto-capture timing attributes are all present and
 * positive.
 */
package com.instabug.apm.screenloading.validator

import com.instabug.apm.cache.model.LaunchData
import com.instabug.apm.sanitization.InputValidator

internal class AutoCaptureTraceValidator : InputValidator<LaunchData> {

    private val autoCaptureKeys = arrayOf(
        "ac_on_c_mus",
        "ac_on_st_mus",
        "ac_on_r_mus",
        "ac_on_c_mus_st",
        "ac_on_st_mus_st",
        "ac_on_r_mus_st"
    )

    // Valid only when every auto-capture attribute is present and positive
    override fun validate(item: LaunchData): Boolean {
        // A null or empty attribute map makes takeIf yield null, so the chain ends in false;
        // otherwise the sequence stops at the first missing or non-positive value.
        return autoCaptureKeys
            .takeIf { !item.attributes.isNullOrEmpty() }
            ?.asSequence()
            ?.map { key -> item.attributes?.get(key) as Long? }
            ?.all { it != null && it > 0 } ?: false
    }
}
