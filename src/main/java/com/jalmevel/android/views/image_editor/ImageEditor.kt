/*
 * Lays out an editable image template. Viewports are placed at fractional positions taken from
 * group data, a border image loaded with Glide sits over them, and caption views are kept in a
 * holder. Viewport, border and caption sizes all come from the editor's current width and height,
 * so a zero size before layout gives zero-size children. init() builds viewports, then the border,
 * then the captions. A viewport click either goes to onClickListener or zooms that viewport, and
 * zoomedViewPort records which one, if any, is zoomed.
 */
package com.jalmevel.android.views.image_editor

import android.content.ClipData
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.modules.database.entities.GreetingCardEntity.GCText
import com.jalmevel.android.views.animations.ViewPortZoomAnimator
import com.jalmevel.android.views.image_editor.CaptionView.CaptionViewParams

import timber.log.Timber

class ImageEditor : RelativeLayout, View.OnDragListener, View.OnTouchListener {
    /**
     * Set true only at the end of init().
     */
    var isInitialised = false

    var templateUuid: String? = ""
    var isLandscape: Boolean = false
    var viewportGroupData: ViewPortGroupUiData? = null
    var viewPortImages: List<ViewPortImageUiData> = ArrayList()

    /**
     * Rebuilt on each init(), so a viewport's index in this list equals its position.
     */
    var viewPortViews: MutableList<ViewPort> = ArrayList()
    var captionsData: List<CaptionViewParams> = ArrayList()
    var captionTextsData: List<GCText> = ArrayList()

    private val captions = CaptionsHolder()

    /**
     * Null when nothing is zoomed, and changed only inside zoom animation end callbacks.
     */
    internal var zoomedViewPort: ViewPort? = null

    /**
     * Starts false, so onTouch consumes every touch until enableTouches(true).
     */
    private var isTouchEnabled: Boolean = false

    var onImageEditEnabledListener: ((enabled: Boolean, viewPort: ViewPort?) -> Unit)? = null

    var borderImage: ImageView? = null

    var onCaptionListener: ((captionData: List<GCText>) -> Unit)? = null
    var onLongClickListener: ((viewport: ViewPort) -> Unit)? = null
    var onClickListener: ((viewport: ViewPort) -> Unit)? = null
    var onViewportChanged: ((viewport: ViewPort) -> Unit)? = null

    constructor(context: Context) : super(context)

    private fun editorStartSwap(viewPort: ViewPort) {
        // Both the label and the text of the clip are the image view's tag, or null when the tag
        // is not a CharSequence.
        val data = ClipData.newPlainText(viewPort.imageView.tag as? CharSequence, viewPort.imageView.tag as? CharSequence)
        val shadow = EditorDragShadowBuilder(this, (viewPort.imageView.drawable as? BitmapDrawable)?.bitmap)
        // The viewport is passed as the drag's local state.
        viewPort.imageView.startDrag(data, shadow, viewPort, 0)
    }

    private fun initBorderView() {
        // Removes any earlier border before adding a new one, so repeated init() calls do not
        // stack borders.
        borderImage?.also {
            (it.parent as RelativeLayout).removeView(borderImage)
        }

        val borderParams = LayoutParams(width, height).apply {
            addRule(CENTER_IN_PARENT, TRUE)
        }

        borderImage = ImageView(context).apply {
            layoutParams = borderParams
            scaleType = ImageView.ScaleType.FIT_XY
        }

        addView(borderImage)

        // A null templateUuid is passed as an empty string.
        val file = context.provideEditorBorderFile(isLandscape, templateUuid ?: "")

        Glide
            .with(this)
            .load(file)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(borderImage!!)
    }

