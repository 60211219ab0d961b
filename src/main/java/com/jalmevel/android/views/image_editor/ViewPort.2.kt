package com.jalmevel.android.views.image_editor

import android.graphics.Matrix
import android.widget.ImageView
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.sqrt

internal fun ImageView.getImageHeight(): Float {
    val values = FloatArray(9)
    getUnRotatedMatrix().getValues(values)
    return drawable.intrinsicHeight * values[Matrix.MSCALE_Y]
}

internal fun ImageView.getImageRotation(): Float {
    val values = FloatArray(9)
    imageMatrix.getValues(values)
    // For a matrix scaled by s and rotated by θ, MSCALE_X = s·cosθ and MSKEW_X = −s·sinθ, so this
    // yields θ in degrees; 90° gives atan2(−s, 0), negated to 90.
    return (-atan2(values[Matrix.MSKEW_X].toDouble(), values[Matrix.MSCALE_X].toDouble()) * (180 / PI)).toFloat()
}

internal fun ImageView.getImageScale(): Float {
    val values = FloatArray(9)
    getUnRotatedMatrix().getValues(values)
    val skewY = values[Matrix.MSKEW_Y].toDouble()
    // Length of the first column, which rotation does not change.
    return sqrt(skewY * skewY +
            values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]).toFloat()
}

internal fun ImageView.getImageWidth(): Float {
    val values = FloatArray(9)
    getUnRotatedMatrix().getValues(values)
    return drawable.intrinsicWidth * values[Matrix.MSCALE_X]
}

internal fun ImageView.getPanX(): Float {
    val values = FloatArray(9)
    getUnRotatedMatrix().getValues(values)
    return values[Matrix.MTRANS_X]
}

internal fun ImageView.getPanY(): Float {
    val values = FloatArray(9)
    getUnRotatedMatrix().getValues(values)
    return values[Matrix.MTRANS_Y]
}

/**
 * Works on a copy so the view's own matrix is left untouched. preRotate multiplies on the right,
 * so MTRANS_X/Y stay equal to the view's translation while scale values lose the rotation.
 */
private fun ImageView.getUnRotatedMatrix(): Matrix =
    Matrix(imageMatrix).also { matrix ->
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        val rotation =
            (-atan2(values[Matrix.MSKEW_X].toDouble(), values[Matrix.MSCALE_X].toDouble()) * (180 / PI)).toFloat()
        if (rotation != 0f) {
            //rotate opposite to current rotation
            matrix.preRotate(-rotation)
        }
    }

// The rePan functions translate the image back inside the view bounds for the given rotation.
internal fun ImageView.rePanEighty() {
    // The translation is where the drawable's origin corner lands; at 180° that corner sits
    // bottom-right, so panX must stay within [width, image width].
    var doPan = false
    var x = 0f
    var y = 0f
    val panX = getPanX()
    val panY = getPanY()
    // If the image is narrower than the view both bounds fail together; the first matching branch
    // wins.
    when {
        panX > getImageWidth() -> {
            doPan = true
            x = getImageWidth() - panX
        }
        panX < width -> {
            doPan = true
            x = width - panX
        }
    }
    when {
        panY < height -> {
            doPan = true
            y = height - panY
        }
        panY > getImageHeight() -> {
            doPan = true
            y = getImageHeight() - panY
        }
    }
    if (doPan) {
        val matrix = imageMatrix
        matrix.postTranslate(x, y)
        this.imageMatrix = matrix
    }
}

/**
 * At 90° the displayed width is the unrotated height, so panX stays within [width, image height]
 * and panY within [height − image width, 0].
 */
internal fun ImageView.rePanNinety() {
    var doPan = false
    var x = 0f
    var y = 0f
    val panX = getPanX()
    val panY = getPanY()
    when {
        panX < width -> {
            doPan = true
            x = width - panX
        }
        panX > getImageHeight() -> {
            doPan = true
            x = getImageHeight() - panX
        }
    }
    when {
        panY > 0 -> {
            doPan = true
            y = -panY
        }
        panY < (height - getImageWidth()) -> {
            doPan = true
            y = (height - getImageWidth()) - panY
        }
    }
    if (doPan) {
        val matrix = imageMatrix
        matrix.postTranslate(x, y)
        this.imageMatrix = matrix
    }
}

/**
 * At 270° the corner sits bottom-left: panX within [width − image height, 0], panY within [height,
 * image width].
 */
internal fun ImageView.rePanTwoSeventy() {
    var doPan = false
    var x = 0f
    var y = 0f
    val panX = getPanX()
    val panY = getPanY()
    when {
        panX > 0 -> {
            doPan = true
            x = -panX
        }
        panX < (width - getImageHeight()) -> {
            doPan = true
            x = (width - getImageHeight()) - panX
        }
    }
    when {
        panY > getImageWidth() -> {
            doPan = true
            y = getImageWidth() - panY
        }
        panY < height -> {
            doPan = true
            y = height - panY
        }
    }
    if (doPan) {
        val matrix = imageMatrix
        matrix.postTranslate(x, y)
        this.imageMatrix = matrix
    }
}

/**
 * Unrotated: the image must cover the view, so pan stays within [view size − image size, 0].
 */
internal fun ImageView.rePanZero() {
    var doPan = false
    var x = 0f
    var y = 0f
    val panX = getPanX()
    val panY = getPanY()
    when {
        panX > 0 -> {
            doPan = true
            x = -panX
        }
        panX < (width - getImageWidth()) -> {
            doPan = true
            x = (width - getImageWidth()) - panX
        }
    }
    when {
        panY > 0 -> {
            doPan = true
            y = -panY
        }
        panY < height - getImageHeight() -> {
            doPan = true
            y = (height - getImageHeight()) - panY
        }
    }
    if (doPan) {
        val matrix = imageMatrix
        matrix.postTranslate(x, y)
        this.imageMatrix = matrix
        invalidate()
    }
}
