/*
 * Callbacks that ProductSentPresenter uses to drive the product-sent screen; ProductSentActivity
 * implements them.
 */
package com.jalmevel.android.ui.history.order_summary.send_product

import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.utils.share.RAFShare

interface ProductSentView {

	fun closeActivity()

	fun setConfirmationData(flowConfirmationData: FlowConfirmationControlsData)
	fun setCanvasPreview(imageForUpsell: TNImage?)
	/**
	 * A null order is accepted; the activity then does nothing.
	 */
	fun copyProduct(currentOrder: Order2?)

	fun moveToCanvasUpsellPreview()
	fun shareRAF(rafShareData: RAFShare)
}
