/*
 * Action callback that does nothing, for places that need a () -> Unit.
 */
package com.jalmevel.android.ui.dev_tools

private data object PreviewNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
