// Stands in for the Instabug SDK internal com.instabug.library.internal.crossplatform.CrossPlatformConfigurationsProvider
// (com.instabug.library:instabug, not served): called members only (the tree's FeaturesStateNotifier
// implements it). Told when settings that cross-platform SDKs read have changed.
package com.instabug.library.internal.crossplatform

interface CrossPlatformConfigurationsProvider {
    fun onConfigurationsChanged()
}
