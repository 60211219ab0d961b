/*
 * Declares an entry point, installed in the fragment component, whose single method fills the
 * injected members of a CardPreviewDialog instance handed to it.
 */
package com.jalmevel.android.ui.history.compose.details.card_preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CardPreviewDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CardPreviewDialog_GeneratedInjector {
  void injectCardPreviewDialog(CardPreviewDialog cardPreviewDialog);
}
