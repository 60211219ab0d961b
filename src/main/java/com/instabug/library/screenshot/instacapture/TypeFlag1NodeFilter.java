/*
 * Accepts non-null nodes whose type has bit 1 set: type 3 passes, type 2 fails. Factory type 4
 * maps here.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public final class TypeFlag1NodeFilter implements NodeFilter{
    public final static TypeFlag1NodeFilter INSTANCE = new TypeFlag1NodeFilter();

    @Override
    public boolean accept(IBGUINode node) {
        return node != null && ((node.getType() & 1) != 0);
    }
}
