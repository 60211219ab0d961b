/*
 * Declares what the photo frame ordering screen must do when a presenter drives it. The presenter
 * pushes order data and confirmation controls into it and steps it through image, inlay, address,
 * cross-sell, checkout, payment and completion. It also has the screen open dialogs, sharing and
 * other activities.
 */
package com.jalmevel.android.ui.photoframe

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.ui.base.ProductFlowView
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.utils.share.RAFShare
import java.util.Calendar

interface PhotoFrameView : ProductFlowView {
    fun loadOrderToFragments(order: PhotoFrameOrder)

    fun setConfirmationData(flowConfirmationData: FlowConfirmationControlsData)

    fun initImagePicker()

    fun moveToProgress()

    fun moveFromImageToInlay()

    fun moveFromAddAddressToCrossSell(payload: OrderProposition.Payload)

    fun showCheckoutScreen(show: Boolean, blocks: List<BlockUi>?)

    fun showNoInternetDialog()

    fun startErrorDialog()

    fun startPromoExpiredDialog()

    fun shareRAF(data: RAFShare)

    /**
     * postageDate is nullable, so the dialog can open with no preset choice; validDates is passed
     * as an array of Calendar values.
     */
    fun startSelectPostageDateDialog(postageDate: Long?, validDates: Array<Calendar>)

    fun startSignInActivity()

    fun startAddressActivity(selectedAddresses: Set<String>?, product: Product?)

    fun showFlowPayScreen(show: Boolean)

    fun moveToOrderCompleted()

    fun startNewActivityInstance()

    fun hideAddressScreenProgress()
}
