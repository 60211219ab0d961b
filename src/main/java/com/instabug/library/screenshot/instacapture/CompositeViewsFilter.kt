/*
 * Accepts a node when at least one wrapped filter accepts it; with no filters every node is
 * rejected.
 */
package com.instabug.library.screenshot.instacapture

import com.instabug.library.interactionstracking.IBGUINode

/**
 * composite filters used to filter the nodes
 */
internal class CompositeViewsFilter(filters: Collection<NodeFilter>) : NodeFilter {

    /**
     * Copies into a new set, so duplicates collapse and later edits to the argument have no
     * effect.
     */
    private val filters: MutableSet<NodeFilter> = filters.toMutableSet()

    override fun accept(node: IBGUINode): Boolean {
        return filters.any { it.accept(node) }
    }
}
