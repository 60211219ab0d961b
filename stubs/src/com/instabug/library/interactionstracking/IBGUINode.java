// Stand-in for Instabug's view-hierarchy node type (com.instabug.library:instabug, not served): called
// members only.
package com.instabug.library.interactionstracking;

public interface IBGUINode {
    /** Whether the node is marked private (masked in captures). */
    boolean isPrivate();

    /** The node's type flags. */
    int getType();
}
