/*
 * A view holder for a horizontal interstitial panel that shows the panel's first text and a cached
 * PNG, when one exists. The PNG is named by the panel's uuid and sits in a panels folder under the
 * path from ApplicationController.getFilesDirPath. bind calls unbind, sets the image and then the
 * text, and attaches a root click handler that passes the panel to the optional listener. It does
 * nothing when the listener is null. A missing file hides the image view, and a found one makes it
 * visible.
 */
package com.jalmevel.android.ui.panels.list

import android.net.Uri
import android.view.View.GONE
import android.view.View.VISIBLE
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.databinding.ViewPanelInterstitialHorizontalBinding
import com.jalmevel.android.objecttypes.homescreen.Panel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class HorizontalInterstitialPanelVH(
    val binding: ViewPanelInterstitialHorizontalBinding,
    val clickListener: ((Panel) -> Unit)?
) :
    PanelBaseVH(binding.root) {
    private fun setupImage(panel: Panel) {
        //get panel image from cache and display it if exist
        val cachedImageFile = File(
            "${ApplicationController.getFilesDirPath()}${File.separator}panels${File.separator}${panel.uuid}.png"
        )
        // The existence check runs on the IO dispatcher while runBlocking holds the calling
        // thread, so visibility and controller are set before setupImage returns.
        runBlocking {
            val fileExists = withContext(Dispatchers.IO) { cachedImageFile.exists() }
            if (!fileExists) {
                binding.viewPanelImage.visibility = GONE
            } else {
                loadImageToView(cachedImageFile)
            }
        }
    }

    private fun loadImageToView(file: File) {
        if (!file.exists()) {
            binding.viewPanelImage.visibility = GONE
            return
        }
        // Setting VISIBLE undoes a GONE left by an earlier bind of this holder to a panel without
        // an image.
        binding.viewPanelImage.visibility = VISIBLE
        val imageUri: Uri = Uri.fromFile(file)
        // Animated images start playing on their own once loaded.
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
