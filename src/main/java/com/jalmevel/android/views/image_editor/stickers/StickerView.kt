/*
 * Keeps the stickers in one list that onDraw paints and taps search, and one selected sticker
 * shared by drawing, hit tests and gestures. Every touch runs through onTouchEvent. While the text
 * editor is shown it only waits for a finger to lift. Otherwise the scale detector sees the event
 * first, then the action switch selects, deletes, drags or turns the selected sticker, keeping the
 * last finger position and angle between events. Gesture changes reach the callback once the
 * gesture ends, not on each move, and the typed text is drawn from a centred EditText child into
 * the bitmap of a new ImageSticker.
 */
package com.jalmevel.android.views.image_editor.stickers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.text.Layout
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.views.stickersView.FontProvider
import com.jalmevel.android.views.stickersView.enities.TextStickerData
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The sticker layer of the product front: draws the stickers over the image editor and, while
 * touches are enabled, lets the user select a sticker with a tap, drag it with one finger, pinch
 * and turn it with two, and delete it with the handle on its selected corner. While the text
 * sticker editor is shown, the text is typed in a field in the middle, styled by the editor; the
 * next tap on the layer turns it into a text sticker (or adds none when the text is empty).
 */
class StickerView(context: Context) : FrameLayout(context) {

    /**
     * onStickerChanged comes after a gesture that moved, scaled or turned a sticker, or after
     * addStickers gives one its initial scale. onStickerAdded gets null when the typed text made
     * no sticker. onStickerSelected gets null when a tap on empty space or a delete clears the
     * selection.
     */
    interface StickerViewCallback {
        fun onStickerChanged(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
        fun onStickerAdded(sticker: Sticker?)
        fun onStickerSelected(sticker: Sticker?)
    }

    /**
     * Ordered bottom to top: onDraw paints in list order and stickerAt searches from the end, so
     * the last sticker added is drawn on top and wins a tap where stickers overlap.
     */
    private val stickers = mutableListOf<Sticker>()
    /**
     * The one sticker drawn with a border and delete handle and moved by gestures. select keeps
     * its isSelected flag in step, and enableTouches(false) and removeAllStickers clear it without
     * a callback.
     */
    private var selectedSticker: Sticker? = null
    private var callback: StickerViewCallback? = null
    /**
     * False at first, so the layer ignores touches until enableTouches(true). Taps for the text
     * editor are handled even while it is false.
     */
    private var touchesEnabled = false

    /**
     * Style and text of the sticker being typed. setTextStickerData replaces it, and
     * addTextSticker updates it with the typed text.
     */
    private var textStickerData = TextStickerData.defaultValues
    private val fontProvider = FontProvider(resources)
    /**
     * True from showTextStickerEditor(true) until addTextSticker runs. While true, every touch on
     * the layer is taken, and the next finger lift makes the sticker.
     */
    private var isTextEditorShown = false
    /**
     * Hidden until the editor is shown. Its drawn pixels, padding and background included, become
     * the text sticker's bitmap.
     */
    private val textPreview = EditText(context).apply {
        visibility = View.GONE
        textSize = TEXT_SIZE_SP
        setPadding(TEXT_PADDING, TEXT_PADDING, TEXT_PADDING, TEXT_PADDING)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
    }

    private val stickerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = BORDER_WIDTH
        style = Paint.Style.STROKE
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val handleCrossPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = BORDER_WIDTH
    }
    /**
     * Handle radius in pixels: 12 dp times the screen density, e.g. 36 px at density 3.
     */
    private val handleRadius = HANDLE_RADIUS_DP * resources.displayMetrics.density

    /**
     * Last finger position in view pixels; a one-finger drag moves the sticker by the step since
     * this point.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Angle in degrees between the first two fingers. It is null until a second finger lands and
     * again after any finger lifts, so the next two-finger move sets it without turning the
     * sticker.
     */
    private var lastAngle: Float? = null
    /**
     * Set by any drag, pinch or turn and cleared on ACTION_DOWN and at gesture end, so a tap that
     * only selects sends no onStickerChanged.
     */
    private var gestureChanged = false

