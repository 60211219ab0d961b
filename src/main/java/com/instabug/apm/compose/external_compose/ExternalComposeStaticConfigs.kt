package com.instabug.apm.compose.external_compose

@Suppress("MemberVisibilityCanBePrivate")
internal object ExternalComposeStaticConfigs {

    /**
     * Whether auto-collected composables are shown as screens; always false.
     */
    @JvmStatic
    val showAutoComposableAsScreen: Boolean get() = false
}
