/*
 * Declares the screen operations that the canvas order flow drives: progress, dialogs, the image
 * picker, checkout, sign-in, sharing and navigation. The flow moves between the choose-size,
 * add-image, add-address, add-gift-box, edit-gift-box and gift-box-note steps, with one
 * moveFromXToY method for each allowed transition. The note step is reachable only from
 * edit-gift-box and returns only to it. Most methods return nothing; getViewPorts is the only one
 * that hands data back to the caller.
 */
package com.jalmevel.android.ui.canvas

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.ui.base.ProductFlowView
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.utils.share.RAFShare
import com.jalmevel.android.views.imageManipulation.TNViewPort
import java.util.Calendar

interface CanvasView : ProductFlowView {
    fun hideProgress()
    fun moveToAddImage()
    fun moveToAddAddress()
    fun moveToOrderCompleted()
    fun cancelActivity()
    fun startNewActivityInstance()
    fun shareRAF(data: RAFShare)
    fun showImagePicker()
    fun hideImagePicker()
    /**
     * The parameter is nullable, so implementations must decide what null means.
     */
    fun setDoneVisible(visible: Boolean?)
    fun setAddressScreenGiftBoxPackaging(show: Boolean)
    /**
     * The current postage date may be null when none has been chosen yet, and the dialog is given
     * the allowed dates to pick from.
     */
    fun startSelectPostageDateDialog(postageDate: Long?, validPostageDatesList: Array<Calendar>)
    /**
     * The show flag toggles the checkout screen, and the block list may be null.
     */
    fun showCheckoutScreen(show: Boolean, params: List<BlockUi>?)
    fun successSendAgain()
    fun moveToProgress()
    fun hideKeyboard()
    fun showNoInternetDialog()
    fun startErrorDialog(cause: String)
    fun moveFromChooseSizeToAddImage()
    fun moveFromChooseSizeToAddAddress()
    fun moveFromChooseSizeToAddGiftBox()
    fun moveFromChooseSizeToEditGiftBox()
    fun moveFromAddImageToChooseSize()
    fun moveFromAddImageToAddAddress()
    fun moveFromAddImageToAddGiftBox()
    fun moveFromAddImageToEditGiftBox()
    fun moveFromAddAddressToAddImage()
    fun moveFromAddAddressToAddGiftBox()
    fun moveFromAddAddressToEditGiftBox()
    fun moveFromAddAddressToChooseSize()
    fun moveFromAddGiftBoxToAddImage()
    fun moveFromAddGiftBoxToAddAddress()
    fun moveFromAddGiftBoxToEditGiftBox()
    fun moveFromAddGiftBoxToChooseSize()
    fun moveFromEditGiftBoxToAddImage()
    fun moveFromEditGiftBoxToAddAddress()
    fun moveFromEditGiftBoxToAddGiftBox()
    fun moveFromEditGiftBoxToEditGiftBoxNote()
    fun moveFromEditGiftBoxNoteToEditGiftBox()
    fun moveFromEditGiftBoxToChooseSize()
    fun getViewPorts(): List<TNViewPort>
    fun startRequestPermissionDialog()
    fun setConfirmationData(flowConfirmationData: FlowConfirmationControlsData)
    fun initImagePicker()
    fun startSignInActivity()
    fun showAddGiftBoxDialog()
    /**
     * Leaves the address step for a cross-sell screen described by the order proposition payload.
     */
    fun moveFromAddAddressToCrossSell(payload: OrderProposition.Payload)
    /**
     * An overload of the parameterless transition that also takes a Runnable to run.
     */
    fun moveFromAddAddressToAddGiftBox(runnable: Runnable)
    fun showGiftBoxOutOfStockForUS()
}
