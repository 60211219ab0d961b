/*
 * Hands a picked device image to the add image fragment's share flow, then clears the
 * coordinator's stored shared image uri.
 */
package com.jalmevel.android.ui.productflow.navigation

import androidx.fragment.app.Fragment

import com.esafirm.imagepicker.model.Image
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi

class ShareImageSelectedListener(private val addImageFragment: Fragment, private val coordinator: ProductFlowCoordinator): (Image) -> Unit {
    /**
     * The fragment must be a ProductFlowAddImageFragment, or the cast throws; the image's uri
     * string fills two fields of DesignImageUi.
     */
    override fun invoke(image: Image) {
        (addImageFragment as ProductFlowAddImageFragment).startShareImageIntentData(
            DesignImageUi(DesignImageUi.ImageType.Device, image.uri.toString(), "", image.uri.toString(), null, null, image.orientation, null)
        )

        coordinator.sharedUserSelectedImageUri = null
    }
}
