/*
 * Integer ids for the core features that can be queried; the annotation is source-only and marks
 * Int parameters that expect them.
 */
package com.instabug.library.internal.crossplatform

@Retention(AnnotationRetention.SOURCE)
internal annotation class CoreFeature {
    companion object {
        const val W3C_EXTERNAL_TRACE_ID = 1
        const val W3C_ATTACHING_GENERATED_HEADER = 2
        const val W3C_ATTACHING_CAPTURED_HEADER = 3
    }
}
