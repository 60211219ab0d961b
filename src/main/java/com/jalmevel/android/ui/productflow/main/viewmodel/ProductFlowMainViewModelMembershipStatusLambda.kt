/*
 * Exposes an identity function on Boolean that returns every input unchanged.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel

private val ProductFlowMainViewModel.membershipStatus: (Boolean) -> Boolean
    get() = { it }
