/*
 * Supplies a Boolean callback that ignores its argument and only logs a debug message.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel

import timber.log.Timber

private val ProductFlowMainViewModel.removePaidFeatures: (kotlin.Boolean) -> Unit
    get() = {
        Timber.d("Removed premium features successfully")
    }
