/*
 * Implements the coordinator's result-receiver callback, which takes no action for any key or
 * bundle it receives.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel

import android.os.Bundle

import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinator

class ProductFlowMainViewModelFeatureHighlightResultReceiver : ProductFlowCoordinator.ResultReceiver {

    override fun onResultReceived(key: String, bundle: Bundle) {
    }
}
