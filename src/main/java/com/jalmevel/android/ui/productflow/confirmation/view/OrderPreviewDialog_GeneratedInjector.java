/*
 * Declares a Hilt entry point on the fragment component, letting OrderPreviewDialog obtain its
 * dependencies the same way.
 */
package com.jalmevel.android.ui.productflow.confirmation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OrderPreviewDialog.class)
public interface OrderPreviewDialog_GeneratedInjector {
  /**
   * Fills the dialog's injected fields using bindings from the fragment component and its
   * ancestors.
   */
  void injectOrderPreviewDialog(OrderPreviewDialog orderPreviewDialog);
}
