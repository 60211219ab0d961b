package com.jalmevel.android.core.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jalmevel.android.core.databinding.LayoutImageCropBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lets the user crop a picked picture to a square, for a contact's profile picture. The source
 * comes in as KEY_ORIGINAL_IMAGE_URI; "use photo" returns RESULT_OK with the cropped file's Uri
 * under KEY_CROPPED_IMAGE_URI, cancel returns RESULT_CANCELED.
 */
class ImageCropActivity : AppCompatActivity() {

    companion object {
        const val KEY_ORIGINAL_IMAGE_URI = "KEY_ORIGINAL_IMAGE_URI"
        const val KEY_CROPPED_IMAGE_URI = "KEY_CROPPED_IMAGE_URI"
        private const val CROPPED_IMAGE_FILE = "cropped_image.jpg"
        private const val JPEG_QUALITY = 90
    }

    val binding: LayoutImageCropBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutImageCropBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding.cropImageView) {
            setFixedAspectRatio(true)
            setAspectRatio(1, 1)
        }
        binding.tvCancel.setOnClickListener(ImageCropActivityClickListener(this, 0))
        binding.tvUsePhoto.setOnClickListener(ImageCropActivityClickListener(this, 1))
        val source: Uri? = intent.getParcelableExtra(KEY_ORIGINAL_IMAGE_URI)
        if (source == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        if (savedInstanceState == null) binding.cropImageView.setImageUriAsync(source)
    }

    /**
     * Cancel: nothing is cropped.
     */
    fun onClickFirst(view: View) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Use photo: the crop is written to the cache folder and its Uri handed back.
     */
    fun onClickSecond(view: View) {
        view.isEnabled = false
        lifecycleScope.launch {
            val cropped = croppedImageBitmap()
            val uri = cropped?.let { withContext(Dispatchers.IO) { saveToCache(it) } }
            if (uri == null) {
                setResult(Activity.RESULT_CANCELED)
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra(KEY_CROPPED_IMAGE_URI, uri))
            }
            finish()
        }
    }

    private fun saveToCache(bitmap: Bitmap): Uri {
        val file = File(cacheDir, CROPPED_IMAGE_FILE)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return Uri.fromFile(file)
    }
}
