/*
 * Accepts only non-null nodes whose isPrivate() is true; NodeFilterFactory returns the shared
 * INSTANCE for type 2.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

/**
 * Retrieves only private nodes.
 */
public final class PrivateNodeFilter implements NodeFilter {

    public final static PrivateNodeFilter INSTANCE = new PrivateNodeFilter();

    @Override
    public boolean accept(IBGUINode node) {
        return node != null && node.isPrivate();
    }
}
