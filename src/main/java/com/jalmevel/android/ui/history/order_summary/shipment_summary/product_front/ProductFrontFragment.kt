package com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.ProductFrontScreenBinding
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.rotate
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ProductFrontFragment : Hilt_ProductFrontFragment(R.layout.product_front_screen), ProductFrontView {

    private val binding by viewBinding(ProductFrontScreenBinding::bind)
    @Inject internal lateinit var presenter: ProductFrontPresenter
    /**
     * Path of the image last shown. It stays empty until the first image is set, and lets a repeat
     * emission of the same remote image skip reloading. It is cleared with the view, so a recreated
     * view loads its image again.
     */
    var currentPath = ""

    private fun setNoOverlayView(order: Order2) {
        binding.apply {
            productFrontImageOverlay.gone()
            ivCanvasView.gone()
            val largeFrontImagePath = order.largeFrontImagePath
            val isLandscape = order.isLandscape

            // Remote images already shown don't need to be reloaded
            if (currentPath == largeFrontImagePath && currentPath.contains("http")) return

            if (largeFrontImagePath!!.isNotEmpty()) {
                // A path that exists on disk is decoded locally; any other path is handed to
                // Picasso to load as a URL.
                val file = File(largeFrontImagePath)
                if (file.exists()) {
                    val ba = ImageUtils.downscaleImage(context, Uri.fromFile(file), true)
                    // Portrait orders are turned 90 degrees and landscape ones are shown as
                    // stored. The Picasso branch uses the same rule.
                    val rotatedBitmap = ba.rotate(if (isLandscape) 0f else 90f)
                    productFrontImage.setImageBitmap(rotatedBitmap)
                } else {
                    // Dropping Picasso's cached copy makes it fetch the image again instead of
                    // reusing a stale one under the same path.
                    Picasso.get().invalidate(largeFrontImagePath)
                    Picasso.get().load(largeFrontImagePath)
                        .rotate(if (isLandscape) 0f else 90f)
                        .into(productFrontImage)
                }
                // Recorded only after a non-empty path is displayed, so the early return compares
                // against what is actually on screen.
                currentPath = largeFrontImagePath
            }
        }
    }

    override fun onDestroyView() {
        // Unbinding disposes the order subscription, so no image update reaches a destroyed
        // view.
        presenter.unbindView(this)
        currentPath = ""
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this@ProductFrontFragment)

        // A missing argument becomes empty, which the presenter treats as "use the current order".
        presenter.init(arguments?.getString("ORDER_ID") ?: "")
    }

    override fun setProductImage(order: Order2) {
        if (order.largeFrontImagePath!!.isNotEmpty()) {
            setNoOverlayView(order)
        }
    }
}
