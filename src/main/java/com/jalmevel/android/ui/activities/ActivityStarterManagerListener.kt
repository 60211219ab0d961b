/*
 * Callbacks through which ActivityStarterManager asks its host to open product screens.
 */
package com.jalmevel.android.ui.activities

interface ActivityStarterManagerListener {
    fun startNewProductActivity(productHandle: String, productGroupHandle: String)

    fun startProductActivity(productHandle: String)
}
