/*
 * Each touch event goes to the scale detector first and then through the action switch. A finger
 * going down either deletes the selected sticker through its corner handle or selects the topmost
 * sticker under it. Move events translate or rotate the selected layer, while pinches scale it.
 * When the last finger lifts after any change, the new place is written into a rebuilt TNImage.
 * The tap detector is fed only while nothing has changed, so a drag or pinch is never reported as
 * a tap. The order of entityList is both drawing order and hit-testing order.
 */
package com.jalmevel.android.views.stickersView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.views.image_editor.stickers.Layer
import com.jalmevel.android.views.stickersView.enities.ImageEntity
import com.jalmevel.android.views.stickersView.enities.MotionEntity
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The sticker layer of the older editors (the greeting card front and the postcard front): draws
 * the order's sticker images over the image editor and, while touches are enabled, lets the user
 * select a sticker with a tap, drag it with one finger, pinch and turn it with two, and delete it
 * with the handle on its selected corner. A sticker's place is kept on its TNImage (stickerPoint
 * as canvas fractions, stickerScale), which is handed back through onStickerChanged.
 */
class MotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface CentreGuideCallback {
        fun onDragStarted(last: PointF?)
        fun onDragEnded()
    }

    interface MotionViewCallback {
        fun onEntityDoubleTap(entity: MotionEntity)
        fun onEntitySingleTap(entity: MotionEntity)
        fun onEntitySelected(entity: MotionEntity?)
        fun onDeleteTooltipShown(isShown: Boolean)
        fun onStickerChanged(tnImage: TNImage)
        fun onStickerDeleted(tnImage: TNImage)
    }

    /**
     * Later entries are drawn over earlier ones and are found first by entityAt.
     */
    private val entityList = mutableListOf<MotionEntity>()
    /**
     * Each path here that removes entities also clears this when it pointed at a removed one.
     */
    private var selected: MotionEntity? = null
    private var motionViewCallback: MotionViewCallback? = null
    private var centreGuideCallback: CentreGuideCallback? = null
    private var touchesEnabled = true
    private var tooltipShown = false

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
     * 12 dp at density 2 gives a 24 px handle.
     */
    private val handleRadius = HANDLE_RADIUS_DP * resources.displayMetrics.density

    private var lastX = 0f
    private var lastY = 0f
    /**
     * Null means there is no baseline yet, so the next two-finger move only records the angle.
     */
    private var lastAngle: Float? = null
    /**
     * Set once the current touch sequence has scaled, rotated or moved the sticker; it decides
     * between storing the place and reporting a tap.
     */
    private var gestureChanged = false
    /**
     * Makes onDragStarted fire once per drag, not on every move.
     */
    private var dragging = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Returning false with no selection lets the detector ignore the pinch.
            val entity = selected ?: return false
            entity.layer.postScale(detector.scaleFactor)
            gestureChanged = true
            invalidate()
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            selected?.let { motionViewCallback?.onEntitySingleTap(it) }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            selected?.let { motionViewCallback?.onEntityDoubleTap(it) }
            return true
        }
    })

    init {
        // A ViewGroup skips onDraw by default; without this the stickers would never be drawn.
        setWillNotDraw(false)
    }

    fun setMotionViewCallback(callback: MotionViewCallback?) {
        motionViewCallback = callback
    }

    fun setCentreGuideCallback(callback: CentreGuideCallback?) {
        centreGuideCallback = callback
    }

    val entities: List<MotionEntity>
        get() = entityList

    val selectedEntity: MotionEntity?
        get() = selected

    /**
     * Shows the given sticker images: deleted ones and ones whose bitmap can't be had are left
     * out; a sticker already shown (same uuid) keeps its entity and takes the new image; shown
     * stickers that are no longer in the list are removed.
     */
    fun addStickers(stickers: List<TNImage>) {
        val wanted = stickers.filter { it.isSticker && !it.isDeleted }
        val uuids = wanted.map { it.uuid }.toSet()
        // filter builds a separate list first, so entries can be removed from entityList inside
        // forEach without a concurrent modification error.
        entityList.filter { it.tnImage.uuid !in uuids }.forEach {
            if (it === selected) selected = null
            entityList.remove(it)
        }
        for (image in wanted) {
            val shown = entityList.firstOrNull { it.tnImage.uuid == image.uuid }
            if (shown != null) {
                // The existing layer is kept, so the sticker stays where the user put it rather
                // than taking the new image's stickerPoint.
                shown.tnImage = image
                continue
            }
            // A sticker whose bitmap can't be had is skipped now and tried again on a later call.
            val bitmap = stickerBitmap(image) ?: continue
            val layer = Layer()
            val point = image.stickerPoint
            layer.x = point.x
            layer.y = point.y
            // A scale of zero or less is treated as unset.
            layer.scale = if (image.stickerScale > 0f) image.stickerScale else Layer.Limits.INITIAL_STICKER_SCALE
            val entity = ImageEntity(
                layer, bitmap, image, Matrix(),
                width.coerceAtLeast(1), height.coerceAtLeast(1),
                image.textStickerData != null
            )
            entityList.add(entity)
        }
        invalidate()
    }

    private fun stickerBitmap(image: TNImage): Bitmap? {
        // A recycled bitmap can't be drawn, so the file at path is decoded instead.
        image.bitmap?.let { if (!it.isRecycled) return it }
        val path = image.path
        if (path.isNullOrEmpty()) return null
        return BitmapFactory.decodeFile(path)
    }

    fun removeAllStickers() {
        entityList.clear()
        selected = null
        invalidate()
    }

    /**
     * Without touches the layer lets every touch through to the views below and shows no
     * selection.
     */
    fun enableTouch(enable: Boolean) {
        touchesEnabled = enable
        if (!enable) {
            // The selection is cleared directly, so onEntitySelected is not called here.
            selected?.setIsSelected(false)
            selected = null
            invalidate()
        }
    }

    /**
     * visible false hides the selected sticker (a text sticker being edited), true shows it again.
     */
    fun hideSelectedEntity(visible: Boolean) {
        selected?.hideTextSticker = !visible
        invalidate()
    }

    /**
     * Whether the user has already been shown how to delete a sticker (the handle on the selected
     * sticker's corner); until then, the first selection reports it as shown.
     */
    fun isTooltipShown(shown: Boolean) {
        tooltipShown = shown
    }

    /**
     * The stickers drawn, without selection, onto a new bitmap of the given size.
     */
    fun getThumbnailImage(width: Int, height: Int): Bitmap? {
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Hidden text stickers are left out and no selection frame is drawn.
        entityList.filter { !it.hideTextSticker }.forEach { it.draw(canvas, stickerPaint) }
        // Drawing read the bitmap's size into the entities; they go back to the view's size.
        entityList.forEach {
            it.canvasWidth = this.width.coerceAtLeast(1)
            it.canvasHeight = this.height.coerceAtLeast(1)
        }
        return bitmap
    }

    fun release() {
        entityList.forEach { it.release() }
        entityList.clear()
        selected = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        entityList.forEach { entity ->
            entity.draw(canvas, stickerPaint)
            // The frame is drawn right after its own sticker, so stickers later in the list cover
            // it.
            if (entity === selected) drawSelection(canvas, entity)
        }
    }

    private fun corners(entity: MotionEntity): FloatArray {
        val points = FloatArray(8)
        // The matrix is brought up to date before mapping, so corners follow the latest scale,
        // rotation and move.
        entity.updateMatrix()
        // copyOf(8) keeps exactly four x,y pairs, padding with zeros if fewer are stored; the
        // first pair is the handle corner.
        entity.matrix.mapPoints(points, entity.srcPoints.copyOf(8))
        return points
    }

    private fun drawSelection(canvas: Canvas, entity: MotionEntity) {
        val points = corners(entity)
        for (i in 0 until 4) {
            // Wraps around, so i = 3 draws the closing edge back to corner 0.
            val next = (i + 1) % 4
            canvas.drawLine(points[i * 2], points[i * 2 + 1], points[next * 2], points[next * 2 + 1], borderPaint)
        }
        val x = points[0]
        val y = points[1]
        canvas.drawCircle(x, y, handleRadius, handlePaint)
        val arm = handleRadius / 2
        canvas.drawLine(x - arm, y - arm, x + arm, y + arm, handleCrossPaint)
        canvas.drawLine(x - arm, y + arm, x + arm, y - arm, handleCrossPaint)
    }

    private fun isOnDeleteHandle(entity: MotionEntity, x: Float, y: Float): Boolean {
        val points = corners(entity)
        // The touch area is half as large again as the drawn circle: a 24 px radius accepts
        // touches within 36 px.
        return hypot(x - points[0], y - points[1]) <= handleRadius * 1.5f
    }

    private fun entityAt(x: Float, y: Float): MotionEntity? {
        val point = PointF(x, y)
        return entityList.lastOrNull { it.pointInLayerRect(point) }
    }

    private fun select(entity: MotionEntity?) {
        // Touching the selected sticker again sends no callbacks.
        if (selected === entity) return
        selected?.setIsSelected(false)
        selected = entity
        entity?.setIsSelected(true)
        invalidate()
        motionViewCallback?.onEntitySelected(entity)
        // The tooltip is reported only on the first selection while tooltipShown is false.
        if (entity != null && !tooltipShown) {
            tooltipShown = true
            motionViewCallback?.onDeleteTooltipShown(true)
        }
    }

    /**
     * Hands on the entity's image with its new place (stickerPoint as canvas fractions,
     * stickerScale); every other field of the image is kept.
     */
    private fun storePlace(entity: MotionEntity) {
        val image = entity.tnImage
        // Every field is copied into a new image and only stickerPoint and stickerScale change.
        val placed = TNImage.builder()
            .uuid(image.uuid)
            .imageName(image.imageName)
            .imagePosition(image.imagePosition)
            .uri(image.uri)
            .isSelected(image.isSelected)
            .bitmap(image.bitmap)
            .matrix(image.matrix)
            .viewportWidth(image.viewportWidth)
            .viewportHeight(image.viewportHeight)
            .imageWidth(image.imageWidth)
            .imageHeight(image.imageHeight)
            .orderUuid(image.orderUuid)
            .isSticker(image.isSticker)
            .stickerPoint(PointF(entity.layer.x, entity.layer.y))
            .stickerScale(entity.layer.scale)
            .isPaid(image.isPaid)
            .isDeleted(image.isDeleted)
            .photoFilterHandle(image.photoFilterHandle)
            .textStickerData(image.textStickerData)
            .analyticsIllustrationName(image.analyticsIllustrationName)
            .build()
        entity.tnImage = placed
        motionViewCallback?.onStickerChanged(placed)
    }

    /**
     * Direction of the line from pointer 0 to pointer 1, in degrees between -180 and 180.
     */
    private fun angle(event: MotionEvent): Float =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchesEnabled) return false
        // The scale detector sees every event, including down and up, so it can follow the whole
        // pinch.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val current = selected
                // The handle is checked before hit-testing, so touching it deletes the selected
                // sticker even when another sticker lies beneath.
                if (current != null && isOnDeleteHandle(current, event.x, event.y)) {
                    entityList.remove(current)
                    select(null)
                    motionViewCallback?.onStickerDeleted(current.tnImage)
                    // The entity is released only after it has left the list and its image has
                    // been passed on.
                    current.release()
                    return true
                }
                val touched = entityAt(event.x, event.y)
                select(touched)
                // Returning false on ACTION_DOWN means this view gets no further events of the
                // gesture, so the touch reaches the views below.
                if (touched == null) return false
                lastX = event.x
                lastY = event.y
                gestureChanged = false
            }
            // The rotation baseline is taken only when the second finger lands.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) lastAngle = angle(event)
            MotionEvent.ACTION_MOVE -> {
                val entity = selected ?: return true
                if (event.pointerCount >= 2) {
                    val current = angle(event)
                    lastAngle?.let { entity.layer.postRotate(current - it) }
                    lastAngle = current
                    gestureChanged = true
                } else if (width > 0 && height > 0 && (event.x != lastX || event.y != lastY)) {
                    // The offset is a fraction of the view: 50 px across a 1000 px wide view moves
                    // the layer by 0.05.
                    entity.layer.postTranslate((event.x - lastX) / width, (event.y - lastY) / height)
                    if (!dragging) {
                        dragging = true
                        centreGuideCallback?.onDragStarted(PointF(lastX, lastY))
                    }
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
                if (dragging) {
                    dragging = false
                    centreGuideCallback?.onDragEnded()
                }
                val entity = selected
                // Only a sticker that was actually changed is stored, so a plain tap leaves its
                // TNImage alone.
                if (entity != null && gestureChanged) {
                    invalidate()
                    storePlace(entity)
                }
                // The up event reaches the tap detector only when nothing changed, which ends the
                // tap or double tap it is tracking.
                if (!gestureChanged) tapDetector.onTouchEvent(event)
                gestureChanged = false
                return true
            }
        }
        // Down, pointer and move events reach the tap detector here until the first change.
        if (!gestureChanged) tapDetector.onTouchEvent(event)
        return true
    }

    companion object {
        /**
         * Used as a pixel width as it stands, with no density scaling.
         */
        private const val BORDER_WIDTH = 4f
        private const val HANDLE_RADIUS_DP = 12f
    }
}
