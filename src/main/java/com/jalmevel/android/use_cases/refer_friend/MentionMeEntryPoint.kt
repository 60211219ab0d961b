/*
 * Pairs a dashboard URL with its call-to-action text; both default to empty.
 */
package com.jalmevel.android.use_cases.refer_friend

data class MentionMeEntryPoint(val url: String = "", val cta: String = "")
