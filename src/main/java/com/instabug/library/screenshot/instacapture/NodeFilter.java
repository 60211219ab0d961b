package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

/**
 * Filters a node according to specific requirements.
 */
public interface NodeFilter {

    /**
     * This method should return whether to fetch different nodes or not.
     *
     * @param node the node to be examined.
     * @return {@code true} if the node should be accepted, otherwise {@code false}
     */
    boolean accept(IBGUINode node);

    /**
     * A factory responsible for delivering different implementations of {@link NodeFilter}s
     */
    final class NodeFilterFactory {
        public static final NodeFilterFactory INSTANCE = new NodeFilterFactory();

        // Returns null for unsupported types
        public NodeFilter forType(int type) {
            NodeFilter filter = null;
            // Type numbers are not the flag values. Type 3 picks the 2-bit filter, 4 picks the
            // 1-bit filter, 5 picks the 4-bit filter, and 2 picks private nodes.
            switch (type) {
                case 2:
                    filter = PrivateNodeFilter.INSTANCE;
                    break;
                case 3:
                    filter = TypeFlag2NodeFilter.INSTANCE;
                    break;
                case 5:
                    filter = TypeFlag4NodeFilter.INSTANCE;
                    break;
                case 4:
                    filter = TypeFlag1NodeFilter.INSTANCE;
                    break;
            }

            // Any other type, including 0 and 1, gives null, so callers must check for it.
            return filter;
        }
    }

    NodeFilterFactory FACTORY = NodeFilterFactory.INSTANCE;
}
