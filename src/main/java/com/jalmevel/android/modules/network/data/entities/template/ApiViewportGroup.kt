/*
 * Splits viewport specs into landscape and portrait lists by isLandscape, keeping input order; a
 * null list leaves both empty.
 */
package com.jalmevel.android.modules.network.data.entities.template

class ApiViewportGroup(
    allViewports: List<ApiViewportSpec>?
) {
    val landscape: MutableList<ApiViewportSpec>
    val portrait: MutableList<ApiViewportSpec>

    init {
        landscape = ArrayList()
        portrait = ArrayList()
        if (allViewports != null) {
            for (spec in allViewports) {
                if (spec.isLandscape) {
                    landscape.add(spec)
                } else {
                    portrait.add(spec)
                }
            }
        }
    }

    /**
     * Counts only landscape specs, so 3 landscape and 2 portrait give 3.
     */
    val viewportCount: Int
        get() = landscape.size
}
