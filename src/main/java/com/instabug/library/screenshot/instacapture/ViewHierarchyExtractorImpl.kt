package com.instabug.library.screenshot.instacapture

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import com.instabug.library.interactionstracking.IBGUINode
import com.instabug.library.internal.NodeTransformerProvider
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.threading.PoolProvider
import java.util.ArrayList
import java.util.concurrent.Future

/**
 * used to extract all the bounds from [IBGUINode]
 *
 * @param viewsFilter used to collect the flagged views, e.g. non-visible, ..etc
 */
internal class ViewHierarchyExtractorImpl(
    private val viewsFilter: NodeFilter,
    private val nodeTransformerProvider: NodeTransformerProvider
) : ViewHierarchyExtractor {

    /**
     * extrapolate the hierarchy for a specific activity
     *
     * @param activity the activity to collect the hierarchy from
     *
     * @return a future containing the blackout rect
     */
    override fun extractHierarchy(activity: Activity): Future<List<Rect>> {
        // The walk runs on an IO pool thread. Callers get the rects by blocking on the Future.
        return PoolProvider.submitIOTask {
            // The whole tree is transformed starting from the decor view.
            val rootNode = nodeTransformerProvider.provide(activity.window.decorView).transform()

            val ignoredIds = CoreServiceLocator.getIgnoredViewsIds()
            // Each rect is shifted by this offset so the masks line up with the captured bitmap.
            val location = activity.getLocation()
            ArrayList<Rect>().apply {
                rootNode.collectRects(this, ignoredIds, location)
            }
        }
    }

    /**
     * collect the rect for the current [IBGUINode]
     *
     * @param rects the collected blackouts
     * @param ignoredViewsIds which is the views that won't be blacked out
     * @param point which is the location diff to add the pixel offset
     */
    private fun IBGUINode.collectRects(
        rects: ArrayList<Rect>,
        ignoredViewsIds: IntArray,
        point: Point
    ) {
        // skip the views that are Instabug components
        if (isIBGComponent(ignoredViewsIds)) return

        // An accepted node adds its own rect and its children are not visited. A rejected node is
        // searched recursively.
        if (viewsFilter.accept(this)) {
            // A node without a rect adds nothing.
            asRect()?.apply {
                offset(
                    point.x,
                    point.y
                )
                // add the collected rect
                rects.add(this)
            }
        } else {
            // A null child is skipped.
            repeat(childCount) { index ->
                getChildAt(index)?.collectRects(rects, ignoredViewsIds, point)
            }
        }
    }
}
