/*
 * Accepts non-null nodes whose type has bit 4 set: type 5 passes, type 3 fails. Factory type 5
 * maps here.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public final class TypeFlag4NodeFilter implements NodeFilter{
    public final static TypeFlag4NodeFilter INSTANCE = new TypeFlag4NodeFilter();

    @Override
    public boolean accept(IBGUINode node) {
        return node != null && (node.getType() & 4) != 0;
    }
}
