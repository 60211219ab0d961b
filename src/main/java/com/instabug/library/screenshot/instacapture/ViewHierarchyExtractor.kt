package com.instabug.library.screenshot.instacapture

import android.app.Activity
import android.graphics.Rect
import com.instabug.library.internal.NodeTransformerProvider
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import java.util.concurrent.Future

/**
 * an extractor interface containing the contract to extract the hierarchy for a specific [Activity]
 */
internal interface ViewHierarchyExtractor {
    fun extractHierarchy(activity: Activity): Future<List<Rect>>

    /**
     * default factory used to create the hierarchy extractor
     */
    companion object {
        // By default the filter comes from the service locator. Each view's transformer is built
        // with that view's leak-prevention and Instabug-component flags.
        fun create(
            viewsFilter: NodeFilter = CoreServiceLocator.getComposedViewsFilter(),
            nodeTransformerProvider: NodeTransformerProvider = NodeTransformerProvider { view ->
                AndroidViewToNodeTransformer(view.isPreventingVisibilityLeak(), view.isIBGComponent())
            }
        ): ViewHierarchyExtractor {
            return ViewHierarchyExtractorImpl(
                viewsFilter = viewsFilter,
                nodeTransformerProvider = nodeTransformerProvider
            )
        }
    }
}
