/*
 * Base for TimelineLayout, a ConstraintLayout that injects its own fields during construction.
 * Each of the four constructors calls its superclass constructor, then inject(), which gets the
 * view component from a lazily built ViewComponentManager, casts it to
 * TimelineLayout_GeneratedInjector and passes this view in.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TimelineLayout extends ConstraintLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;

    private boolean injected = false;

    @Override
    public final ViewComponentManager componentManager() {
        // Created on the first call and reused afterwards, so every caller during this view's
        // lifetime sees the same manager and component.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        // The flag is set before injecting, so a second call, from a subclass or another caller,
        // does nothing.
        if (!injected) {
            injected = true;
            TimelineLayout_GeneratedInjector injector = ((TimelineLayout_GeneratedInjector) generatedComponent());
            // Unchecked generic cast; the assignment throws ClassCastException if this object is
            // not a TimelineLayout.
            TimelineLayout uncheckedView = UnsafeCasts.unsafeCast(this);
            injector.injectTimelineLayout(uncheckedView);
        }
    }

    public Hilt_TimelineLayout(Context context) {
        super(context);
        inject();
    }

    public Hilt_TimelineLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_TimelineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @TargetApi(21)
    public Hilt_TimelineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }
}
