/*
 * Declares a Hilt entry point, installed in the fragment component, through which
 * CardPreviewDialog receives its dependencies.
 */
package com.jalmevel.android.ui.history.compose.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CardPreviewDialog.class)
public interface CardPreviewDialog_GeneratedInjector {
  /**
   * Fills the dialog's injected members from fragment-level bindings and those of parent
   * components.
   */
  void injectCardPreviewDialog(CardPreviewDialog cardPreviewDialog);
}
