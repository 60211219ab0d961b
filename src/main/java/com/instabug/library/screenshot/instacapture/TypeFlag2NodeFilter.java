/*
 * Accepts non-null nodes whose type has bit 2 set: type 6 passes, type 5 fails. Factory type 3
 * maps here.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public final class TypeFlag2NodeFilter implements NodeFilter {
    public final static TypeFlag2NodeFilter INSTANCE = new TypeFlag2NodeFilter();

    @Override
    public boolean accept(IBGUINode node) {
        return node != null && (node.getType() & 2) != 0;
    }
}
