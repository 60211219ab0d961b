package com.jalmevel.android.utils

import android.graphics.PointF

object MathUtils {

    /**
     * Whether [point] lies inside the triangle [a], [b], [c] or on its edges.
     */
    @JvmStatic
    fun pointInTriangle(point: PointF, a: PointF, b: PointF, c: PointF): Boolean {
        val d1 = side(point, a, b)
        val d2 = side(point, b, c)
        val d3 = side(point, c, a)
        val hasNegative = d1 < 0 || d2 < 0 || d3 < 0
        val hasPositive = d1 > 0 || d2 > 0 || d3 > 0
        return !(hasNegative && hasPositive)
    }

    private fun side(p: PointF, a: PointF, b: PointF): Float =
        (p.x - b.x) * (a.y - b.y) - (a.x - b.x) * (p.y - b.y)
}
