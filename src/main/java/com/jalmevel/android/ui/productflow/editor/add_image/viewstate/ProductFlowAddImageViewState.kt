/*
 * Defines the states a screen for adding a product image can be put into; as subtypes of one
 * sealed class, a when over them can be exhaustive.
 */
package com.jalmevel.android.ui.productflow.editor.add_image.viewstate

import com.jalmevel.android.R
import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.views.image_editor.ProductFrontUiData

sealed class ProductFlowAddImageViewState : ViewState{

    /**
     * Defaults describe an in-progress state: progress shown, call-to-action hidden with no
     * listener, and both texts read from string resources each time an instance is built.
     */
    data class Loading(
        val text: String = getStringResource(R.string.processing_photo),
        val ctaText: String = getStringResource(R.string.image_processing_error_cta_try_again),
        val ctaListener: (() -> Unit)? = null,
        val shouldShowCta: Boolean = false,
        val shouldShowProgress: Boolean = true,
        val shouldShow: Boolean = true
    ) : ProductFlowAddImageViewState()

    object SetDefaultMode : ProductFlowAddImageViewState()

    data class SetImageEditor(
        val productFrontUiData: ProductFrontUiData
    ) :ProductFlowAddImageViewState()

    data class ShowPlusButton(val show: Boolean) : ProductFlowAddImageViewState()

}
