/*
 * A view holder for a vertical interstitial panel that shows the panel's first text and a cached
 * PNG, when one exists. The PNG is named by the panel's uuid and sits in a panels folder under the
 * path from ApplicationController.getFilesDirPath. bind calls unbind, sets the image and then the
 * text, and attaches a root click handler that passes the panel to the optional listener. The file
 * check runs on the calling thread.
 */
package com.jalmevel.android.ui.panels.list

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.databinding.ViewPanelInterstitialVerticalBinding
import com.jalmevel.android.objecttypes.homescreen.Panel
import java.io.File

class VerticalInterstitialPanelVH(
    val binding: ViewPanelInterstitialVerticalBinding,
    val clickListener: ((Panel) -> Unit)?
) :
    PanelBaseVH(binding.root) {
    private fun setupImage(panel: Panel) {
        //get panel image from cache and display it if exist
        val cachedImageFile = File(
            "${ApplicationController.getFilesDirPath()}${File.separator}panels${File.separator}${panel.uuid}.png"
        )
        // Returns with the image view's visibility left as it was and its controller cleared.
        if (!cachedImageFile.exists()) {
            // Clearing the controller stops a reused holder from still showing the image of the
            // panel it showed before.
            binding.viewPanelImage.controller = null
            return
        }
        val imageUri: Uri = Uri.fromFile(cachedImageFile)
        val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
            .setUri(imageUri)
            .setAutoPlayAnimations(true)
            .build()
        binding.viewPanelImage.controller = controller
    }

    private fun setupText(panel: Panel) {
        // An empty texts list leaves the text blank.
        binding.viewPanelText.text = panel.texts.firstOrNull() ?: ""
    }

    override fun bind(panel: Panel, isFirstPanel: Boolean) {
        unbind()
        setupImage(panel)
        setupText(panel)
        binding.viewPanelRoot.setOnClickListener {
            clickListener?.invoke(panel)
        }
    }

    override fun unbind() {}
}
