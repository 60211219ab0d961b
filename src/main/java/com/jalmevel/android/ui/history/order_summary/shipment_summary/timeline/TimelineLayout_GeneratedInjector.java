/*
 * Hilt entry point installed in the view component; the component implements it, which lets
 * Hilt_TimelineLayout.inject() cast to it and fill the layout.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
        topLevelClass = TimelineLayout.class
)
public interface TimelineLayout_GeneratedInjector {
    void injectTimelineLayout(TimelineLayout timelineLayout);
}
