/*
 * Describes one viewport rectangle by its edges and fractional size, with an id, uuids linking it
 * to a group, and an orientation flag.
 */
package com.jalmevel.android.objecttypes.templates

data class ViewportSpec(
    var id: Long? = null,
    var uuid: String? = null,
    var groupUuid: String? = null,
    var isLandscape: Boolean = false,
    var left: Float = 0f,
    var top: Float = 0f,
    var right: Float = 0f,
    var bottom: Float = 0f,
    // The viewport's size as fractions of the card.
    var width: Float = 0f,
    var height: Float = 0f,
) {
    /**
     * Sets only the edges and orientation, so id, both uuids, width and height keep their defaults
     * of null or zero.
     */
    constructor(l: Float, t: Float, r: Float, b: Float, isLandscape: Boolean): this() {
        left = l
        top = t
        right = r
        bottom = b
        this.isLandscape = isLandscape
    }
}