    /**
     * Pinches scale only the selected sticker, by the detector's span ratio between events. E.g.
     * fingers going from 100 to 110 px apart scale it by 1.1.
     */
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val sticker = selectedSticker ?: return false
            sticker.layer.postScale(detector.scaleFactor)
            gestureChanged = true
            invalidate()
            return true
        }
    })

    init {
        // A FrameLayout skips onDraw by default; without this the stickers would never be painted.
        setWillNotDraw(false)
        addView(textPreview)
    }

    fun setStickerCallback(callback: StickerViewCallback) {
        this.callback = callback
    }

    /**
     * Adds the stickers above the ones already shown; a sticker whose uuid is already shown
     * replaces it. A sticker stored with no scale (a picked one) takes its initial scale, as a
     * typed one does, and is handed back so the order keeps it.
     */
    fun addStickers(list: List<Sticker>) {
        // Each incoming sticker first drops any shown one with the same uuid and then goes to the
        // end of the list, so a replaced sticker moves to the top.
        list.forEach { sticker ->
            stickers.removeAll { it.uuid == sticker.uuid }
            stickers.add(sticker)
            // Zero marks a missing scale; any other value, however small, is kept as stored.
            if (sticker.layer.scale == 0f) {
                sticker.layer.scale = sticker.layer.initialScale(sticker)
                callback?.onStickerChanged(sticker)
            }
        }
        invalidate()
    }

    /**
     * Clears the stickers and the selection and calls back nothing.
     */
    fun removeAllStickers() {
        stickers.clear()
        selectedSticker = null
        invalidate()
    }

    /**
     * Without touches the layer lets every touch through to the views below and shows no
     * selection.
     */
    fun enableTouches(enable: Boolean) {
        touchesEnabled = enable
        // Disabling drops the selection without sending onStickerSelected; enabling changes
        // nothing else.
        if (!enable) {
            selectedSticker?.isSelected = false
            selectedSticker = null
            invalidate()
        }
    }

    fun setTextStickerData(data: TextStickerData) {
        textStickerData = data
        updateTextPreview()
    }

    /** The editor's data styles the text; the text itself is what is typed in the field. */
    fun updateTextStickerEditor(data: TextStickerData) {
        // Keeps what has been typed so far, so restyling from the editor never replaces the text
        // with the data's own text.
        setTextStickerData(data.copy(textStickerText = textPreview.text.toString()))
    }

    /**
     * Hiding a shown editor adds the text typed so far as a sticker.
     */
    fun showTextStickerEditor(show: Boolean) {
        // Showing restyles the field from the current data before it appears and asks for the
        // keyboard on it. Hiding while no editor is shown does nothing.
        if (show) {
            isTextEditorShown = true
            updateTextPreview()
            textPreview.visibility = View.VISIBLE
            KeyboardUtils.showKeyboard(context, textPreview)
        } else if (isTextEditorShown) {
            addTextSticker()
        }
    }

    private fun updateTextPreview() {
        val data = textStickerData
        // Only new text is set, so restyling what is being typed keeps its cursor.
        if (textPreview.text.toString() != data.textStickerText.orEmpty()) textPreview.setText(data.textStickerText.orEmpty())
        textPreview.setTextColor(TNColorUtils.parseColor(data.textStickerTextColor ?: ""))
        textPreview.typeface = fontProvider.getTypeface(data.textStickerFont)
        // ALIGN_NORMAL maps to start, ALIGN_OPPOSITE to end, and any other value centres the text.
        textPreview.gravity = when (data.textStickerTextAlignment) {
            Layout.Alignment.ALIGN_NORMAL -> Gravity.START
            Layout.Alignment.ALIGN_OPPOSITE -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }
        // No background colour leaves the field transparent. Otherwise TNColorUtils combines the
        // hex with the data's opacity before parsing.
        val background = data.textStickerBackgroundColor
        textPreview.setBackgroundColor(
            if (background.isNullOrEmpty()) Color.TRANSPARENT
            else TNColorUtils.parseColor(TNColorUtils.getColorHexWithOpacity(background, data.textStickerBackgroundOpacity))
        )
    }

    private fun addTextSticker() {
        // Cleared first, so whichever way this ends, a later touch is not taken as another editor
        // tap.
        isTextEditorShown = false
        textStickerData = textStickerData.copy(textStickerText = textPreview.text.toString())
        KeyboardUtils.hideKeyboard(context, textPreview)
        textPreview.clearFocus()
        val text = textStickerData.textStickerText
        // A field of zero size cannot be drawn into a bitmap, and a layer of zero size gives no
        // canvas size for the sticker. These cases end like blank text: the field is hidden and
        // onStickerAdded gets null.
        if (text.isNullOrBlank() || textPreview.width == 0 || textPreview.height == 0 || width == 0 || height == 0) {
            textPreview.visibility = View.GONE
            callback?.onStickerAdded(null)
            return
        }
        val bitmap = Bitmap.createBitmap(textPreview.width, textPreview.height, Bitmap.Config.ARGB_8888)
        // Drawing the field captures its text, background and padding at its on-screen size.
        textPreview.draw(Canvas(bitmap))
        textPreview.visibility = View.GONE
        // The text data is copied along with the bitmap, and imageEntity is null because the
        // sticker comes from typed text.
        val sticker = ImageSticker(
            uuid = UUID.randomUUID().toString(),
            bitmap = bitmap,
            matrix = Matrix(),
            canvasWidth = width,
            canvasHeight = height,
            textData = textStickerData.copy(),
            imageEntity = null
        )
        // The sticker is initialised, scaled as addStickers scales a sticker stored without a
        // scale, then centred on the layer.
        sticker.init()
        sticker.layer.scale = sticker.layer.initialScale(sticker)
        sticker.moveToCanvasCenter()
        stickers.add(sticker)
        invalidate()
        // The new sticker goes on top but is not selected.
        callback?.onStickerAdded(sticker)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The selected sticker gets its border and handle right after it is painted, so a sticker
        // above it can cover the selection.
        stickers.forEach { sticker ->
            sticker.draw(canvas, stickerPaint)
            if (sticker === selectedSticker) drawSelection(canvas, sticker)
        }
    }

    /**
     * Refreshes the sticker's matrix, then maps the first eight values of srcPoints (four x,y
     * corners, padded with zeros if fewer) to view pixels. Corner 0 is where the delete handle
     * sits.
     */
    private fun corners(sticker: Sticker): FloatArray {
        val points = FloatArray(8)
        sticker.updateMatrix()
        sticker.matrix.mapPoints(points, sticker.srcPoints.copyOf(8))
        return points
    }

    private fun drawSelection(canvas: Canvas, sticker: Sticker) {
        val points = corners(sticker)
        // Joins corner i to corner i+1, with 3 wrapping back to 0 to close the outline.
        for (i in 0 until 4) {
            val next = (i + 1) % 4
            canvas.drawLine(points[i * 2], points[i * 2 + 1], points[next * 2], points[next * 2 + 1], borderPaint)
        }
        val x = points[0]
        val y = points[1]
        canvas.drawCircle(x, y, handleRadius, handlePaint)
        // The cross's arms reach half the radius from the centre, e.g. 18 px with a 36 px radius.
        val arm = handleRadius / 2
        canvas.drawLine(x - arm, y - arm, x + arm, y + arm, handleCrossPaint)
        canvas.drawLine(x - arm, y + arm, x + arm, y - arm, handleCrossPaint)
    }

    private fun isOnDeleteHandle(sticker: Sticker, x: Float, y: Float): Boolean {
        val points = corners(sticker)
        // The touch area is 1.5 times the drawn radius, e.g. within 54 px of corner 0 when the
        // radius is 36 px.
        return hypot(x - points[0], y - points[1]) <= handleRadius * 1.5f
    }

    private fun stickerAt(x: Float, y: Float): Sticker? {
        val point = PointF(x, y)
        // Searched from the end of the list, so the topmost sticker under the point is chosen.
        return stickers.lastOrNull { it.pointInLayerRect(point) }
    }

    private fun select(sticker: Sticker?) {
        // Selecting the sticker already selected does nothing, so no repeated onStickerSelected is
        // sent.
        if (selectedSticker === sticker) return
        selectedSticker?.isSelected = false
        selectedSticker = sticker
        sticker?.isSelected = true
        invalidate()
        callback?.onStickerSelected(sticker)
    }

    /**
     * Angle in degrees from finger 0 to finger 1. E.g. finger 1 straight below finger 0 gives 90,
     * since y grows downward.
     */
    private fun angle(event: MotionEvent): Float =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isTextEditorShown) {
            if (event.actionMasked == MotionEvent.ACTION_UP) addTextSticker()
            return true
        }
        if (!touchesEnabled) return false
        // The detector sees every event before the switch, so a pinch can scale the sticker while
        // the move branch turns it.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val selected = selectedSticker
                // A touch on the delete handle wins over any sticker beneath it.
                if (selected != null && isOnDeleteHandle(selected, event.x, event.y)) {
                    stickers.remove(selected)
                    select(null)
                    callback?.onStickerDeleted(selected)
                    return true
                }
                val touched = stickerAt(event.x, event.y)
                select(touched)
                // Returning false on empty space leaves the rest of this gesture to the views
                // below.
                if (touched == null) return false
                lastX = event.x
                lastY = event.y
                gestureChanged = false
            }
            // Only the second finger sets the start angle; a third finger leaves it as it is.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) lastAngle = angle(event)
            MotionEvent.ACTION_MOVE -> {
                val sticker = selectedSticker ?: return true
                if (event.pointerCount >= 2) {
                    val current = angle(event)
                    lastAngle?.let { sticker.layer.postRotate(current - it) }
                    lastAngle = current
                    gestureChanged = true
                } else if (width > 0 && height > 0) {
                    // The step is passed as a fraction of the layer's size, e.g. 54 px to the
                    // right on a 1080 px wide layer gives 0.05.
                    sticker.layer.postTranslate((event.x - lastX) / width, (event.y - lastY) / height)
                    // enableFade stays on only while a finger drags the sticker; ACTION_UP and
                    // ACTION_CANCEL turn it off.
                    sticker.enableFade = true
                    gestureChanged = true
                }
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                lastAngle = null
                // The finger that stays down goes on moving the sticker from where it is now.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastAngle = null
                val sticker = selectedSticker
                if (sticker != null) {
                    sticker.enableFade = false
                    invalidate()
                    // Only a gesture that changed the sticker reports it, and only once, at its
                    // end.
                    if (gestureChanged) callback?.onStickerChanged(sticker)
                }
                gestureChanged = false
            }
        }
        return true
    }

    companion object {
        private const val TEXT_SIZE_SP = 28f
        private const val TEXT_PADDING = 24
        private const val BORDER_WIDTH = 4f
        private const val HANDLE_RADIUS_DP = 12f
    }
}
