/*
 * A card that stacks an ImageEditor and a StickerView as full-size children, builds both from a
 * ProductFrontUiData, and passes their events out through its callback properties. The first
 * start() builds both children, and later calls push new data into the existing editor. rotate()
 * animates the card a quarter turn, then swaps its layout width and height, resets rotation to
 * zero and rebuilds both children, so the content is laid out again in the new bounds. Many steps
 * are posted to the main looper, so they run after the current message. start() must run before
 * rotate() or the sticker setters, which use lateinit fields directly.
 */
package com.jalmevel.android.views.image_editor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.card.MaterialCardView
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.views.image_editor.stickers.Sticker
import com.jalmevel.android.views.image_editor.stickers.StickerView
import com.jalmevel.android.views.stickersView.enities.TextStickerData
import timber.log.Timber

@StabilityInferred(parameters = 0)
class ProductFrontView : MaterialCardView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * A new instance replaces this on every init(), so outside references to it can go stale after
     * a rotation.
     */
    lateinit var editor: ImageEditor
    lateinit var mStickerView: StickerView

    /**
     * Holds the card's orientation; rotate() flips it as soon as the animation starts, not when it
     * ends.
     */
    var isLandscape = false
    /**
     * While true, further rotate() calls are ignored, and so are their andThen callbacks.
     */
    private var rotating = false

    private var mStickerListener: OnStickerListener? = null

    /**
     * This and the caption delegates below do nothing until start() has built the editor.
     */
    fun deselectViewPorts() {
        if (::editor.isInitialized) {
            editor.deselectAllViewports()
        }
    }

    fun exitEditMode() {
        if (::editor.isInitialized) {
            editor.exitEditMode()
        }
    }

    fun setCaptionViewVisible(visible: Boolean) {
        if (::editor.isInitialized) {
            editor.setCaptionViewVisible(visible)
        }
    }

    fun setCaptionViewFocused(focused: Boolean) {
        if (::editor.isInitialized) {
            editor.setCaptionViewFocused(focused)
        }
    }

    fun setCaptionViewHiddenIfEmpty() {
        if (::editor.isInitialized) {
            editor.setCaptionViewHiddenIfEmpty()
        }
    }

    /**
     * From portrait the card turns +90 degrees and from landscape -90. andThen runs only after the
     * rebuild in the end action.
     */
    fun rotate(andThen: (() -> (Unit))? = null) {
        val viewPropertyAnimator: ViewPropertyAnimator = animate()
        if (!rotating) {
            rotating = true
            viewPropertyAnimator.rotationBy(if (isLandscape) -90f else 90f)
            viewPropertyAnimator.duration = 300
            isLandscape = !isLandscape
            // This toggle lasts only while the animation runs: init() in the end action replaces
            // the editor, which then takes its flag from productFrontUiData.isLandscape.
            editor.isLandscape = !editor.isLandscape
            viewPropertyAnimator.withEndAction {
                refreshDimensionsAfterRotation()
                rotating = false
                andThen?.invoke()
            }.start()
        }
    }

    // Swaps width and height so the unrotated view takes the rotated bounds, then rebuilds its content
    private fun refreshDimensionsAfterRotation() {
        // View rotation does not change measured size, so a 300x500 card turned a quarter gets
        // width 500 and height 300.
        val layoutParams = layoutParams
        layoutParams.width = height
        layoutParams.height = width
        setLayoutParams(layoutParams)
        // The new bounds already carry the turn, so keeping 90 degrees would turn the content a
        // second time.
        rotation = 0f
        init()
    }

    /**
     * The canvas size is read when the posted block runs, so each sticker is sized to the card's
     * bounds at that moment.
     */
    private fun addStickers() {
        Handler(Looper.getMainLooper()).post {
            productFrontUiData.stickerImagesUiData.forEach { sticker ->
                Timber.d("Setting stickers canvas dimens ${this.width}/${this.height}")
                sticker.canvasWidth = this.width
                sticker.canvasHeight = this.height
                sticker.init()
            }

            if (productFrontUiData.stickerImagesUiData.isEmpty()) {
                mStickerView.removeAllStickers()
            } else {
                mStickerView.addStickers(productFrontUiData.stickerImagesUiData)
            }
        }
    }

    /**
     * The editor is added before the sticker view, so the sticker layer sits above it.
     */
    private fun init(changeOrientation: Boolean = false) {
        this.isEnabled = false
        this.isFocusable = false
        this.isClickable = false
        initEditor(changeOrientation)
        initStickerView()
    }

    private fun initEditor(changeOrientation: Boolean = false) {
        if (::editor.isInitialized) {
            removeView(editor)
        }

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        editor = ImageEditor(context)
        editor.id = View.generateViewId()
        editor.layoutParams = params
        editor.apply {
            viewportGroupData = productFrontUiData.viewPortUiData
            viewPortImages = productFrontUiData.viewPortImagesUiData
            captionsData = productFrontUiData.captionUiData
            captionTextsData = productFrontUiData.captionsText
            // start() passes true when the data's orientation differs from the card's. For
            // example, a portrait card given landscape data sets false here, which matches the
            // card until the posted rotate() turns it.
            isLandscape = if (changeOrientation) !productFrontUiData.isLandscape else productFrontUiData.isLandscape
            templateUuid = productFrontUiData.templateUuid
        }
        editor.onClickListener = {
            onClickListener?.invoke(it)
        }
        editor.onLongClickListener = {
            onLongClickListener?.invoke(it)
        }
        editor.onImageEditEnabledListener = { activeChildImageView, viewPort ->
            onImageEditEnabledListener?.invoke(activeChildImageView, viewPort)
        }
        // Changes to a viewport with no current image are dropped.
        editor.onViewportChanged = {
            if (it.currentImage != null) {
                onViewportChanged?.invoke(it)
            }
        }
        editor.onCaptionListener = {
            Timber.d("Caption data size ${it.size}")
            onCaptionChanged?.invoke(it)
        }
        addView(editor)
        // Posted, so the editor initialises after this call returns and it has been added.
        Handler(Looper.getMainLooper()).post {
            editor.init()
        }
    }

    private fun initStickerView() {
        if (::mStickerView.isInitialized) {
            removeView(mStickerView)
        }

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mStickerView = StickerView(context)
        mStickerView.id = View.generateViewId()
        mStickerView.layoutParams = params
        // The elevation, together with bringToFront() below, keeps stickers drawn above the
        // editor.
        mStickerView.elevation = 5f
        mStickerView.setStickerCallback(object : StickerView.StickerViewCallback {
            override fun onStickerChanged(sticker: Sticker) {
                mStickerListener?.onStickerChanged(sticker)
            }

            override fun onStickerDeleted(sticker: Sticker) {
                mStickerListener?.onStickerDeleted(sticker)
            }

            override fun onStickerAdded(sticker: Sticker?) {
                mStickerListener?.onStickerAdded(sticker)
            }

            // Only one layer takes touches at a time: no selection gives them to the editor, and
            // any selected sticker gives them to the sticker layer.
            override fun onStickerSelected(sticker: Sticker?) {
                if (sticker == null) {
                    editor.enableTouches(true)
                    mStickerView.enableTouches(false)
                } else {
                    editor.enableTouches(false)
                    mStickerView.enableTouches(true)
                }
            }

        })
        addView(mStickerView)
        mStickerView.bringToFront()
        addStickers()
    }

    /**
     * The first call builds the children. Later calls keep them and update the editor in place.
     */
    fun start(data: ProductFrontUiData) {
        if (::productFrontUiData.isInitialized) {
            productFrontUiData = data
            updateContent(data)
        } else {
            this.productFrontUiData = data
            init(data.isLandscape != isLandscape)
            if (data.isLandscape != isLandscape) {
                // This is queued after the editor init and addStickers posted by init(), so the
                // rotation starts once they have run.
                Handler(Looper.getMainLooper()).post {
                    rotate()
                }
            }
        }
    }

    /**
     * Rebuilds only the editor, from productFrontUiData, which start() has already set to the new
     * data.
     */
    private fun updateTemplate(update: Boolean) {
        if (update) {
            Handler(Looper.getMainLooper()).post {
                initEditor()
            }
        }
    }

    /**
     * When orientation changes, the image and sticker refresh waits until the rotation has rebuilt
     * the children.
     */
    private fun updateOrientation(data: ProductFrontUiData) {
        if (data.isLandscape != isLandscape) {
            rotate {
                editor.updateImages()
                addStickers()
            }
        } else {
            editor.updateImages()
            addStickers()
        }
    }

    private fun updateContent(data: ProductFrontUiData) {
        // Compared before the apply block below overwrites templateUuid; otherwise the two would
        // always be equal.
        val updateTemplate = editor.templateUuid != data.templateUuid

        editor.apply {
            viewportGroupData = data.viewPortUiData
            viewPortImages = data.viewPortImagesUiData
            // the card's orientation; rotate() in updateOrientation turns the editor with the card
            isLandscape = this@ProductFrontView.isLandscape
            templateUuid = data.templateUuid
            captionTextsData = data.captionsText
        }

        updateOrientation(data)
        updateTemplate(updateTemplate)
    }

    /**
     * Set only by start(). initEditor() and addStickers() read it and fail before then.
     */
    lateinit var productFrontUiData: ProductFrontUiData

    /**
     * The editor's lambdas read these properties when they fire, so reassigning one takes effect
     * without rebuilding the editor.
     */
    var onClickListener: ((viewPort: ViewPort) -> Unit)? = null

    var onLongClickListener: ((viewPort: ViewPort) -> Unit)? = null

    var onViewportChanged: ((viewPort: ViewPort) -> Unit)? = null

    var onCaptionChanged: ((data: List<GreetingCardEntity.GCText>) -> Unit)? = null

    var onImageEditEnabledListener: ((activeChildImageView: Boolean, viewPort: ViewPort?) -> Unit)? =
        null

    fun setOnStickerListener(listener: OnStickerListener) {
        mStickerListener = listener
    }

    /**
     * Brings the sticker view to the front again, so it stays above the editor.
     */
    fun setStickerModeEnabled(enable: Boolean) {
        mStickerView.enableTouches(enable)
        mStickerView.bringToFront()
    }

    /**
     * Resets the text sticker data to its defaults on every call, including when disabling.
     */
    fun setTextStickerModeEnabled(enable: Boolean) {
        mStickerView.setTextStickerData(TextStickerData.defaultValues)
        mStickerView.enableTouches(enable)
        mStickerView.showTextStickerEditor(enable)
    }

    fun setTextStickerEditorData(data: TextStickerData) {
        mStickerView.updateTextStickerEditor(data)
    }

    /**
     * Gets add, change and delete events from the sticker view. Selection is handled inside the
     * card.
     */
    interface OnStickerListener {
        fun onStickerAdded(sticker: Sticker?)
        fun onStickerChanged(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
    }
}