    private fun initCaption(captionTemplateParams: CaptionViewParams) {
        // Overwrites the shared params object from captionsData with the editor's size and
        // orientation.
        captionTemplateParams.apply {
            width = this@ImageEditor.width
            height = this@ImageEditor.height
            isLandscape = this@ImageEditor.isLandscape
        }

        val caption = CaptionView(context).apply {
            setCaptionTemplate(captionTemplateParams)
            setListener(object : CaptionView.OnCaptionListener {
                override fun onCaptionChanged(caption: CaptionViewParams) {
                    // Any single caption change reports the data of every caption, not only the
                    // changed one.
                    val captionData = captions.getCaptionsData()
                    onCaptionListener?.invoke(captionData)
                }
            })
        }

        addView(caption)

        captions.addCaption(captionTemplateParams.index, caption)
    }

    private fun initCaptions() {
        // Clears the holder before rebuilding it from captionsData.
        captions.removeAll()
        captionsData.forEach {
            initCaption(it)
        }

        // Texts are applied only after all caption views exist.
        setCaptionTexts()
    }

    private fun initViewPorts() {
        // init() throws if viewportGroupData was never set.
        val groupData = viewportGroupData ?: throw IllegalStateException("Viewport groups data has not been initialized")

        viewPortViews.forEach { viewport ->
            if (viewport.parent is RelativeLayout) {
                // Old viewports fade out over 300 ms and leave the layout when the fade ends,
                // while the list is cleared at once so new viewports are tracked apart from them.
                viewport.animate().also { animator ->
                    animator.duration = 300
                    animator.alpha(0f)
                    animator.withEndAction {
                        (viewport.parent as RelativeLayout).removeView(viewport)
                    }
                }
            }
        }

        viewPortViews.clear()

        // A null list for the chosen orientation creates no viewports.
        val list = if (isLandscape) groupData.landscape else groupData.portrait
        list?.forEachIndexed { idx, it ->
            initializeViewport(
                position = idx,
                it,
            )
        }

        updateImages()
    }

    private fun initializeViewport(
        position: Int,
        data: ViewPortUiData,
    ) {
        // Coordinates are fractions of the editor. With width 1000, left 0.1 and right 0.6, the
        // left margin is 100 and the viewport width is 500.
        val rect = RectF(data.left, data.top, data.right, data.bottom)

        val marginLeft = (width * rect.left).toInt()
        val marginTop = (height * rect.top).toInt()
        val vpWidth = ((rect.right - rect.left) * this.width).toInt()
        val vpHeight = ((rect.bottom - rect.top) * this.height).toInt()

        val params = LayoutParams(vpWidth, vpHeight).apply {
            setMargins(marginLeft, marginTop, 0, 0)
        }

        val viewPort = ViewPort(context).apply {
            id = generateViewId()
            layoutParams = params

            alpha = 0f
        }

        viewPort.position = position
        viewPort.viewportWidth = vpWidth
        viewPort.viewportHeight = vpHeight

        // Rounded corners are used only when the current orientation has more than one viewport.
        val numberOfViewports = if (isLandscape) viewportGroupData?.landscape?.size ?: 0 else viewportGroupData?.portrait?.size ?: 0
        viewPort.addCornerRadius = numberOfViewports > 1
        viewPort.init()

        // Needs the editor to have both a parent and a grandparent, both cast to View.
        val zoomAnimationParentWidth = (parent.parent as View).width
        viewPort.animator = ViewPortZoomAnimator(zoomAnimationParentWidth, parent as View, viewPort)

        viewPort.onClickListener = { viewport ->
            Timber.d("Viewport Debug - Viewport clicked")
            viewPortViews.forEach { viewPort ->
                viewPort.selectViewPort(viewPort.position == viewport.position)
            }

            // Zooming is only available once every viewport of a multi-image layout has an image
            if (viewport.currentImage == null || viewPortViews.size <= 2 || isStillAddingImages()) {
                // Zoom only happens when the clicked viewport has an image, there are more than
                // two viewports and none is empty. With three filled viewports, a click zooms.
                // With two, every click is forwarded.
                onClickListener?.invoke(viewport)
            } else {
                // Nothing is zoomed yet, so zoom in this viewport.
                if (zoomedViewPort == null) {
                    viewPort.animator?.zoomIn {
                        zoomedViewPort = viewport
                        onImageEditEnabledListener?.invoke(true, viewport)
                    }
                } else if (zoomedViewPort != null && zoomedViewPort!!.id == viewport.id) {
                    // The zoomed viewport was clicked again, so zoom it out and report editing
                    // disabled.
                    zoomedViewPort!!.animator?.zoomOut {
                        zoomedViewPort = null
                        onImageEditEnabledListener?.invoke(false, null)
                    }
                } else {
                    // A different viewport is zoomed. It zooms out first, then the clicked one
                    // zooms in.
                    zoomedViewPort!!.animator?.zoomOut {
                        // The zoom-in is posted to run after the zoom-out callback returns, not
                        // inside it.
                        handler.post {
                            viewPort.animator?.zoomIn {
                                zoomedViewPort = viewport
                                onImageEditEnabledListener?.invoke(true, viewport)
                            }
                        }
                    }
                }
            }
        }

        viewPort.onViewportChanged = { viewport ->
            Timber.d("Viewport Debug - Viewport changed")
            onViewportChanged?.invoke(viewport)
        }

        // Added with alpha 0 and faded in over 500 ms.
        viewPortViews.add(viewPort)
        this.addView(viewPort)

        viewPort.animate().also { animator ->
            animator.duration = 500
            animator.alpha(1f)
        }
    }

