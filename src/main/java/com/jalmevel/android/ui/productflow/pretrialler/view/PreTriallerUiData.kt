/*
 * Carries the price text for the footer; it defaults to empty.
 */
package com.jalmevel.android.ui.productflow.pretrialler.view

data class PreTriallerUiData(var productPrice: String = "")
