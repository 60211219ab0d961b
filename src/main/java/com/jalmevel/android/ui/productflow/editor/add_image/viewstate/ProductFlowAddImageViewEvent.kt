/*
 * A single event tells the view whether to show the feature-video floating button.
 */
package com.jalmevel.android.ui.productflow.editor.add_image.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class ProductFlowAddImageViewEvent: ViewEvent {
    data class ShowFeatureVideoFab(val show: Boolean): ProductFlowAddImageViewEvent()
}
