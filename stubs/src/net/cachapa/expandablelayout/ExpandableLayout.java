// Stand-in for ExpandableLayout (net.cachapa.expandablelayout, not served). A small working replacement:
// a frame that is collapsed (gone) until expanded; animation is not reproduced.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animate) {
        expanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse(boolean animate) {
        expanded = false;
        setVisibility(GONE);
    }
}
