package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.adapters

/**
 * Expanded layout gives each item the full row; collapsed layout splits the row into seven spans.
 */
private const val SPAN_COUNT_EXPANDED = 1
private const val SPAN_COUNT_COLLAPSED = 7
