// Stand-in for the ExpansionPanel library's ExpansionHeader (com.github.florent37:expansionpanel, not
// served; see ExpansionLayout): a header that toggles the ExpansionLayout that follows it in its parent
// when tapped.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpansionHeader extends FrameLayout {
    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            ExpansionLayout layout = followingLayout();
            if (layout != null) layout.toggle(true);
        });
    }

    private ExpansionLayout followingLayout() {
        if (!(getParent() instanceof ViewGroup)) return null;
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ExpansionLayout) return (ExpansionLayout) child;
        }
        return null;
    }
}
