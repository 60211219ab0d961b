/*
 * Binds one nested panel row. It fills the title and subtitle from the panel's texts, loads the
 * panel image with Glide, and forwards row clicks to the adapter's optional callback.
 */
package com.jalmevel.android.ui.nested_panels

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.databinding.ViewNestedPanelBinding
import com.jalmevel.android.objecttypes.homescreen.Panel
import java.io.File

class NestedPanelVH(
    val binding: ViewNestedPanelBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(panel: Panel, callback: NestedPanelsAdapter.OnNestedPanelClicked?) {
        setTexts(panel)
        setupImage(panel)

        binding.root.setOnClickListener {
            callback?.onClick(panel)
        }
    }

    fun unbind() {
    }

    private fun setTexts(panel: Panel) {
        // Expects at least two entries in texts: index 0 is the title and index 1 the subtitle.
        binding.title.text = panel.texts[0]
        binding.subtitle.text = panel.texts[1]
    }

    private fun setupImage(panel: Panel) {
        val imagePath = "${ApplicationController.getFilesDirPath()}${File.separator}panels${File.separator}"
        val imageFile = File(imagePath + panel.uuid + ".png")
        // If the cached panel file is missing, the holder clears any image left from an earlier
        // bind and shows nothing, even when the panel has a video URL.
        if (!imageFile.exists()) {
            Glide.with(binding.root).clear(binding.viewNestedPanelImage)
            return
        }

        // A non-empty video URL takes precedence over the cached panel image
        val imageFileUri = panel.videoUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) } ?: Uri.fromFile(imageFile)
        Glide.with(binding.root).load(imageFileUri).into(binding.viewNestedPanelImage)
    }
}