    private fun isStillAddingImages(): Boolean {
        // True when at least one viewport has no image.
        return viewPortViews.any { it.currentImage == null }
    }

    fun deselectAllViewports() {
        viewPortViews.forEach { it.selectViewPort(false) }
    }

    fun enableTouches(enable: Boolean) {
        isTouchEnabled = enable
    }

    fun exitEditMode() {
        // Clears zoomedViewPort when the zoom-out ends, but unlike the click path it does not call
        // onImageEditEnabledListener.
        zoomedViewPort?.animator?.zoomOut {
            zoomedViewPort = null
        }
    }

    fun getBottomCaption(): ViewGroup? {
        return captions.bottomCaptionView
    }

    fun init() {
        clipChildren = true
        isFocusable = false
        isClickable = false

        setOnTouchListener(this)
        setOnDragListener(this)

        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        initViewPorts()
        initBorderView()
        initCaptions()

        isInitialised = true
    }

    /**
     * Logs the event and returns true for every drag event.
     */
    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        Timber.d("On drag event: ${event?.action} - ${v is ViewPort}")
        return true
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning true consumes the touch, so touches are blocked while disabled.
        return !isTouchEnabled
    }

    fun setCaptionTexts() {
        captions.setCaptionTexts(captionTextsData)
    }

    fun setCaptionViewFocused(focused: Boolean) {
        captions.setCaptionsFocused(focused)
    }

    fun setCaptionViewHiddenIfEmpty() {
        val captionsData = captions.getCaptionsData()
        // An empty caption list also counts as all blank and hides the captions. The captions are
        // never made visible here.
        val captionsTextsEmpty = captionsData.all { caption -> caption.text.isBlank() }

        if (captionsTextsEmpty) {
            setCaptionViewVisible(false)
        }
    }

    fun setCaptionViewVisible(visible: Boolean) {
        captions.setCaptionsVisible(visible)
    }

    fun updateImages() {
        // With no images at all, every viewport is cleared.
        if (viewPortImages.isEmpty()) {
            viewPortViews.forEach { it.removeImage() }
        } else {
            viewPortViews.forEachIndexed { viewportIndex, viewPort ->
                val matchingImage = viewPortImages.firstOrNull { image -> image.position == viewportIndex }

                if (matchingImage != null) {
                    viewPort.setImage(matchingImage)

                } else {
                    viewPort.removeImage()
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context, attrs, defStyle)
}
