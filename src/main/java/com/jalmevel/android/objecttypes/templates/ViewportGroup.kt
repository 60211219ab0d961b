/*
 * Splits viewports by orientation, filling either list that was passed empty from allViewports
 * using each spec's isLandscape flag.
 */
package com.jalmevel.android.objecttypes.templates

class ViewportGroup(
    allViewports: List<ViewportSpec> = arrayListOf(),
    landscape: List<ViewportSpec> = arrayListOf(),
    portrait: List<ViewportSpec> = arrayListOf(),
) {

    var landscape: List<ViewportSpec> = landscape

    var portrait: List<ViewportSpec> = portrait

    /**
     * For example, allViewports alone with two landscape specs and one portrait spec gives lists
     * of 2 and 1. A non-empty list that was passed in is kept as is.
     */
    init {
        if (landscape.isEmpty()) {
            this.landscape = allViewports.filter { it.isLandscape }.toMutableList()
        }
        if (this.portrait.isEmpty()) {
            this.portrait = allViewports.filter { !it.isLandscape }.toMutableList()
        }
    }

    /**
     * Counts landscape viewports only.
     */
    fun getViewportCount(): Int {
        return landscape.size
    }
}
