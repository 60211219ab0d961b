// Stand-in for the ExpansionPanel library's ExpansionLayout (com.github.florent37:expansionpanel, not
// served). A small working replacement: a collapsible frame that tells its indicator listeners when it
// starts to expand or collapse and its listeners when it has; animation is not reproduced.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, expand, collapse and toggle here ignore their animated argument, which in
 * the library chooses whether the change animates; here visibility switches between VISIBLE and
 * GONE at once.
 */
public class ExpansionLayout extends FrameLayout {
    private final List<IndicatorListener> indicatorListeners = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private boolean expanded;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void addIndicatorListener(IndicatorListener listener) {
        indicatorListeners.add(listener);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void toggle(boolean animated) {
        if (expanded) collapse(animated); else expand(animated);
    }

    public void expand(boolean animated) {
        setExpanded(true);
    }

    public void collapse(boolean animated) {
        setExpanded(false);
    }

    private void setExpanded(boolean value) {
        if (expanded == value) return;
        expanded = value;
        for (IndicatorListener listener : new ArrayList<>(indicatorListeners)) {
            listener.onStartedExpand(this, value);
        }
        setVisibility(value ? VISIBLE : GONE);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onExpansionChanged(this, value);
        }
    }

    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    public interface IndicatorListener {
        void onStartedExpand(ExpansionLayout expansionLayout, boolean willExpand);
    }
}
