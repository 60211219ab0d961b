/*
 * Holds two fixed composable lambdas for the credit bundles screen: the first draws
 * CreditBundlesScreen with no arguments, and the second wraps that first lambda in JalmeVelTheme.
 */
package com.jalmevel.android.ui.credits.compose

import androidx.compose.runtime.Composable
import com.jalmevel.android.ui.history.compose.theme.JalmeVelTheme

@Suppress("ktlint")
internal val creditBundlesLambda1: @Composable () -> Unit = {
    CreditBundlesScreen()
}
/**
 * Same screen as creditBundlesLambda1, but rendered inside JalmeVelTheme.
 */
@Suppress("ktlint")
internal val creditBundlesLambda2: @Composable () -> Unit = {
    JalmeVelTheme { creditBundlesLambda1() }
}
