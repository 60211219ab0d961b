/*
 * Hilt entry point installed in the view component; Hilt_CTAButtonsLayout casts its component to
 * this interface and calls injectCTAButtonsLayout to fill the layout's injected fields.
 */
package com.jalmevel.android.ui.history.order_summary.cta_buttons;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = CTAButtonsLayout.class)
@GeneratedEntryPoint
public interface CTAButtonsLayout_GeneratedInjector {
  void injectCTAButtonsLayout(CTAButtonsLayout cTAButtonsLayout);
}
