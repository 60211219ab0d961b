package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view

/**
 * Seven spans when collapsed, one span when expanded.
 */
private const val SPAN_COUNT_COLLAPSED = 7
private const val SPAN_COUNT_EXPANDED = 1
